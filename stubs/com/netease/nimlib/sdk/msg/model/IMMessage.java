/* IM SDK stand-in for this project: message interface (NIMMessage implements it). */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.*;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    String getUuid();
    String getSessionId();
    String getFromAccount();
    void setFromAccount(String account);
    String getFromNick();
    MsgTypeEnum getMsgType();
    MsgDirectionEnum getDirect();
    MsgStatusEnum getStatus();
    void setStatus(MsgStatusEnum status);
    AttachStatusEnum getAttachStatus();
    long getTime();
    String getContent();
    MsgAttachment getAttachment();
    Map<String, Object> getRemoteExtension();
    void setRemoteExtension(Map<String, Object> map);
    Map<String, Object> getLocalExtension();
    void setLocalExtension(Map<String, Object> map);
    Map<String, Object> getPushPayload();
    String getPushContent();
    void setConfig(CustomMessageConfig config);
    boolean isTheSame(IMMessage other);
}
