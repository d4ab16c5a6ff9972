/*
 * Tells the user a purchase failed and closes after a 5-second countdown unless OK or the close
 * icon is tapped first. Unlike the success dialogs, it takes no arguments and posts no event when
 * dismissed. It uses the transparent frame window style set in onCreate.
 */
package com.renmeza.module_user.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmeza.module_user.databinding.UserPopBuyFailedBinding;

import com.renmeza.module_base.R;

public class BuyErrorDialog extends BaseBuyDialog<UserPopBuyFailedBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.transparentFrameWindowStyle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.okText.setOnClickListener(this::onRetryClick);
        binding.closeIcon.setOnClickListener(this::onCloseClick);
        startCountdown(5, binding.secondText);
    }

    /**
     * The okText button only closes the dialog; no purchase is attempted here.
     */
    private void onRetryClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public static BuyErrorDialog newInstance() {
        return new BuyErrorDialog();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Calling super keeps BaseBuyDialog's countdown cancellation; nothing else happens on
        // dismiss.
        super.onDismiss(dialog);
    }

    @Override
    public UserPopBuyFailedBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopBuyFailedBinding.inflate(inflater, container, false);
    }
}
