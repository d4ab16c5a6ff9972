package player;

import android.content.Context;
import android.media.AudioManager;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.io.File;
import java.util.Map;

/**
 * The player of one video view (see app.video.VideoManagers): GSY's base manager with the app
 * context, the view's cache setting, muted on demand.
 */
public class PlayerManager extends GSYVideoBaseManager {
    private Context context;
    private boolean cacheEnabled;
    private boolean mute;

    public void initContext(Context context) {
        // Keeping the application context means the manager holds no activity.
        this.context = context.getApplicationContext();
    }

    public void setContext(Context context) {
        initContext(context);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        // Until initContext has run, context is null and only the flag is stored.
        AudioManager am = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null && mute) {
            // ADJUST_MUTE mutes the whole music stream of the device, not this player alone.
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        }
    }


    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * The manager's cache setting decides whether the source is cached while it plays.
     */
    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        super.prepare(url, mapHeadData, loop, speed, cacheEnabled, cachePath, overrideExtension);
    }
}
