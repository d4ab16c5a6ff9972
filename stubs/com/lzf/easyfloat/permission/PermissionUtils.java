/* Stand-in for EasyFloat's PermissionUtils, written for this project: asks the system for the overlay permission. */
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.provider.Settings;

public class PermissionUtils {
    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
