/* Stand-in for Play services' LocationAvailability, written for this project: a type only (never reported here). */
package com.google.android.gms.location;

public final class LocationAvailability {
}
