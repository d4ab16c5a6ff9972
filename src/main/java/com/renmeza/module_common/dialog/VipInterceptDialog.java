/*
 * Title-and-message dialog with a confirm button whose texts can be set before or after its view
 * exists. setTitle and setMessage store the text and also update the bound views when they are
 * present, and onViewCreated applies any stored text. Neither click handler dismisses the dialog;
 * each only forwards to the listener if one is set.
 */
package com.renmeza.module_common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_common.databinding.CommonPopInterceptBinding;

public class VipInterceptDialog extends BaseDialogFragment<CommonPopInterceptBinding> {

    public interface VipActionListener {
        void onConfirm();

        void onCancel();
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null field keeps the text from the layout.
        if (this.title != null) {
            binding.tvTitle.setText(this.title);
        }
        if (this.message != null) {
            binding.tvMessage.setText(this.message);
        }
        // Cancel is wired to the message text, not to a button; the button confirms.
        binding.tvMessage.setOnClickListener(this::onCancelClicked);
        binding.btnConfirm.setOnClickListener(this::onConfirmClicked);
    }

    public String title;
    public String message;

    public void setTitle(String title) {
        if (binding != null) {
            binding.tvTitle.setText(title);
        }
        this.title = title;
    }

    public void setMessage(String message) {
        if (binding != null) {
            binding.tvMessage.setText(message);
        }
        this.message = message;
    }

    public static VipInterceptDialog newInstance() {
        return new VipInterceptDialog();
    }

    public VipActionListener listener;

    public void setListener(VipActionListener listener) {
        this.listener = listener;
    }

    @Override
    public CommonPopInterceptBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates against the container without attaching to it, so the fragment adds the view
        // itself.
        return CommonPopInterceptBinding.inflate(inflater, container, false);
    }
}
