/*
 * Reports a successful diamond purchase by showing the bought amount and the new balance. It
 * closes on OK, on the close icon, or when the 5-second countdown from BaseBuyDialog ends. Both
 * values travel in the fragment arguments, set by newInstance and read in onCreate. Every
 * dismissal, whatever its cause, posts a BuySuccessEvent on the default EventBus.
 */
package com.renmeza.module_user.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmeza.module_user.databinding.UserPopBuyDiamondSuccessBinding;

import event.BuySuccessEvent;
import org.greenrobot.eventbus.EventBus;

import com.renmeza.module_base.R;
import span.TextSpanBuilder;

public class BuyDiamondSuccessDialog extends BaseBuyDialog<UserPopBuyDiamondSuccessBinding> {

    public int buyDiamond;
    public int diamondBalance;

    /**
     * Keeping the values in the arguments Bundle lets them survive fragment recreation; onCreate
     * reads them back under the same keys.
     */
    public static BuyDiamondSuccessDialog newInstance(int buyDiamond, int diamondBalance) {
        BuyDiamondSuccessDialog fragment = new BuyDiamondSuccessDialog();
        Bundle args = new Bundle();
        args.putInt("buyDiamond", buyDiamond);
        args.putInt("diamondBalance", diamondBalance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.transparentFrameWindowStyle);
        // getArguments is non-null only when the dialog was built through newInstance or given
        // arguments by setArguments.
        buyDiamond = getArguments().getInt("buyDiamond");
        diamondBalance = getArguments().getInt("diamondBalance");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super has cancelled the countdown, and fires on every close path, timeout
        // included.
        EventBus.getDefault().post(new BuySuccessEvent());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.okText.setOnClickListener(this::onConfirmClick);
        binding.closeIcon.setOnClickListener(this::onCloseClick);
        startCountdown(5, binding.secondText);

        // The bought amount goes in as a span with text size 20 and the color_FF1F1F color; the
        // balance goes in as a plain string.
        binding.getDiamondText.setFormatText(R.string.Get_x_diamonds, TextSpanBuilder.create().text(String.valueOf(buyDiamond)).textSize(20).textColor(R.color.color_FF1F1F));
        binding.diamondBalanceText.setFormatText(R.string.Current_diamond_x, String.valueOf(diamondBalance));
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public UserPopBuyDiamondSuccessBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopBuyDiamondSuccessBinding.inflate(inflater, container, false);
    }
}
