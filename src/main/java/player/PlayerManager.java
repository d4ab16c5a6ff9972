package player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

/**
 * A player manager of its own for one video view (GSYVideoPlayer's shared manager serves only one
 * view at a time), so several feed players can keep their own state.
 */
public class PlayerManager extends GSYVideoBaseManager {

    private Context context;
    private boolean cacheEnabled;

    public void initContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Stops playback and tells the view that owned it, which returns to its idle state.
     */
    public void release() {
        if (listener() != null) {
            listener().onCompletion();
        }
        releaseMediaPlayer();
    }
}
