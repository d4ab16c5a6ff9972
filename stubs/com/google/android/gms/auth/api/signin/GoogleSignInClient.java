/* Stand-in for Play services' GoogleSignInClient, written for this project: its sign-in intent opens the account
   chooser stand-in (SignInHubActivity). */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) { this.context = context; }

    public Intent getSignInIntent() { return new Intent(context, SignInHubActivity.class); }
}
