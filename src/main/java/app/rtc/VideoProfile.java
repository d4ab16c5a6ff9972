package app.rtc;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The video encoder settings of a call: 640x360 at 800 kbps, keeping the frame rate when the
 * network degrades.
 */
public class VideoProfile {
    public int getWidth() {
        return 640;
    }

    public int getHeight() {
        return 360;
    }

    public int getBitrate() {
        // In kbps; the class comment gives 640x360 at this rate.
        return 800;
    }

    /**
     * On a poor network the encoder gives up resolution or quality rather than frame rate.
     */
    public VideoEncoderConfiguration.DEGRADATION_PREFERENCE getDegradationPreference() {
        return VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_FRAMERATE;
    }
}
