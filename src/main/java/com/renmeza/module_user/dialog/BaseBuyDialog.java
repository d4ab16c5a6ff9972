/*
 * Base for purchase-result dialogs that close themselves after a visible countdown. startCountdown
 * replaces any running timer, shows the remaining seconds on the given TextView and dismisses when
 * time runs out. onDismiss cancels the timer, so it cannot fire after the dialog has closed.
 */
package com.renmeza.module_user.dialog;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmeza.module_base.dialog.BaseDialogFragment;

public abstract class BaseBuyDialog<VB extends ViewBinding> extends BaseDialogFragment<VB> {
    public CountDownTimer countDownTimer;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        cancelCountdown();
    }

    public void startCountdown(int second, TextView view){
        // Stops an earlier timer so that only one counts down and dismisses.
        cancelCountdown();
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The sum is computed as a number before "s" is appended: 4990 ms left shows "5s"
                // and 999 ms shows "1s", so the label never reads "0s".
                view.setText((millisUntilFinished / 1000) + 1 + "s");
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start();
    }

    public void cancelCountdown(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
