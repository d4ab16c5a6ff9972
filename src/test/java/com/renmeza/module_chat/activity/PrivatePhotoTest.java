package com.renmeza.module_chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.attachment.PhotoAttachment;
import app.attachment.PictureReviewAttachment;
import photo.PhotoLoader;
import server.AppServer;
import testing.Tests;

/** C6: a locked private photo is bought after confirming its price; it opens and its owner is told. */
@RunWith(RobolectricTestRunner.class)
public class PrivatePhotoTest {

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void lockedPhotoIsBoughtAndOpened() {
        Tests.signIn("alice", "alice123");
        JsonObject alice = AppServer.find("users", "userId", "u10001");
        alice.addProperty("coins", 100);
        PhotoAttachment photo = new PhotoAttachment();
        photo.photoId = "10002";
        photo.image = AppServer.url + "photo/blurred.jpg";
        photo.isPrivate = true;
        NimCloud.receive("u10002", MessageBuilder.createCustomMessage("u10002", SessionTypeEnum.P2P, photo));
        Tests.until(() -> NimCloud.sessions.containsKey("u10002"));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SocialContactActivity.class)
                .putExtra("jump_into_chat_act", AppServer.publicUser(AppServer.find("users", "userId", "u10002")).toString());
        SocialContactActivity chat = Robolectric.buildActivity(SocialContactActivity.class, open).setup().get();
        Tests.until(() -> chat.msgAdapter.getData().size() == 1 && chat.priPhotoInfo != null);
        assertTrue(chat.priPhotoInfo.firstPurchase);
        layout(chat.binding.messageList);
        chat.binding.messageList.getChildAt(0).findViewById(R.id.fl_priPhoto).performClick();

        Tests.until(() -> chat.priPhotoDialog != null && chat.priPhotoDialog.getDialog() != null);
        ((AlertDialog) chat.priPhotoDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Tests.until(() -> alice.get("coins").getAsInt() == 70);
        Tests.until(() -> PhotoLoader.lastShown != null);

        IMMessage bought = chat.msgAdapter.getData().get(0);
        assertEquals(AppServer.url + "photo/u10002-private.jpg", bought.getLocalExtension().get("privatePhotoUrl"));
        List<IMMessage> session = NimCloud.sessions.get("u10002");
        Tests.until(() -> session.size() == 2);
        PictureReviewAttachment review = (PictureReviewAttachment) session.get(1).getAttachment();
        assertEquals(bought.getUuid(), review.targetMsgId);
        assertEquals(30, review.pictureDiamonds);
    }
}
