/* Shared logic of the fastaccess permission helper stand-ins, written for this project: checks, requests and reports results to the callback. */
package com.fastaccess.permission.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import java.util.ArrayList;
import java.util.List;

abstract class BasePermissionHelper {
    static final int REQUEST_PERMISSIONS = 1, OVERLAY_PERMISSION_REQ_CODE = 2;
    final OnPermissionCallback callback;

    BasePermissionHelper(OnPermissionCallback callback) { this.callback = callback; }

    abstract Context context();
    abstract boolean rationale(String permission);
    abstract void ask(String[] permissions);

    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Takes one permission (String) or several (String[]). */
    public void request(Object permission) {
        if (Build.VERSION.SDK_INT < 23) { callback.onNoPermissionNeeded(); return; }
        if (permission instanceof String) {
            String p = (String) permission;
            if (isPermissionGranted(p)) callback.onPermissionPreGranted(p);
            else if (rationale(p)) callback.onPermissionNeedExplanation(p);
            else ask(new String[]{p});
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : (String[]) permission) if (!isPermissionGranted(p)) missing.add(p);
        if (missing.isEmpty()) callback.onNoPermissionNeeded();
        else ask(missing.toArray(new String[0]));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS || permissions.length == 0) return;
        List<String> declined = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++)
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) declined.add(permissions[i]);
        if (declined.isEmpty()) { callback.onPermissionGranted(permissions); return; }
        for (String p : declined) if (!rationale(p)) { callback.onPermissionReallyDeclined(p); return; }
        callback.onPermissionDeclined(declined.toArray(new String[0]));
    }

    /** Result of the overlay settings screen. */
    public void onActivityForResult(int requestCode) {
        if (requestCode != OVERLAY_PERMISSION_REQ_CODE) return;
        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context()))
            callback.onPermissionGranted(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW});
        else callback.onPermissionReallyDeclined(Manifest.permission.SYSTEM_ALERT_WINDOW);
    }
}
