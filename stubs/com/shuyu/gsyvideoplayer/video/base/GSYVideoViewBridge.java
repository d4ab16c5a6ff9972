/* Stand-in for GSYVideoPlayer's player-manager bridge, written for this project: what a video view asks of its manager. */
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

public interface GSYVideoViewBridge {
    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension);
    void start();
    void pause();
    void releaseMediaPlayer();
    boolean isPlaying();
    long getCurrentPosition();
    void seekTo(long time);
    void setListener(GSYMediaPlayerListener listener);
    GSYMediaPlayerListener listener();
}
