package com.renmeza.module_chat.activity;

import android.content.Intent;
import android.view.View;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.AppServer;

/** The chat tests' ways in: the chat screen's intent for a seeded user, what was sent to a peer, a laid-out view. */
final class ChatTests {

    private ChatTests() {
    }

    static Intent chatWith(String userId) {
        return new Intent(RuntimeEnvironment.getApplication(), SocialContactActivity.class)
                .putExtra("jump_into_chat_act", AppServer.publicUser(AppServer.find("users", "userId", userId)).toString());
    }

    static List<IMMessage> sent(String peer) {
        List<IMMessage> out = new ArrayList<>();
        List<IMMessage> all = NimCloud.sessions.get(peer);
        for (int i = 0; all != null && i < all.size(); i++) {
            if (all.get(i).getDirect() == MsgDirectionEnum.Out) out.add(all.get(i));
        }
        return out;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
