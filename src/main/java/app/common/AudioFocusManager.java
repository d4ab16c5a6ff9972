package app.common;

import android.content.Context;
import android.media.AudioManager;

import com.renmeza.module_base.MyApplication;

/**
 * Takes the audio focus for a short sound (a message tone) and gives it back.
 */
public class AudioFocusManager {
    private static final AudioFocusManager INSTANCE = new AudioFocusManager();
    /**
     * One listener serves every request and abandon, because the system only gives up focus that
     * was requested with the same listener. It ignores focus changes, so held stays true after
     * another app takes the focus.
     */
    private final AudioManager.OnAudioFocusChangeListener listener = focusChange -> { };
    private boolean held;

    public static AudioFocusManager getInstance() {
        return INSTANCE;
    }

    private AudioManager audio() {
        Context context = MyApplication.getInstance();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** transient: the focus is taken for a short while only. */
    public boolean requestFocus(boolean transientFocus) {
        AudioManager am = audio();
        if (am == null) {
            // Without an application context, nothing is requested.
            return false;
        }
        held = am.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
                transientFocus ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT : AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        return held;
    }

    /** Other players pause (or only lower their volume when false) while the focus is held. */
    public void pauseOthers(boolean pause) {
        AudioManager am = audio();
        // With pause true nothing changes. With false the focus is given up and asked for again as
        // may-duck, so other players only lower their volume. Between the two calls no focus is
        // held.
        if (am != null && !pause) {
            am.abandonAudioFocus(listener);
            held = am.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    public void releaseFocus() {
        AudioManager am = audio();
        if (am != null) {
            am.abandonAudioFocus(listener);
        }
        // Cleared even when no AudioManager could be had.
        held = false;
    }
}
