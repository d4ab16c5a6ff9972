/* Stand-in for Play services' GoogleSignIn, written for this project: reads the account that the chooser
   stand-in handed back. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    public static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_ID);
        if (id == null) {
            // Every failure here is SIGN_IN_CANCELLED, while Play services pass the actual status.
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        return Tasks.forResult(new GoogleSignInAccount(id, data.getStringExtra(SignInHubActivity.EXTRA_NAME)));
    }
}
