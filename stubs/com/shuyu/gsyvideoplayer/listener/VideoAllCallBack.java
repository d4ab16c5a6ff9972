/* Stand-in for GSYVideoPlayer's VideoAllCallBack, written for this project: the click callbacks the code calls. */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onClickStop(String url, Object... objects);
    void onClickStopFullscreen(String url, Object... objects);
    void onClickResume(String url, Object... objects);
    void onClickResumeFullscreen(String url, Object... objects);
}
