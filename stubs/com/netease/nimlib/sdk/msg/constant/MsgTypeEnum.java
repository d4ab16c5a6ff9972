/* IM SDK stand-in for this project: message types. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text(0), image(1), audio(2), video(3), notification(5), tip(10), nrtc_netcall(11), custom(100);
    private final int value;
    MsgTypeEnum(int value) { this.value = value; }
    public int getValue() { return value; }
}
