/* IM SDK stand-in for this project: process helper; compares this process's name with the package name. */
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;

public class NIMUtil {
    public static boolean isMainProcess(Context context) {
        String name = Application.getProcessName();
        return name == null || name.isEmpty() || name.equals(context.getPackageName());
    }
}
