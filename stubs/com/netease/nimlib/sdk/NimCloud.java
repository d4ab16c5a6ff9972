/* Stand-in only (not part of the SDK): the cloud side and shared state of this IM stand-in; tests play the peer with receive, receiveNotification, invite, answer, cancel and close, and call reset() in @After. */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.avsignalling.constant.*;
import com.netease.nimlib.sdk.avsignalling.event.*;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.*;
import com.netease.nimlib.sdk.msg.constant.*;
import com.netease.nimlib.sdk.msg.model.*;

import java.io.File;
import java.util.*;

public final class NimCloud {
    public static final int CODE_BAD_LOGIN = 302, CODE_NOT_LOGGED_IN = 403, CODE_NOT_FOUND = 404, CODE_BAD_PARAM = 414, CODE_EXCEPTION = 1000;
    public static Context context;
    public static SDKOptions options;
    public static NimStrings strings;
    public static boolean notificationOn = true;
    public static StatusCode status = StatusCode.UNLOGIN;
    public static String account, chatting;
    public static MsgAttachmentParser parser;
    public static MsgService.IMMessageFilter filter;
    public static final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    public static final Map<String, Integer> unread = new HashMap<>();
    public static final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    public static final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    public static final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    public static final List<Observer<ChannelCommonEvent>> signalObservers = new ArrayList<>();
    public static final Map<String, ChannelBaseInfo> channels = new HashMap<>();
    /** {channelId, from, to, requestId, customInfo} */
    public static final List<String[]> invites = new ArrayList<>();
    private static final Map<String, String> peerChannel = new HashMap<>();

    /** A message from a peer arrives: filtered, stored, counted unread and reported to observeReceiveMessage. */
    public static void receive(String fromAccount, IMMessage msg) {
        NIMMessage m = (NIMMessage) msg;
        m.fromAccount = fromAccount;
        if (m.sessionType != SessionTypeEnum.None) m.sessionId = fromAccount;
        m.direct = MsgDirectionEnum.In;
        m.status = MsgStatusEnum.success;
        if (m.attachment instanceof FileAttachment) {
            FileAttachment f = (FileAttachment) m.attachment;
            m.attachStatus = AttachStatusEnum.def;
            if (f.getUrl() != null) { // the receiver has only the url, not the sender's files
                f.setPath(null);
                f.setThumbPath(null);
            }
        }
        if (m.time == 0) m.time = System.currentTimeMillis();
        if (filter != null && filter.shouldIgnore(m)) return;
        if (m.config == null || m.config.enablePersist) store(m);
        if ((m.config == null || m.config.enableUnreadCount) && !m.sessionId.equals(chatting)) {
            Integer n = unread.get(m.sessionId);
            unread.put(m.sessionId, n == null ? 1 : n + 1);
        }
        emit(receiveObservers, Collections.singletonList(m));
    }

    /** A peer's custom notification reaches observeCustomNotification. */
    public static void receiveNotification(String fromAccount, String content) {
        emit(notificationObservers, new CustomNotification(fromAccount, content));
    }

    /** The peer invites this account to a call; returns the new channel id. */
    public static String invite(String fromAccount, ChannelType type, String customInfo) {
        ChannelBaseInfo info = new ChannelBaseInfo(UUID.randomUUID().toString().replace("-", ""), type);
        channels.put(info.getChannelId(), info);
        String requestId = UUID.randomUUID().toString().replace("-", "");
        addInvite(info.getChannelId(), fromAccount, account, requestId, customInfo);
        emit(signalObservers, new InvitedEvent(info, fromAccount, customInfo, requestId));
        return info.getChannelId();
    }

    /** The peer accepts or rejects this account's latest pending invite to it; false if there is none. */
    public static boolean answer(String peer, boolean accept, String customInfo) {
        String[] inv = latestInvite(account, peer);
        if (inv == null) return false;
        invites.remove(inv);
        emit(signalObservers, new InviteAckEvent(channels.get(inv[0]), peer, customInfo,
                accept ? InviteAckStatus.ACCEPT : InviteAckStatus.REJECT));
        return true;
    }

