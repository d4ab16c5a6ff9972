/*
 * Chat provider contract, an ARouter IProvider, that callers obtain through the router and then
 * call. Its methods cover setup and login with a status callback, recognising, handling and
 * restoring chat intents and saved state, opening or requesting a chat, sending gifts and
 * greetings, reading an unread count, and starting, stopping and releasing the chat.
 */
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

    String getNotifyContentKey();

    void initChat(Context context);

    void login(String account, String token, ChatStatusCallback callback);

    void handleChatIntent(Intent intent, Context context);

    void restoreChat(Bundle savedInstanceState, Context context);

    void openChatWith(String userId, Context context);

    boolean isChatIntent(Intent intent);

    String getChatTarget(Intent intent);

    String sendGift(ChatMessage chatMessage, String receiver, Context context);

    void requestChat(
            LifecycleOwner owner,
            Context context,
            UserInfo currentUser,
            int callType
    );

    int getUnreadCount();

    void startChat();

    void stopChat();

    void sendGreeting(Context context, String account, String name, String text, String appendix);

    void releaseChat();
}
