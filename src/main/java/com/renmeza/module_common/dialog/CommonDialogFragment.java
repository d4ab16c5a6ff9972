/*
 * Shows a confirm/cancel dialog whose only text arrives through the fragment arguments under
 * CONTENT_KEY. showDialog builds the arguments and sets the listener, onCreate reads the text
 * back, and onViewCreated wires the clicks and puts the text in the title view. Cancel and confirm
 * notify the listener, if one is set, before dismissing, while tapping the root or the close icon
 * only dismisses.
 */
package com.renmeza.module_common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_common.databinding.CommonDialogCommonBinding;

import utils.StringUtils;

public class CommonDialogFragment extends BaseDialogFragment<CommonDialogCommonBinding> {
    public static final String CONTENT_KEY = "intent_param_string_content";
    public String content;

    /**
     * Returns without showing anything when the content is empty, so the listener is never called
     * in that case. The fragment's own toString value is used as the show tag.
     */
    public static void showDialog(FragmentManager fragmentManager, String content, ActionListener listener) {
        if (StringUtils.isEmpty(content)) {
            return;
        }
        CommonDialogFragment dialog = new CommonDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT_KEY, content);
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        dialog.show(fragmentManager, dialog.toString());
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public interface ActionListener {
        void onCancel();

        void onConfirm();
    }

    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing arguments bundle makes getString throw, and the catch turns that into an
        // immediate dismiss, the same as empty content.
        try {
            content = bundle.getString(CONTENT_KEY);
            if (StringUtils.isEmpty(content)) {
                dismiss();
            }
        } catch (Exception e) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClicks();
        bindContent();
    }

    public final void bindClicks() {
        // Root taps dismiss with no listener callback, and the click sound is turned off for this
        // full-screen area.
        binding.getRoot().setOnClickListener(this::onRootClicked);
        binding.getRoot().setSoundEffectsEnabled(false);
        // Makes the content area clickable so taps on it do not reach the root and dismiss the dialog
        binding.rlContent.setOnClickListener(null);
        binding.rlContent.setSoundEffectsEnabled(false);
        binding.btnCancel.setOnClickListener(this::onCancelClicked);
        binding.btnConfirm.setOnClickListener(this::onConfirmClicked);
        binding.ivClose.setOnClickListener(this::onCloseClicked);
    }

    private void onRootClicked(View view) {
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public final void bindContent() {
        binding.tvTitle.setText(content);
    }

    /**
     * Read only at click time, so a later setListener call replaces the listener passed to
     * showDialog.
     */
    public ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public CommonDialogCommonBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CommonDialogCommonBinding.inflate(inflater);
    }

}
