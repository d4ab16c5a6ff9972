/* IM SDK stand-in for this project: notification fold style. */
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle { EXPAND }
