package app.player;

import android.content.Context;
import android.media.AudioManager;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

/**
 * The player of one video view (each view has its own, so several can play at once), muted on
 * demand.
 */
public class VideoBridge extends GSYVideoBaseManager {
    private Context context;
    private boolean mute;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (context != null) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null && mute) {
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            }
        }
    }

    public boolean isMute() {
        return mute;
    }
}
