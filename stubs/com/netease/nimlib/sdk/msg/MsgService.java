/* IM SDK stand-in for this project: message service; a per-session message store in memory with send, history, unread counts and attachment download. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.*;
import com.netease.nimlib.sdk.msg.attachment.*;
import com.netease.nimlib.sdk.msg.constant.*;
import com.netease.nimlib.sdk.msg.model.*;

import java.io.*;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    public interface IMMessageFilter {
        boolean shouldIgnore(IMMessage message);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) { NimCloud.parser = parser; }
    public void registerIMMessageFilter(IMMessageFilter filter) { NimCloud.filter = filter; }

    /**
     * Nothing is sent over the network here, unlike the SDK; the status is final as soon as this
     * returns.
     */
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        NIMMessage m = (NIMMessage) msg;
        m.direct = MsgDirectionEnum.Out;
        int code = ResponseCode.RES_SUCCESS;
        if (NimCloud.status != StatusCode.LOGINED) code = NimCloud.CODE_NOT_LOGGED_IN;
        else m.fromAccount = NimCloud.account;
        if (code == ResponseCode.RES_SUCCESS && m.attachment instanceof FileAttachment) {
            FileAttachment f = (FileAttachment) m.attachment;
            File file = f.getPath() == null ? null : new File(f.getPath());
            if (file != null && file.isFile()) {
                if (f.getUrl() == null) f.setUrl(file.toURI().toString());
                m.attachStatus = AttachStatusEnum.transferred;
            } else if (f.getUrl() == null) {
                m.attachStatus = AttachStatusEnum.fail;
                code = NimCloud.CODE_BAD_PARAM;
            }
        }
        m.status = code == ResponseCode.RES_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail;
        if (m.config == null || m.config.enablePersist) NimCloud.store(m);
        NimCloud.emit(NimCloud.statusObservers, msg);
        return new NimCloud.Call<Void>().finish(code, null);
    }

    public InvocationFuture<Void> insertLocalMessage(IMMessage msg, String fromAccount) {
        NIMMessage m = (NIMMessage) msg;
        m.fromAccount = fromAccount;
        m.direct = fromAccount != null && fromAccount.equals(NimCloud.account) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        return saveMessageToLocalEx(m, true, m.time == 0 ? System.currentTimeMillis() : m.time);
    }

    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage msg, boolean notify, long time) {
        ((NIMMessage) msg).time = time;
        NimCloud.store(msg);
        if (notify) NimCloud.emit(NimCloud.receiveObservers, Collections.singletonList(msg));
        return new NimCloud.Call<Void>().finish(ResponseCode.RES_SUCCESS, null);
    }

    public void updateIMMessage(IMMessage msg) {
        List<IMMessage> list = NimCloud.sessions.get(msg.getSessionId());
        for (int i = 0; list != null && i < list.size(); i++) if (list.get(i).isTheSame(msg)) list.set(i, msg);
    }

    public void updateIMMessageStatus(IMMessage msg) { updateIMMessage(msg); }

    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> all = NimCloud.sessions.get(anchor.getSessionId());
        List<IMMessage> out = new ArrayList<>();
        long before = anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
        int start = all == null ? -1 : all.size() - 1;
        for (int j = start; j >= 0; j--) if (all.get(j).isTheSame(anchor)) start = j - 1;
        for (int i = start; i >= 0 && out.size() < limit; i--) if (all.get(i).getTime() <= before) out.add(all.get(i));
        if (asc) Collections.reverse(out);
        return new NimCloud.Call<List<IMMessage>>().finish(ResponseCode.RES_SUCCESS, out);
    }

    public void setChattingAccount(String account, SessionTypeEnum type) {
        NimCloud.chatting = account;
        if (account != null) NimCloud.unread.remove(account);
    }

    public int getTotalUnreadCount() {
        int n = 0;
        for (int c : NimCloud.unread.values()) n += c;
        return n;
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> out = new ArrayList<>();
        for (Map.Entry<String, List<IMMessage>> e : NimCloud.sessions.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            Integer n = NimCloud.unread.get(e.getKey());
            out.add(new RecentContact(e.getKey(), e.getValue().get(e.getValue().size() - 1), n == null ? 0 : n));
        }
        Collections.sort(out, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return new NimCloud.Call<List<RecentContact>>().finish(ResponseCode.RES_SUCCESS, out);
    }

    /** Fetches the attachment's url (file: or http:) into getPathForSave() on a worker thread. */
    public AbortableFuture<Void> downloadAttachment(IMMessage msg, boolean thumb) {
        final NIMMessage m = (NIMMessage) msg;
        final NimCloud.Call<Void> call = new NimCloud.Call<>();
        if (!(m.attachment instanceof FileAttachment)) return call.finish(NimCloud.CODE_BAD_PARAM, null);
        final FileAttachment f = (FileAttachment) m.attachment;
        if (f.getPath() != null && new File(f.getPath()).isFile()) {
            m.attachStatus = AttachStatusEnum.transferred;
            return call.finish(ResponseCode.RES_SUCCESS, null);
        }
        if (f.getUrl() == null) return call.finish(NimCloud.CODE_NOT_FOUND, null);
        m.attachStatus = AttachStatusEnum.transferring;
        new Thread(() -> {
            File dest = new File(f.getPathForSave());
            boolean ok = false;
            try {
                dest.getParentFile().mkdirs();
                try (InputStream in = new URL(f.getUrl()).openStream(); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0 && !call.isAborted(); ) out.write(buf, 0, n);
                }
                ok = !call.isAborted();
            } catch (Exception ignored) {
            }
            if (ok) {
                f.setPath(dest.getPath());
                if (thumb || f.getThumbPath() == null) f.setThumbPath(dest.getPath());
            } else dest.delete();
            m.attachStatus = ok ? AttachStatusEnum.transferred : AttachStatusEnum.fail;
            NimCloud.emit(NimCloud.statusObservers, m);
            call.finish(ok ? ResponseCode.RES_SUCCESS : NimCloud.CODE_NOT_FOUND, null);
        }).start();
        return call;
    }
}
