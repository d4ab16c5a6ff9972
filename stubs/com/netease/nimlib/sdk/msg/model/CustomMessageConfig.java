/* IM SDK stand-in for this project: per-message options (enablePersist and enableUnreadCount are honoured by the store). */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enablePush = true, enableHistory = true, enableRoaming = true, enableSelfSync = true,
            enableUnreadCount = true, enablePersist = true, enablePushNick = true;
}
