package com.renmeza.module_chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.netease.nimlib.sdk.NIMClient;
import com.renmeza.module_base.R;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.JsonUtils;
import model.UserInfo;
import router.Router;
import server.AppServer;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class SocialContactActivityTest {

    private SocialContactActivity openChatWith(String userId) {
        UserInfo peer = JsonUtils.fromJson(AppServer.publicUser(AppServer.find("users", "userId", userId)).toString(), UserInfo.class);
        Router.getInstance().build("/chat/social_contact/activity").withString("jump_into_chat_act", JsonUtils.toJson(peer))
                .navigation(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        Tests.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertEquals(SocialContactActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SocialContactActivity.class, intent).setup().get();
    }

    /** C1/C2: the chat opened by its route shows the history; a typed text and an emoji are sent to the peer; an incoming one is added. */
    @Test
    public void openChatLoadsHistorySendsAndReceivesText() {
        Tests.signIn("bella", "bella123");
        NimCloud.receive("u10003", MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "Namaste"));
        Tests.until(() -> NimCloud.sessions.containsKey("u10003"));

        SocialContactActivity chat = openChatWith("u10003");
        Tests.until(() -> chat.msgAdapter.getData().size() == 1);
        assertEquals("Namaste", chat.msgAdapter.getData().get(0).getContent());
        Tests.until(() -> chat.binding.inputEdit.getVisibility() == View.VISIBLE);

        chat.binding.inputEdit.setText("Hello there");
        chat.binding.sendButton.performClick();
        Tests.until(() -> NimCloud.sessions.get("u10003").size() == 2);
        IMMessage sent = NimCloud.sessions.get("u10003").get(1);
        assertEquals("Hello there", sent.getContent());
        assertEquals(MsgDirectionEnum.Out, sent.getDirect());

        // an emoji from the panel behind the more button (a VIP's)
        chat.binding.moreButton.performClick();
        Tests.layOut(chat.binding.getRoot());
        RecyclerView pages = (RecyclerView) chat.binding.expressionPager.getChildAt(0);
        ((RecyclerView) pages.getChildAt(0).findViewById(R.id.rv_expression)).findViewHolderForAdapterPosition(0).itemView.performClick();
        chat.binding.sendButton.performClick();
        Tests.until(() -> NimCloud.sessions.get("u10003").size() == 3);
        assertEquals(new String(Character.toChars(0x1F601)), NimCloud.sessions.get("u10003").get(2).getContent());

        NimCloud.receive("u10003", MessageBuilder.createTextMessage("u10003", SessionTypeEnum.P2P, "How are you?"));
        Tests.until(() -> chat.msgAdapter.getData().size() == 4);
        List<IMMessage> rows = chat.msgAdapter.getData();
        assertEquals("How are you?", rows.get(3).getContent());
        assertTrue(NIMClient.getStatus() != null);
    }
}
