/* IM SDK stand-in for this project: attachment transfer states. */
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum { def, transferring, transferred, fail }
