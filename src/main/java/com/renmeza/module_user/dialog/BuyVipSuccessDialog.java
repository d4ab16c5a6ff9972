/*
 * Reports a successful VIP purchase with the number of months bought. It closes on OK, on the
 * close icon, or when the 5-second countdown from BaseBuyDialog ends. The month count goes into
 * the fragment arguments in newInstance and is read back in onCreate before the view is built.
 * Each dismissal posts a BuySuccessEvent on the default EventBus.
 */
package com.renmeza.module_user.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmeza.module_user.databinding.UserPopBuyVipSuccessBinding;

import event.BuySuccessEvent;
import org.greenrobot.eventbus.EventBus;

import com.renmeza.module_base.R;
import span.TextSpanBuilder;

public class BuyVipSuccessDialog extends BaseBuyDialog<UserPopBuyVipSuccessBinding> {

    public int buyMonth;

    /**
     * Stored in the arguments Bundle so the value survives fragment recreation.
     */
    public static BuyVipSuccessDialog newInstance(int buyMonth) {
        BuyVipSuccessDialog fragment = new BuyVipSuccessDialog();
        Bundle args = new Bundle();
        args.putInt("buyMonth", buyMonth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.transparentFrameWindowStyle);
        // getArguments is set only when the dialog was created by newInstance or given arguments
        // explicitly.
        buyMonth = getArguments().getInt("buyMonth");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted after super stops the countdown, for every close path including timeout.
        EventBus.getDefault().post(new BuySuccessEvent());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.okText.setOnClickListener(this::onConfirmClick);
        binding.closeIcon.setOnClickListener(this::onCloseClick);
        startCountdown(5, binding.secondText);

        // The month count is passed as a span with text size 20 and the color_FF1F1F color.
        binding.getVipText.setFormatText(R.string.VIP_duration_is_for_x_month, TextSpanBuilder.create().text(String.valueOf(buyMonth)).textSize(20).textColor(R.color.color_FF1F1F));
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public UserPopBuyVipSuccessBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopBuyVipSuccessBinding.inflate(inflater, container, false);
    }
}
