/* Stand-in for Google Pay's in-app payments client (India), written for this project: a payment opens the Google
   Pay screen stand-in (PaymentsActivity) for a result. */
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.content.Intent;

public class PaymentsClient {
    public static final String EXTRA_REQUEST = "paymentDataRequest";

    public void loadPaymentData(Activity activity, String paymentDataRequestJson, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PaymentsActivity.class).putExtra(EXTRA_REQUEST, paymentDataRequestJson), requestCode);
    }
}
