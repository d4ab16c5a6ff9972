package util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one voice message at a time; near the ear (proximity sensor) it plays through the
 * earpiece instead of the speaker.
 */
public class AudioPlayer {
    private static AudioPlayer instance;
    /**
     * Only the application context is kept, so the static instance holds no activity.
     */
    private final Context context;
    private MediaPlayer player;
    private String currentPath;
    private AudioPlayListener listener;

    private AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    public void setPlayListener(AudioPlayListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        // This is true from play() until stop or finish, including while the file is still being
        // prepared.
        return player != null && currentPath != null;
    }

    public boolean isCurrentPath(String path) {
        return path != null && path.equals(currentPath);
    }

    /** Starts the file; the one playing before stops. */
    public void play(String path) {
        // The previous file is released without an onFinish call for it.
        stop();
        currentPath = path;
        MediaPlayer mp = new MediaPlayer();
        // The player is stored before setup so that stop() can release it if setDataSource or
        // prepare throws.
        player = mp;
        try {
            mp.setDataSource(path);
            mp.setOnCompletionListener(p -> finish(p.getDuration()));
            mp.setOnErrorListener((p, what, extra) -> {
                finish(0);
                return true;
            });
            // prepare() is synchronous and blocks the calling thread until the file is ready.
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            // Any setup failure ends in a released player and onFinish(0).
            finish(0);
        }
    }

    private void finish(long duration) {
        AudioPlayListener l = listener;
        // Stopping first makes isPlaying() false, so the listener can start another file from
        // inside onFinish.
        stop();
        if (l != null) {
            l.onFinish(duration);
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
        currentPath = null;
    }

    /** Near the ear: earpiece (in-call mode); away: speaker. */
    public void setNearProximity(boolean near) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        am.setSpeakerphoneOn(!near);
        // This changes the device-wide audio mode and speaker routing, not just this player's.
        am.setMode(near ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
    }

    public void release() {
        stop();
        listener = null;
        // Speaker and normal mode are restored, so the earpiece routing does not outlive playback.
        setNearProximity(false);
    }
}
