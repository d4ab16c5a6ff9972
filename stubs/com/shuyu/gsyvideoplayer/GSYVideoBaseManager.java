/* Stand-in for GSYVideoPlayer's base player manager, written for this project: no decoding; it keeps the URL and
   play state and reports "prepared" to its listener on the main looper, as the real one does once a source opens. */
package com.shuyu.gsyvideoplayer;

import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.Map;

public class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected GSYMediaPlayerListener listener;
    protected String playUrl;
    protected boolean looping, playing;
    protected long position;

    @Override
    public void prepare(final String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        // Headers, speed and cache are ignored; GSYVideoPlayer passes them to its player.
        playUrl = url;
        looping = loop;
        playing = false;
        position = 0;
        final GSYMediaPlayerListener target = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target == null || target != listener || url != playUrl) return;
                if (url == null || url.isEmpty()) target.onError(-1, 0);
                else target.onPrepared();
            }
        });
    }

    @Override public void start() { if (playUrl != null) playing = true; }
    @Override public void pause() { playing = false; }
    @Override public void releaseMediaPlayer() { playUrl = null; playing = false; position = 0; }
    @Override public boolean isPlaying() { return playing; }
    @Override public long getCurrentPosition() { return position; }
    @Override public void seekTo(long time) { position = time; }
    @Override public void setListener(GSYMediaPlayerListener listener) { this.listener = listener; }
    @Override public GSYMediaPlayerListener listener() { return listener; }

    /** Stand-in only: the URL being played. */
}
