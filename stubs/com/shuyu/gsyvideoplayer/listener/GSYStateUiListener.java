/* Stand-in for GSYVideoPlayer's state listener, written for this project. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
