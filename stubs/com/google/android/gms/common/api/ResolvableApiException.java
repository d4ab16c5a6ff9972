/* Stand-in for Play services' ResolvableApiException, written for this project: resolved by the system's location
   settings screen. */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

/**
 * Extends Exception, not ApiException as in Play services.
 */
public class ResolvableApiException extends Exception {
    public ResolvableApiException(String message) { super(message); }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
