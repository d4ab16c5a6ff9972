package com.renmeza.module_chat.activity;

import static com.renmeza.module_chat.activity.ChatTests.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

import java.util.Arrays;
import java.util.List;

import app.attachment.AnswerAttachment;
import app.attachment.PhotoAttachment;
import app.attachment.PictureReviewAttachment;
import app.attachment.QuestionAttachment;
import app.model.AnswerOption;
import photo.PhotoLoader;
import server.AppServer;
import testing.Tests;

/** C6: a locked private photo is bought after confirming its price, opens and its owner is told; a question is answered. */
@RunWith(RobolectricTestRunner.class)
public class PrivatePhotoTest {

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

        SocialContactActivity chat = open("u10002");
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

    /** C6: a question from the peer offers its answers; the one tapped is sent back and the question is marked answered. */
    @Test
    public void questionIsAnswered() {
        Tests.signIn("alice", "alice123");
        QuestionAttachment question = new QuestionAttachment();
        question.question = "Where are you from?";
        question.answers = Arrays.asList(option("Delhi", 1, 2), option("Mumbai", 3));
        NimCloud.receive("u10002", MessageBuilder.createCustomMessage("u10002", SessionTypeEnum.P2P, question));
        Tests.until(() -> NimCloud.sessions.containsKey("u10002"));

        SocialContactActivity chat = open("u10002");
        Tests.until(() -> chat.binding.questionPanel.getVisibility() == View.VISIBLE);
        assertEquals("Where are you from?", chat.binding.questionText.getText().toString());
        layout(chat.binding.answerList);
        assertEquals("Mumbai", ((TextView) chat.binding.answerList.getChildAt(1).findViewById(R.id.tv_answer)).getText().toString());
        chat.binding.answerList.getChildAt(1).performClick();

        List<IMMessage> session = NimCloud.sessions.get("u10002");
        Tests.until(() -> session.size() == 2);
        assertEquals(true, session.get(0).getLocalExtension().get("answered"));
        AnswerAttachment answer = (AnswerAttachment) session.get(1).getAttachment();
        assertEquals("Mumbai", answer.answer);
        assertEquals(Arrays.asList(3), answer.ids);
        assertEquals("1", session.get(1).getRemoteExtension().get("qaAnswer"));
        assertEquals(2, chat.msgAdapter.getData().size());
        assertEquals(View.GONE, chat.binding.questionPanel.getVisibility());
    }

    private static AnswerOption option(String text, Integer... ids) {
        AnswerOption option = new AnswerOption();
        option.answer = text;
        option.ids = Arrays.asList(ids);
        return option;
    }

    private static SocialContactActivity open(String peer) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SocialContactActivity.class)
                .putExtra("jump_into_chat_act", AppServer.publicUser(AppServer.find("users", "userId", peer)).toString());
        return Robolectric.buildActivity(SocialContactActivity.class, open).setup().get();
    }
}
