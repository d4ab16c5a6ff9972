/* Stand-in for the Paytm All-in-One SDK's TransactionManager, written for this project: no money moves here, so
   every transaction is answered TXN_FAILURE (on the main looper) unless a test's own call set paid. */
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TransactionManager {
    private static boolean paid;
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** Stand-in only, for tests: whether the next transactions are paid. */
    public static void setPaid(boolean paid) {
        TransactionManager.paid = paid;
    }

    /**
     * Opens no payment screen; Paytm's launches its app or web checkout.
     */
    public void startTransaction(Activity activity, int requestCode) {
        Bundle answer = new Bundle();
        answer.putString("ORDERID", order.orderId);
        answer.putString("TXNAMOUNT", order.amount);
        answer.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        answer.putString("RESPMSG", paid ? "Txn Success" : "Payment not completed");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed()) {
                callback.onTransactionResponse(answer);
            }
        });
    }
}
