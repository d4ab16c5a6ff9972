/* IM SDK stand-in for this project: message; a plain value object; the public fields are the stand-in's own. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.*;

import java.util.Map;
import java.util.UUID;

public class NIMMessage implements IMMessage {
    public String uuid = UUID.randomUUID().toString().replace("-", ""), sessionId, fromAccount, fromNick, content, pushContent;
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    public MsgTypeEnum msgType = MsgTypeEnum.text;
    public MsgDirectionEnum direct = MsgDirectionEnum.Out;
    public MsgStatusEnum status = MsgStatusEnum.sending;
    public AttachStatusEnum attachStatus = AttachStatusEnum.def;
    public long time;
    public MsgAttachment attachment;
    public Map<String, Object> remoteExt, localExt, pushPayload;
    public CustomMessageConfig config;
    public String getUuid() { return uuid; }
    public String getSessionId() { return sessionId; }
    public String getFromAccount() { return fromAccount; }
    public void setFromAccount(String account) { fromAccount = account; }
    public String getFromNick() { return fromNick; }
    public MsgTypeEnum getMsgType() { return msgType; }
    public MsgDirectionEnum getDirect() { return direct; }
    public MsgStatusEnum getStatus() { return status; }
    public void setStatus(MsgStatusEnum status) { this.status = status; }
    public AttachStatusEnum getAttachStatus() { return attachStatus; }
    public long getTime() { return time; }
    public String getContent() { return content; }
    public MsgAttachment getAttachment() { return attachment; }
    public Map<String, Object> getRemoteExtension() { return remoteExt; }
    public void setRemoteExtension(Map<String, Object> map) { remoteExt = map; }
    public Map<String, Object> getLocalExtension() { return localExt; }
    public void setLocalExtension(Map<String, Object> map) { localExt = map; }
    public Map<String, Object> getPushPayload() { return pushPayload; }
    public String getPushContent() { return pushContent; }
    public void setConfig(CustomMessageConfig config) { this.config = config; }
    public boolean isTheSame(IMMessage other) { return other != null && uuid.equals(other.getUuid()); }
}
