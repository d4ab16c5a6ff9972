/* IM SDK stand-in for this project: call signalling service; channels and pending invites are kept in NimCloud. */
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.*;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.*;

import java.util.UUID;

public class SignallingService {
    private static <T> InvocationFuture<T> result(boolean found, T value) {
        int code = NimCloud.status != StatusCode.LOGINED ? NimCloud.CODE_NOT_LOGGED_IN
                : found ? ResponseCode.RES_SUCCESS : NimCloud.CODE_NOT_FOUND;
        return new NimCloud.Call<T>().finish(code, code == ResponseCode.RES_SUCCESS ? value : null);
    }

    public InvocationFuture<ChannelBaseInfo> create(ChannelType type, String name, String ext) {
        if (NimCloud.status != StatusCode.LOGINED) return result(false, null);
        ChannelBaseInfo info = new ChannelBaseInfo(UUID.randomUUID().toString().replace("-", ""), type);
        NimCloud.channels.put(info.getChannelId(), info);
        return result(true, info);
    }

    public InvocationFuture<ChannelFullInfo> join(String channelId, long selfUid, String customInfo, boolean offline) {
        ChannelBaseInfo info = NimCloud.channels.get(channelId);
        return result(info != null, info == null ? null : new ChannelFullInfo(info));
    }

    public InvocationFuture<Void> invite(InviteParamBuilder b) {
        boolean ok = NimCloud.channels.containsKey(b.getChannelId()) && NimCloud.status == StatusCode.LOGINED;
        if (ok) NimCloud.addInvite(b.getChannelId(), NimCloud.account, b.getAccount(), b.getRequestId(), b.getCustomInfo());
        return result(ok, null);
    }

    public InvocationFuture<Void> cancelInvite(InviteParamBuilder b) {
        return result(NimCloud.takeInvite(b.getChannelId(), NimCloud.account, b.getAccount(), b.getRequestId()) != null, null);
    }

    public InvocationFuture<Void> rejectInvite(InviteParamBuilder b) {
        return result(NimCloud.takeInvite(b.getChannelId(), b.getAccount(), NimCloud.account, b.getRequestId()) != null, null);
    }

    public InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder b, long selfUid) {
        String[] inv = NimCloud.takeInvite(b.getChannelId(), b.getAccount(), NimCloud.account, b.getRequestId());
        ChannelBaseInfo info = inv == null ? null : NimCloud.channels.get(b.getChannelId());
        return result(info != null, info == null ? null : new ChannelFullInfo(info));
    }

    public InvocationFuture<Void> close(String channelId, boolean offline, String customInfo) {
        return result(NimCloud.closeChannel(channelId) != null, null);
    }

    /**
     * Only checks that the channel exists; the SDK's leave also takes this account out of the
     * channel's members.
     */
    public InvocationFuture<Void> leave(String channelId, boolean offline, String customInfo) {
        return result(NimCloud.channels.containsKey(channelId), null);
    }
}
