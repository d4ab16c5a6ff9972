package com.renmeza.module_chat.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.renmeza.module_base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;
import testing.Tests;

/** C3: a text that failed to send shows its failure mark; tapping it sends it again. */
@RunWith(RobolectricTestRunner.class)
public class ResendTest {

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void failedTextIsResentFromItsMark() {
        Tests.signIn("bella", "bella123");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SocialContactActivity.class)
                .putExtra("jump_into_chat_act", AppServer.publicUser(AppServer.find("users", "userId", "u10003")).toString());
        SocialContactActivity chat = Robolectric.buildActivity(SocialContactActivity.class, open).setup().get();
        Tests.until(() -> chat.binding.inputEdit.getVisibility() == View.VISIBLE);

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
}
