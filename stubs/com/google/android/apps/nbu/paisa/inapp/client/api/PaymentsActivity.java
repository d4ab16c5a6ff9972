/* Stand-in for the Google Pay payment screen, written for this project: no money moves here, so it answers
   RESULT_CANCELED unless a test's own call set paid (then RESULT_OK with the payment data). */
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentsActivity extends Activity {
    private static boolean paid;

    /** Stand-in only, for tests: whether the next payments are paid. */
    public static void setPaid(boolean paid) {
        PaymentsActivity.paid = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (paid) {
            setResult(RESULT_OK, new Intent().putExtra(PaymentsClient.EXTRA_PAYMENT_DATA, "{\"status\":\"SUCCESS\"}"));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