    /** The peer closes the last channel shared with this account; false if it is already closed. */
    public static boolean close(String peer, String customInfo) {
        ChannelBaseInfo info = closeChannel(peerChannel.get(peer));
        if (info != null) emit(signalObservers, new ChannelCloseEvent(info, peer, customInfo));
        return info != null;
    }

    /** Forgets login, messages, unread counts, observers and channels. */
    public static void reset() {
        status = StatusCode.UNLOGIN;
        account = chatting = null;
        parser = null;
        filter = null;
        for (Object c : new Object[]{sessions, unread, channels, peerChannel}) ((Map<?, ?>) c).clear();
        for (List<?> l : new List<?>[]{receiveObservers, statusObservers, notificationObservers, signalObservers, invites}) l.clear();
    }

    // internals
    public static void setStatus(StatusCode s, String acc) {
        status = s;
        account = acc;
    }

    public static File storageDir() {
        if (options != null && options.sdkStorageRootPath != null) return new File(options.sdkStorageRootPath);
        return context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
    }

    public static void store(IMMessage msg) {
        List<IMMessage> list = sessions.get(msg.getSessionId());
        if (list == null) sessions.put(msg.getSessionId(), list = new ArrayList<>());
        for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).isTheSame(msg)) list.remove(i);
        int at = list.size();
        while (at > 0 && list.get(at - 1).getTime() > msg.getTime()) at--;
        list.add(at, msg);
    }

    public static void addInvite(String channelId, String from, String to, String requestId, String customInfo) {
        invites.add(new String[]{channelId, from, to, requestId, customInfo});
        peerChannel.put(account != null && account.equals(from) ? to : from, channelId);
    }

    public static String[] takeInvite(String channelId, String from, String to, String requestId) {
        for (String[] i : invites)
            if (i[0].equals(channelId) && eq(i[1], from) && eq(i[2], to) && eq(i[3], requestId)) {
                invites.remove(i);
                return i;
            }
        return null;
    }

    public static ChannelBaseInfo closeChannel(String channelId) {
        if (channelId == null) return null;
        for (int i = invites.size() - 1; i >= 0; i--) if (invites.get(i)[0].equals(channelId)) invites.remove(i);
        return channels.remove(channelId);
    }

    private static String[] latestInvite(String from, String to) {
        for (int i = invites.size() - 1; i >= 0; i--)
            if (eq(invites.get(i)[1], from) && eq(invites.get(i)[2], to)) return invites.get(i);
        return null;
    }

    private static boolean eq(String a, String b) { return a == null ? b == null : a.equals(b); }

    public static <T> void toggle(List<Observer<T>> list, Observer<T> o, boolean register) {
        list.remove(o);
        if (register) list.add(o);
    }

    /** Reports an event on the main thread to the observers registered then. */
    public static <T> void emit(final List<Observer<T>> list, final T event) {
        post(() -> {
            for (Observer<T> o : new ArrayList<>(list)) o.onEvent(event);
        });
    }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /** Callback runs on the main thread once both the result and the callback are set. */
    public static final class Call<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done, aborted;
        private int code;
        private T value;

        public synchronized Call<T> finish(int code, T value) {
            if (done) return this;
            done = true;
            this.code = code;
            this.value = value;
            deliver();
            return this;
        }

        @Override
        public synchronized void setCallback(RequestCallback<T> cb) {
            callback = cb;
            deliver();
        }

        @Override
        public synchronized boolean abort() {
            if (done) return false;
            return done = aborted = true;
        }

        public synchronized boolean isAborted() { return aborted; }

        /**
         * Only onSuccess or onFailed is ever called; the SDK's onException, for a call that
         * throws, is never used here.
         */
        private void deliver() {
            if (!done || aborted || callback == null) return;
            final RequestCallback<T> cb = callback;
            final int c = code;
            final T v = value;
            callback = null;
            post(() -> {
                if (c == ResponseCode.RES_SUCCESS) cb.onSuccess(v);
                else cb.onFailed(c);
            });
        }
    }
}
