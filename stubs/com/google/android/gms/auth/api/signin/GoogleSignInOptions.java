/* Stand-in for Play services' GoogleSignInOptions, written for this project: the options are not used. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(); }
    }
}
