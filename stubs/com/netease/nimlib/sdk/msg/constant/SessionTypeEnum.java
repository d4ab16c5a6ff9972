/* IM SDK stand-in for this project: session types. */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum { None, P2P }
