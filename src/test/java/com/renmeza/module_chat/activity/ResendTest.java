package com.renmeza.module_chat.activity;

import static com.renmeza.module_chat.activity.ChatTests.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import android.content.Intent;
import android.view.View;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.R;
import com.renmeza.module_user.UserTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import server.AppServer;
import testing.Tests;

/** C3: sending pictures and voice; a text that failed to send shows its failure mark and is sent again from it. */
@RunWith(RobolectricTestRunner.class)
public class ResendTest {

    private static SocialContactActivity open(String peer) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SocialContactActivity.class)
                .putExtra("jump_into_chat_act", AppServer.publicUser(AppServer.find("users", "userId", peer)).toString());
        SocialContactActivity chat = Robolectric.buildActivity(SocialContactActivity.class, open).setup().get();
        // the send button acts on the server's VIP answer, not on the cached flag the input shows from
        Tests.until(() -> chat.binding.inputEdit.getVisibility() == View.VISIBLE && chat.isVip);
        return chat;
    }

    @Test
    public void failedTextIsResentFromItsMark() {
        Tests.signIn("bella", "bella123");
        SocialContactActivity chat = open("u10003");

        NimCloud.setStatus(StatusCode.UNLOGIN, null);
        chat.binding.inputEdit.setText("are you there?");
        chat.binding.sendButton.performClick();
        Tests.until(() -> chat.msgAdapter.getData().size() == 1 && chat.msgAdapter.getData().get(0).getStatus() == MsgStatusEnum.fail);
        layout(chat.binding.messageList);
        View failed = chat.binding.messageList.getChildAt(0).findViewById(R.id.iv_failed);
        assertEquals(View.VISIBLE, failed.getVisibility());

        NimCloud.setStatus(StatusCode.LOGINED, "u10002");
        failed.performClick();
        Tests.until(() -> chat.msgAdapter.getData().get(0).getStatus() == MsgStatusEnum.success);
        assertEquals(1, chat.msgAdapter.getData().size());
        assertEquals("are you there?", NimCloud.sessions.get("u10003").get(0).getContent());
        assertEquals(MsgStatusEnum.success, NimCloud.sessions.get("u10003").get(0).getStatus());
    }

    /** C3: a picture picked in the album and a held-down voice take reach the peer's session and the list. */
    @Test
    public void pictureFromAlbumAndVoiceAreSent() {
        Tests.signIn("bella", "bella123");
        SocialContactActivity chat = open("u10003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        UserTests.later(); // past the picker's double-tap guard

        chat.binding.albumButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, UserTests.pickedPicture(chat));
        Tests.until(() -> NimCloud.sessions.containsKey("u10003") && NimCloud.sessions.get("u10003").get(0).getStatus() == MsgStatusEnum.success);
        IMMessage picture = NimCloud.sessions.get("u10003").get(0);
        assertEquals(MsgTypeEnum.image, picture.getMsgType());
        assertTrue(((ImageAttachment) picture.getAttachment()).getPath().endsWith("picked.png"));

        chat.binding.voiceSwitch.performClick();
        assertEquals(View.VISIBLE, chat.binding.holdToTalkButton.getVisibility());
        chat.binding.holdToTalkButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Tests.until(() -> chat.binding.recordingBar.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        chat.binding.holdToTalkButton.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        Tests.until(() -> NimCloud.sessions.get("u10003").size() == 2 && NimCloud.sessions.get("u10003").get(1).getStatus() == MsgStatusEnum.success);
        IMMessage voice = NimCloud.sessions.get("u10003").get(1);
        AudioAttachment audio = (AudioAttachment) voice.getAttachment();
        assertEquals(MsgTypeEnum.audio, voice.getMsgType());
        assertTrue(audio.getDuration() >= 3000);
        assertTrue(new File(audio.getPath()).length() > 0);
        assertEquals(View.GONE, chat.binding.recordingBar.getVisibility());
        assertEquals(Arrays.asList(picture.getUuid(), voice.getUuid()),
                Arrays.asList(chat.msgAdapter.getData().get(0).getUuid(), chat.msgAdapter.getData().get(1).getUuid()));
    }
}
