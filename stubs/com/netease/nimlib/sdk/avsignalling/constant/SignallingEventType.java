/* IM SDK stand-in for this project: signalling event types. */
package com.netease.nimlib.sdk.avsignalling.constant;

public enum SignallingEventType { INVITE, ACCEPT, REJECT, CANCEL_INVITE, CLOSE }
