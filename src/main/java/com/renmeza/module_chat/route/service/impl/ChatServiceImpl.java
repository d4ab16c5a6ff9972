/*
 * Implements the routed chat service on top of the NIM SDK and the app's call, download and
 * notifier singletons. startChat and stopChat switch those components on and off, releaseChat adds
 * an IM logout after stopChat, and login hands the credentials to the login helper. The
 * notification and push entry points either route to the main activity or parse its intent. When
 * they carry a payload, it is a single IMMessage under the notify-content key, the same key
 * restoreChat reads from a bundle to open a conversation.
 */
package com.renmeza.module_chat.route.service.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_chat.activity.SocialContactActivity;
import com.renmeza.module_common.route.service.interfaces.msg.ChatService;

import app.im.SessionTracker;
import app.im.FileDownloader;
import app.im.ImLoginHelper;
import app.im.MessageSender;
import app.im.IncomingMessageNotifier;

import app.attachment.GiftAttachment;
import app.rtc.RtcCallManager;
import app.rtc.RuntimeManager;
import rtc.ChatLauncher;
import rtc.IncomingCallLauncher;
import rtc.FloatWindowManager;

import model.UserInfo;
import callback.ChatStatusCallback;
import sdk.SdkBootstrap;
import org.greenrobot.eventbus.EventBus;
import router.Router;
import model.ChatMessage;
import event.LogoutEvent;
import app.util.ContextUtils;

import java.util.ArrayList;

/**
 * Teardown and setup of the call, download and observer singletons are paired. stopChat undoes
 * what startChat sets up, so keep both lists in step when adding a component.
 */
@Route(path = "/chat/service", name = "Chat Service")
public class ChatServiceImpl implements ChatService {
    @Override
    public String sendGift(ChatMessage message,String account,  Context context) {
        // Wraps the gift fields in a custom attachment on a one-to-one message addressed to
        // account. The attachment holds message.text alongside the title, cover, price and the
        // other fields.
        IMMessage msg = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P,
                new GiftAttachment(message.title, message.cover, message.id, message.url,
                        message.subtitle, message.type, message.price, message.duration,message.text));
        // The false flag and the context go straight to the sender, and the return value below
        // does not depend on how send turns out.
        MessageSender.getInstance().send(msg, account,false, context);
        // Returns the text that was sent: the gift's animation address.
        return message.text;
    }

    @Override
    public void stopChat() {
        // Leaves any active call first, then turns off downloads and unregisters both observers
        // and the call launcher. Only after that is the call manager released.
        RtcCallManager.getInstance().leaveCall(null);
        FileDownloader.getInstance().setEnabled(false);
        IncomingMessageNotifier.getInstance().unregisterMessageObserver();
        SessionTracker.getInstance().unregisterMessageObserver();
        IncomingCallLauncher.getInstance().unregister();
        RtcCallManager.getInstance().release();
        // Posts a logout event for subscribers, stops the service named videoFloat and removes the
        // floating view; none of these three steps has a matching step in startChat.
        EventBus.getDefault().post(new LogoutEvent());
        SdkBootstrap.stopService("videoFloat");
        FloatWindowManager.getInstance().removeFloatView();
    }

    @Override
    public void handleChatIntent(Intent intent, Context context) {
        ArrayList<IMMessage> data = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // Only a list of exactly one message is forwarded, because size 1 passes both checks.
        // Null, 0, or 2 or more messages fall to the bare navigation, so the main activity opens
        // either way.
        if (data != null && data.size() <= 1 && data.size() != 0) {
            Router.getInstance().build("/main/activity").withSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT", data.get(0)).navigation(context);
        } else {
            Router.getInstance().build("/main/activity").navigation(context);
        }
    }

    @Override
    public void openChatWith(String account, Context context) {
        // An empty P2P message stamped with time 0 carries the account as its session id. It goes
        // to the main activity under the same key that handleChatIntent uses for a notification
        // message.
        IMMessage message = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0);
        Router.getInstance().build("/main/activity").withSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT",message).navigation(context);
    }

    /**
     * Counterpart of stopChat. It starts the call manager and downloads and registers both
     * message observers.
     */
    @Override
    public void startChat() {
        RtcCallManager.getInstance().init();
        FileDownloader.getInstance().setEnabled(true);
        IncomingMessageNotifier.getInstance().registerMessageObserver();
        SessionTracker.getInstance().registerMessageObserver();
        IncomingCallLauncher.getInstance().register();
    }

    @Override
    public void restoreChat(Bundle bundle, Context context) {
        // Reads the message stored under the notify-content key and then removes the key, so a
        // later read of the same bundle finds nothing. The conversation is opened by the message's
        // session id.
        IMMessage message = (IMMessage) bundle.getSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        bundle.remove("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        SocialContactActivity.startByUid(context, message.getSessionId());
    }

    @Override
    public void releaseChat() {
        // Stops the chat components before logging out of IM, so observers and call handling are
        // already gone when the session ends.
        stopChat();
        ImLoginHelper.logout();
    }

    @Override
    public void initChat(Context context) {
       // RuntimeManager is given the context returned by ContextUtils.get rather than the one
       // passed in.
       RuntimeManager.getInstance().setContext(ContextUtils.get(context));
    }

    @Override
    public void sendGreeting(Context context, String account, String name, String text, String appendix) {
        MessageSender.getInstance().sendGreeting(context, account, name, text, appendix);
    }

    @Override
    public int getUnreadCount() {
        // Total unread count across all sessions, taken directly from the NIM message service.
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    @Override
    public void login(String account, String token, ChatStatusCallback callback) {
        ImLoginHelper.login(account, token, callback);
    }

    /**
     * Returns the extra key used for notification payloads.
     */
    @Override
    public String getNotifyContentKey() {
        return "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void requestChat(LifecycleOwner owner, Context context, UserInfo info, int callType) {
        ChatLauncher.requestChat(owner, context, info, callType);
    }

    @Override
    public boolean isChatIntent(Intent mainEntry) {
        // True when the NIM mixed-push service recognises the intent as coming from an FCM
        // notification; getChatTarget parses the payload of such an intent.
        return NIMClient.getService(MixPushService.class).isFCMIntent(mainEntry);
    }

    @Override
    public String getChatTarget(Intent mainEntry) {
        return NIMClient.getService(MixPushService.class).parseFCMPayload(mainEntry);
    }
}
