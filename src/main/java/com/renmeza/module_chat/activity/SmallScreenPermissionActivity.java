/*
 * Asks for the overlay permission once the window gains focus, records a grant in the
 * RuntimeManager singleton, and then closes on any result. start() launches it from a Context, and
 * onCreate sets no content view, so the activity only hosts the request and its callback.
 */
package com.renmeza.module_chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import callback.PermissionCallback;

import permission.OverlayPermission;

import app.rtc.RuntimeManager;

public class SmallScreenPermissionActivity extends AppCompatActivity {

    /**
     * Focus can be gained more than once while the activity is alive; this flag keeps each of
     * those later gains from starting a second request.
     */
    public boolean permissionRequested = false;
    public static void start(Context context){
        Intent intent = new Intent(context, SmallScreenPermissionActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Ask only once, after the window has gained focus
        if (hasFocus && !permissionRequested) {

            permissionRequested = true;
            OverlayPermission.requestPermission(SmallScreenPermissionActivity.this, new PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if(granted){
                        RuntimeManager.getInstance().setPermissionGranted(true);
                    }
                    // Finishes whether or not permission was granted; a denial leaves the
                    // RuntimeManager flag as it was rather than setting it to false.
                    finish();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
