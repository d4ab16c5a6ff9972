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

/** History comes in pages of 20, older ones on top, without duplicates of messages already shown. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {

    @Test
    public void historyComesInPagesWithoutDuplicates() {
        Tests.signIn("bella", "bella123");
        for (int i = 0; i < 25; i++) {
            IMMessage m = MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "m" + i);
            ((NIMMessage) m).time = 1000 + i;
            NimCloud.receive("u10003", m);
        }
        Tests.until(() -> NimCloud.sessions.get("u10003") != null && NimCloud.sessions.get("u10003").size() == 25);

        // a message is stored and reported while the chat opens: it comes both as a new message and in the first page
        NimCloud.receive("u10003", MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "new"));
        ActivityController<SocialContactActivity> controller = Robolectric.buildActivity(SocialContactActivity.class, chatWith("u10003")).create();
        SocialContactActivity chat = controller.get();
        controller.start().resume().visible();
        Tests.until(() -> !chat.firstLoad);
        assertEquals(20, chat.msgAdapter.getData().size());
        assertEquals("new", chat.msgAdapter.getData().get(19).getContent());

        chat.loadHistory();
        Tests.until(() -> chat.msgAdapter.getData().size() == 26);
        Set<String> uuids = new HashSet<>();
        for (IMMessage m : chat.msgAdapter.getData()) uuids.add(m.getUuid());
        assertEquals(26, uuids.size());
        assertEquals("m0", chat.msgAdapter.getData().get(0).getContent());
    }
}
