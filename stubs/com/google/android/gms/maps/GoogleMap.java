/* Stand-in for the Maps SDK's GoogleMap, written for this project: draws no tiles; keeps the camera and UI settings. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition;

    GoogleMap() {}

    public UiSettings getUiSettings() { return uiSettings; }

    public void moveCamera(CameraUpdate update) { cameraPosition = update.position; }

    /** Null until the camera is first moved. */
    public CameraPosition getCameraPosition() { return cameraPosition; }
}
