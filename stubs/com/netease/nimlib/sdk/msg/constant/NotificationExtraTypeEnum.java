/* IM SDK stand-in for this project: notification extra type. */
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum { MESSAGE }
