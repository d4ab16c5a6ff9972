/* IM SDK stand-in for this project: message direction. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In;
    public int getValue() { return ordinal(); }
}
