package com.renmeza.module_chat.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks whether to buy a private photo for its price in diamonds.
 */
public class PriPhotoDialog extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /** The price of the peer's private photos, as the server last gave it. */
    public static int price;
    private ConfirmListener confirmListener;

    /**
     * Updates the shared price. If the dialog is already built as an AlertDialog, its text changes
     * in place. Before that, the new price is used when the dialog is created.
     */
    public void setPrice(int price) {
        PriPhotoDialog.price = price;
        Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(message());
        }
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Reads the static price at call time, e.g. a price of 30 gives "Unlock this private photo for
     * 30 diamonds?".
     */
    private String message() {
        return "Unlock this private photo for " + price + " diamonds?";
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(message())
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // The listener is optional. Without one, either button just closes the dialog.
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (confirmListener != null) {
                        confirmListener.onCancel();
                    }
                })
                .create();
    }
}
