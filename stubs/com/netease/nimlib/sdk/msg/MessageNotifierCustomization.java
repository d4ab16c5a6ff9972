/* IM SDK stand-in for this project: notification text hook (kept in SDKOptions). */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageNotifierCustomization {
    String makeNotifyContent(String nick, IMMessage message);
    String makeTicker(String nick, IMMessage message);
    String makeRevokeMsgTip(String revokeAccount, IMMessage item);
}
