/*
 * Shows a dialog that holds the user back when they try to leave, with the user's avatar and a
 * title, an exit button and a button that opens a chat. The data comes in through setData, which
 * stores it in the fragment's arguments; onCreate reads it back into exitData before the views
 * exist. The exit button closes the dialog and then calls the registered OnExitListener, while the
 * chat button routes to the chat screen with the user serialized as JSON.
 */
package com.renmeza.module_main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

import com.google.gson.Gson;
import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_main.databinding.MainDialogExitRetentionBinding;

import dialogmodel.ExitRetentionData;
import router.Router;

public class ExitRetentionDialogFragment extends BaseDialogFragment<MainDialogExitRetentionBinding> {

    public ExitRetentionData exitData;
    public OnExitListener exitListener;

    /**
     * Storing the data in the arguments bundle lets it survive fragment recreation; call this
     * before the fragment is shown, because onCreate reads the "data" key.
     */
    public void setData(ExitRetentionData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments this step is skipped and exitData keeps whatever value the field
            // already holds.
            this.exitData = (ExitRetentionData)getArguments().getSerializable("data");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired before the data is bound; bindData reads exitData, which onCreate
        // has filled by this point.
        initListeners();
        bindData();
    }

    /**
     * The dialog is dismissed before the listener runs; with no listener set, tapping exit only
     * closes the dialog.
     */
    private void onExitClick(View view) {
        dismiss();
        if (exitListener != null) {
            exitListener.onExit();
        }
    }


    private void onChatClick(View view) {
        // The user object is turned into a JSON string by Gson and passed as the
        // "jump_into_chat_act" extra. The dialog closes only after navigation has been requested.
        Router.getInstance().build("/chat/social_contact/activity")
                .withString("jump_into_chat_act", new Gson().toJson(exitData.getUser()))
                .navigation(getContext());
        dismiss();
    }

    public final void initListeners() {
        // Tapping outside the content dismisses; the content itself swallows taps silently
        binding.getRoot().setOnClickListener(this::onDismissClick);
        binding.getRoot().setSoundEffectsEnabled(false);
        binding.rlContent.setOnClickListener(null);
        binding.rlContent.setSoundEffectsEnabled(false);
        binding.btnExit.setOnClickListener(this::onExitClick); // 确保点击退出按钮的事件被处理
        binding.btnGoChat.setOnClickListener(this::onChatClick);

    }



    public final void bindData() {
        Glide.with(this)
                .load(this.exitData.getUser().getAvatar())
                .apply(ImageOptions.avatarOptions())
                .into(binding.ivAvatar);
        binding.tvTitle.setText(exitData.getTitle());
    }

    private void onDismissClick(View view) {
        dismiss();
    }


    @Override
    public MainDialogExitRetentionBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return MainDialogExitRetentionBinding.inflate(inflater);
    }

    /**
     * The listener lives only in this field, unlike exitData, which goes through the arguments
     * bundle.
     */
    public void setExitListener(OnExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public interface OnExitListener {
        void onExit();
    }
}
