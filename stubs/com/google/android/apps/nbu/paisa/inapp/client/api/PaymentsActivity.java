/* Stand-in for the Google Pay payment screen, written for this project: no money moves here, so it answers
   RESULT_CANCELED. */
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.os.Bundle;

public class PaymentsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
