/*
 * Integer status-code constants in the 2000–2031 range; CODE_NONE is -1, outside that range.
 */
package rtc;

public interface RtcStatusCodes {
    int CODE_JOIN = 2000;
    int CODE_LEAVE = 2001;
    int CODE_ERROR = 2002;
    int CODE_MUTE = 2011;
    int CODE_VIDEO = 2021;
    int CODE_SCREEN = 2031;
    int CODE_NONE = -1;
}
