package util;

/**
 * Progress and end of a voice message being played.
 */
public interface AudioPlayListener {
    void onProgress(long currentPosition, long totalDuration);

    /**
     * duration is the player's length in ms after normal completion. It is 0 when setup or
     * playback failed.
     */
    void onFinish(long duration);
}
