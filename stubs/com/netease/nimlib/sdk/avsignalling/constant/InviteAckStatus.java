/* IM SDK stand-in for this project: answer to a call invite. */
package com.netease.nimlib.sdk.avsignalling.constant;

public enum InviteAckStatus { ACCEPT, REJECT }
