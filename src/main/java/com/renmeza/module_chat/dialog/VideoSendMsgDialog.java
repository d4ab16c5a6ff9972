package com.renmeza.module_chat.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renmeza.module_chat.databinding.ChatDialogVideoSendMsgBinding;

/**
 * The text input over a video call: shown at the bottom, sends the typed text and closes.
 */
public class VideoSendMsgDialog extends DialogFragment {

    public interface Listener {
        void onInputHidden();

        void onInputShown(int msgViewHeight);

        void onSend(String text);
    }

    public static final String TAG = "VideoSendMsgDialog";
    private Listener listener;
    public ChatDialogVideoSendMsgBinding binding;

    /**
     * The listener is kept only in a field, not in arguments. A dialog recreated by the system has
     * none, hence the null checks before every callback.
     */
    public static VideoSendMsgDialog show(FragmentManager manager, Listener listener) {
        VideoSendMsgDialog dialog = new VideoSendMsgDialog();
        dialog.listener = listener;
        dialog.show(manager, TAG);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChatDialogVideoSendMsgBinding.inflate(inflater, container, false);
        binding.sendButton.setOnClickListener(v -> send());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created. Sizing it here spans the full width
        // at the bottom of the screen.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Reports the root's height as it stands when onStart runs.
        if (listener != null) {
            listener.onInputShown(binding.getRoot().getHeight());
        }
    }

    private void send() {
        // Input that is empty or whitespace only sends nothing and leaves the dialog open.
        String text = binding.messageInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The trimmed text is what gets sent. The field is cleared first.
        binding.messageInput.setText("");
        if (listener != null) {
            listener.onSend(text);
        }
        // Allows state loss, so a send after the host has saved its state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            listener.onInputHidden();
        }
    }
}
