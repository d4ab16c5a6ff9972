/* IM SDK stand-in for this project: recent conversation; a session's last message and unread count. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class RecentContact {
    private final String contactId;
    private final IMMessage last;
    private final int unread;

    public RecentContact(String contactId, IMMessage last, int unread) {
        this.contactId = contactId;
        this.last = last;
        this.unread = unread;
    }

    public String getContactId() { return contactId; }
    public int getUnreadCount() { return unread; }
    public String getContent() { return last.getContent(); }
    public MsgTypeEnum getMsgType() { return last.getMsgType(); }
    public MsgAttachment getAttachment() { return last.getAttachment(); }
    public long getTime() { return last.getTime(); }
}
