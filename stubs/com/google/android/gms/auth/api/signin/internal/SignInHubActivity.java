/* Stand-in for Play services' Google account chooser, written for this project: signs in with the first Google
   account on the device (AccountManager type "com.google"), handing back its address as the id and the part
   before '@' as the name, or cancels when the device has none. */
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_ID = "googleSignInAccountId";
    public static final String EXTRA_NAME = "googleSignInAccountName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length > 0) {
            String name = accounts[0].name;
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID, name)
                    .putExtra(EXTRA_NAME, name.contains("@") ? name.substring(0, name.indexOf('@')) : name));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
