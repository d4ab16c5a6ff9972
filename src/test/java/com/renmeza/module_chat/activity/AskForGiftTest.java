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

import com.google.gson.Gson;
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

/** C4: a gift the peer asks for is bought only with enough diamonds (error 9 otherwise). */
@RunWith(RobolectricTestRunner.class)
public class AskForGiftTest {

    @Test
    public void askedGiftIsBoughtOnlyWithEnoughDiamonds() {
        Tests.signIn("bella", "bella123");
        JsonObject bella = AppServer.find("users", "userId", "u10002");
        bella.addProperty("coins", 100);
        GiftListAttachment ask = new GiftListAttachment();
        GiftItem car = new Gson().fromJson(AppServer.find("gifts", "id", "g8"), GiftItem.class);
        ask.gifts = new ArrayList<>(Arrays.asList(car));
        NimCloud.receive("u10003", MessageBuilder.createCustomMessage("u10003", SessionTypeEnum.P2P, ask));
        Tests.until(() -> NimCloud.sessions.containsKey("u10003"));

        SocialContactActivity chat = Robolectric.buildActivity(SocialContactActivity.class, chatWith("u10003")).setup().get();
        Tests.until(() -> chat.msgAdapter.getData().size() == 1);
        layout(chat.binding.messageList);
        RecyclerView gifts = chat.binding.messageList.getChildAt(0).findViewById(R.id.rv_gifts);
        layout(gifts);
        assertEquals(1, gifts.getChildCount());

        gifts.getChildAt(0).performClick();
        Tests.until(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.diamonds_not_enough)));
        assertEquals(100, bella.get("coins").getAsInt());
        assertTrue(sent("u10003").isEmpty());

        bella.addProperty("coins", 600);
        gifts.getChildAt(0).performClick();
        Tests.until(() -> sent("u10003").size() == 1);
        assertEquals(80, bella.get("coins").getAsInt());
        GiftAttachment gift = (GiftAttachment) sent("u10003").get(0).getAttachment();
        assertEquals("Car", gift.getGiftName());
        assertEquals(car.icon, gift.getGiftIcon());
        assertFalse(chat.msgAdapter.getData().isEmpty());
    }
}
