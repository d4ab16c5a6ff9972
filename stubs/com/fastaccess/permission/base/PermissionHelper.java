/* Stand-in for the fastaccess PermissionHelper (activity side), written for this project; the activity must implement OnPermissionCallback. */
package com.fastaccess.permission.base;

import android.app.Activity;
import android.content.Context;
import androidx.core.app.ActivityCompat;
import com.fastaccess.permission.base.callback.OnPermissionCallback;

public class PermissionHelper extends BasePermissionHelper {
    private final Activity activity;

    private PermissionHelper(Activity a) {
        super((OnPermissionCallback) a);
        activity = a;
    }

    public static PermissionHelper getInstance(Activity activity) { return new PermissionHelper(activity); }

    @Override Context context() { return activity; }
    @Override boolean rationale(String p) { return ActivityCompat.shouldShowRequestPermissionRationale(activity, p); }
    @Override void ask(String[] p) { ActivityCompat.requestPermissions(activity, p, REQUEST_PERMISSIONS); }
}
