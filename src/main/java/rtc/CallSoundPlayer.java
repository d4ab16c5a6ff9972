package rtc;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The sounds of a call: the ring while waiting, and the tone of the outcome (busy, rejected, no
 * answer).
 */
public class CallSoundPlayer {
    public enum Sound { RING, PEER_BUSY, PEER_REJECT, NO_RESPONSE }

    private static final CallSoundPlayer INSTANCE = new CallSoundPlayer();
    private ToneGenerator tone;

    public static CallSoundPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void play(Sound sound) {
        // Only one tone plays at a time. The previous generator is stopped and released before a
        // new one is made, so no generator is left running.
        stop();
        try {
            // 80 is the volume as a percentage of the voice-call stream's maximum.
            tone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            switch (sound) {
                case RING:
                    // There is no duration, so the ring continues until stop() or the next play().
                    tone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
                    break;
                case PEER_BUSY:
                    tone.startTone(ToneGenerator.TONE_SUP_BUSY, 3000);
                    break;
                case PEER_REJECT:
                    tone.startTone(ToneGenerator.TONE_PROP_NACK, 1000);
                    break;
                default:
                    tone.startTone(ToneGenerator.TONE_SUP_CALL_WAITING, 2000);
                    break;
            }
        } catch (RuntimeException e) {
            // If the generator fails, the call stays silent instead of crashing, and stop() finds
            // nothing to release.
            tone = null;
        }
    }

    public synchronized void stop() {
        if (tone != null) {
            tone.stopTone();
            tone.release();
            tone = null;
        }
    }
}
