/* Stand-in for the Maps SDK's UiSettings, written for this project: keeps the switches. */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls = true, zoomGestures = true, rotateGestures = true, scrollGestures = true;

    UiSettings() {}

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
}
