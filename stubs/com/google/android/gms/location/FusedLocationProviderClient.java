/* Stand-in for Play services' fused location client, written for this project: answers from a position set with
   setLocation (unknown until then) and needs the location permission, as the real one does. */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static Location position;
    private static final Map<LocationCallback, Looper> updates = new LinkedHashMap<>();
    private final Context context;

    FusedLocationProviderClient(Context context) { this.context = context; }

    /** Stand-in only: sets the device position (null = unknown); active update requests receive it. */
    public static synchronized void setLocation(Location location) {
        position = location == null ? null : new Location(location);
        if (position != null) {
            for (Map.Entry<LocationCallback, Looper> e : new ArrayList<>(updates.entrySet())) deliver(e.getKey(), e.getValue(), position);
        }
    }

    private void checkPermission() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("location permission not granted");
        }
    }

    public Task<Location> getLastLocation() {
        checkPermission();
        synchronized (FusedLocationProviderClient.class) {
            return Tasks.forResult(position == null ? null : new Location(position));
        }
    }

    /**
     * The request is ignored here; updates come only from setLocation, never at its intervals.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        checkPermission();
        synchronized (FusedLocationProviderClient.class) {
            // A null looper means the main looper here; Play services call back on the calling
            // thread's looper.
            Looper target = looper != null ? looper : Looper.getMainLooper();
            updates.put(callback, target);
            if (position != null) deliver(callback, target, position);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (FusedLocationProviderClient.class) {
            updates.remove(callback);
        }
        return Tasks.forResult(null);
    }

    private static void deliver(final LocationCallback callback, Looper looper, Location location) {
        final Location copy = new Location(location);
        new Handler(looper).post(() -> {
            synchronized (FusedLocationProviderClient.class) {
                if (!updates.containsKey(callback)) return;
            }
            callback.onLocationResult(LocationResult.create(Collections.singletonList(copy)));
        });
    }
}
