/* Stand-in for the Paytm All-in-One SDK's transaction callback, written for this project. */
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    /** The transaction's answer: STATUS is TXN_SUCCESS or TXN_FAILURE, with ORDERID and RESPMSG. */
    void onTransactionResponse(Bundle bundle);

    void onTransactionCancel(String message, Bundle bundle);
}
