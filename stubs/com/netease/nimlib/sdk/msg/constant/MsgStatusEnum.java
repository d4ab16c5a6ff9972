/* IM SDK stand-in for this project: message states. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft, sending, success, fail, read;
    public int getValue() { return ordinal() - 1; }
}
