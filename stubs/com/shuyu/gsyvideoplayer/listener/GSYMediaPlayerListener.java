/* Stand-in for GSYVideoPlayer's media-player listener, written for this project: what a manager reports to its view. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();
    void onAutoCompletion();
    void onCompletion();
    void onError(int what, int extra);
    void onVideoPause();
    void onVideoResume();
    void onVideoResume(boolean seek);
}
