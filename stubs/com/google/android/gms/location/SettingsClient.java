/* Stand-in for Play services' SettingsClient, written for this project: answers from the device's location switch. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) { this.context = context; }

    /**
     * The request is ignored here; only the device's location switch counts.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && lm.isLocationEnabled()) return Tasks.forResult(new LocationSettingsResponse());
        return Tasks.forException(new ResolvableApiException("location is turned off"));
    }
}
