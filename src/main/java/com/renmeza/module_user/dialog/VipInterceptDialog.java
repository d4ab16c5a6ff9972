/*
 * Shows an HTML-formatted hint with a close icon and a second button, reporting each tap to a
 * DiamondInterceptDialog.OnInterceptListener without dismissing itself. The hint may be set before
 * or after the view exists. setContent stores it and writes it through when the binding is
 * present, and onViewCreated applies any stored text.
 */
package com.renmeza.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_user.databinding.UserPopVipInterceptBinding;

public class VipInterceptDialog extends BaseDialogFragment<UserPopVipInterceptBinding> {

    public DiamondInterceptDialog.OnInterceptListener listener;
    public String content;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivClose.setOnClickListener(this::onLeftClick);
        binding.tvAgain.setOnClickListener(this::onRightClick);
        if (content != null) {
            binding.tvHint.setHtmlText(content);
        }
    }

    /**
     * The tvAgain button reports onCancel and the close icon reports onConfirm, so any listener
     * must be written against this pairing.
     */
    private void onRightClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onLeftClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (binding != null) {
            binding.tvHint.setHtmlText(content);
        }
    }

    public void setListener(DiamondInterceptDialog.OnInterceptListener listener) {
        this.listener = listener;
    }

    @Override
    public UserPopVipInterceptBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopVipInterceptBinding.inflate(inflater, container, false);
    }

    public interface OnInterceptActionListener {
        void onConfirm();

        void onCancel();
    }
}
