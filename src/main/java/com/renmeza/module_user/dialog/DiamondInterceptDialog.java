/*
 * Shows an HTML hint and routes two taps to OnInterceptListener. content may be set before or
 * after the view exists: setContent stores it and renders it at once when the binding is present,
 * otherwise onViewCreated renders it. Neither tap dismisses the dialog, so closing it is left to
 * the listener or the caller.
 */
package com.renmeza.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_user.databinding.UserPopDiamondInterceptBinding;

public class DiamondInterceptDialog extends BaseDialogFragment<UserPopDiamondInterceptBinding> {

    public String content;
    public OnInterceptListener listener;

    public interface OnInterceptListener {
        void onConfirm();
        void onCancel();
    }

    public void setOnInterceptListener(OnInterceptListener listener) {
        this.listener = listener;
    }

    @Override
    public UserPopDiamondInterceptBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopDiamondInterceptBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // As written, the close icon calls onConfirm and the again text calls onCancel.
        binding.closeIcon.setOnClickListener(this::onConfirmClick);
        binding.againText.setOnClickListener(this::onCancelClick);
        if (content != null) {
            binding.hintText.setHtmlText(content);
        }
    }

    public void setContent(String content) {
        this.content = content;
        // Before the view is created, the text is only stored, and onViewCreated applies it later.
        if (binding != null) {
            binding.hintText.setHtmlText(content);
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
