/* IM SDK stand-in for this project: status-bar notification settings (kept in SDKOptions). */
package com.netease.nimlib.sdk;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId, notificationColor, ledARGB, ledOnMs, ledOffMs;
    public NotificationFoldStyle notificationFoldStyle;
    public boolean downTimeEnableNotification, showBadge;
    public NotificationExtraTypeEnum notificationExtraType;
}
