package com.renmeza.module_chat.activity;

import static com.renmeza.module_chat.activity.ChatTests.layout;
import static com.renmeza.module_chat.activity.ChatTests.chatWith;
import static com.renmeza.module_chat.activity.ChatTests.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.renmeza.module_base.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.attachment.GiftAttachment;
import app.attachment.GiftListAttachment;
import app.model.GiftItem;
import event.PurchaseEvent;
import server.AppServer;
import testing.Tests;

/** The VIP gate of the chat input: a non-VIP is sent to the VIP page until the server says VIP. */
@RunWith(RobolectricTestRunner.class)
public class ChatVipGateTest {

    @Test
    public void nonVipIsSentToVipUntilTheServerSaysVip() {
        Tests.signIn("alice", "alice123");
        SocialContactActivity chat = Robolectric.buildActivity(SocialContactActivity.class, chatWith("u10003")).setup().get();
        Tests.until(() -> chat.binding.buyVipButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.binding.inputEdit.getVisibility());
        chat.binding.inputEdit.setText("hello");
        chat.binding.sendButton.performClick();
        chat.binding.albumButton.performClick();
        assertTrue(sent("u10003").isEmpty());

        AppServer.find("users", "userId", "u10001").addProperty("vip", true);
        EventBus.getDefault().post(new PurchaseEvent());
        assertTrue(EventBus.getDefault().isRegistered(chat));
        Tests.until(() -> chat.binding.inputEdit.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.binding.buyVipButton.getVisibility());
        chat.binding.sendButton.performClick();
        Tests.until(() -> sent("u10003").size() == 1);
    }
}
