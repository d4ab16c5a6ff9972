/* IM SDK stand-in for this project: channel status. */
package com.netease.nimlib.sdk.avsignalling.constant;

public enum ChannelStatus { NORMAL }
