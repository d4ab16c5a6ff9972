/* Stand-in for the Agora RTC 3.x SDK's encoder settings, written for this project (with the 4-int constructor its caller uses). */
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
    public enum DEGRADATION_PREFERENCE { MAINTAIN_QUALITY, MAINTAIN_FRAMERATE, MAINTAIN_BALANCED }

    public int width;
    public int height;
    public int frameRate;
    public int bitrate;
    public DEGRADATION_PREFERENCE degradationPrefer = DEGRADATION_PREFERENCE.MAINTAIN_QUALITY;

    public VideoEncoderConfiguration(int width, int height, int frameRate, int bitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
    }
}
