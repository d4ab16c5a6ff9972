/* Stand-in for GSYVideoPlayer's GSYVideoType, written for this project: keeps the global show type. */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    private static int showType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) { showType = type; }
}
