/* IM SDK stand-in for this project: init options (sdkStorageRootPath is where downloads go). */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;

public class SDKOptions {
    public String sdkStorageRootPath, loginCustomTag, appKey;
    public int thumbnailSize;
    public boolean preloadAttach, sessionReadAck, animatedImageThumbnailEnabled, asyncInitSDK, reducedIM,
            checkManifestConfig, enableTeamMsgAck, shouldConsiderRevokedMessageUnreadCount, useXLog,
            notifyStickTopSession, disableAwake;
    public MessageNotifierCustomization messageNotifierCustomization;
    public MixPushConfig mixPushConfig;
    public ServerAddresses serverConfig;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
