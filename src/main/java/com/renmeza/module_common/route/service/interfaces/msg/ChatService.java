package com.renmeza.module_common.route.service.interfaces.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import model.UserInfo;

import callback.ChatStatusCallback;

import model.ChatMessage;

public interface ChatService extends IProvider {

    String getChatUrl();

    void initChat(Context context);

    void sendMessage(String message, String type, ChatStatusCallback callback);

    void handleChatIntent(Intent intent, Context context);

    void restoreChat(Bundle savedInstanceState, Context context);

    void openChatWith(String userId, Context context);

    boolean isChatIntent(Intent intent);

    String getChatTarget(Intent intent);

    String createSession(ChatMessage chatMessage, String receiver, Context context);

    void observeMessages(
            LifecycleOwner owner,
            Context context,
            UserInfo currentUser,
            int count
    );

    int getUnreadCount();

    void refreshUnread();

    void clearUnread();

    void reportEvent(Context context, String msgId, String reply, String question, String method);

    void releaseChat();
}
