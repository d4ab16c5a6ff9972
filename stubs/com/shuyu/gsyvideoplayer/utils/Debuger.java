/* Stand-in for GSYVideoPlayer's Debuger log helper, written for this project. */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "VideoPlayer";

    public static void printfLog(String log) { Log.d(TAG, String.valueOf(log)); }

    public static void printfError(String log) { Log.e(TAG, String.valueOf(log)); }
}
