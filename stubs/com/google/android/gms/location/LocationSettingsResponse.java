/* Stand-in for Play services' LocationSettingsResponse, written for this project. */
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
