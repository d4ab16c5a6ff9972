/* Stand-in for the Facebook SDK's login screen, written for this project: signs in with the Facebook account on
   the device (AccountManager type "com.facebook.auth.login"), handing back its name as the user id, or cancels
   when the device has none. */
package com.facebook;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    public static final String ACCOUNT_TYPE = "com.facebook.auth.login";
    public static final String EXTRA_USER_ID = "com.facebook.user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length > 0) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_USER_ID, accounts[0].name));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
