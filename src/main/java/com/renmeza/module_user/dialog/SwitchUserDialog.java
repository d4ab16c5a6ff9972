/*
 * Asks the user to confirm switching account. Cancel dismisses the dialog, while the switch button
 * only calls the registered OnConfirmListener and leaves closing to that listener. With no
 * listener set, the switch button does nothing.
 */
package com.renmeza.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_user.databinding.UserPopSwitchAccountBinding;

import com.renmeza.module_base.R;

public class SwitchUserDialog extends BaseDialogFragment<UserPopSwitchAccountBinding> {

    public OnConfirmListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.transparentFrameWindowStyle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvSwitch.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Unlike cancel, this does not dismiss, so the dialog stays open after onConfirm returns
     * unless the listener closes it.
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public UserPopSwitchAccountBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopSwitchAccountBinding.inflate(inflater, container, false);
    }

    @Override
    public int getWindowAnimations() {
        return 0;
    }

    /**
     * Set through setOnConfirmListener and called each time the switch button is pressed.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
