package com.renmeza.module_chat.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.renmeza.module_base.R;
import com.renmeza.module_chat.fragment.MessageListFragment;
import com.renmeza.module_home.adapter.HotAdapter;
import com.renmeza.module_home.fragment.HotFragment;
import com.renmeza.module_main.activity.MainActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.AppServer;
import testing.Screens;
import testing.Tests;

/** C7: the official team messages from the server; the peer's typing notice in the chat title; block and report; video playback. */
@RunWith(RobolectricTestRunner.class)
public class TeamMsgActivityTest {

    /**
     * Opens the chat the way other screens do: the peer's public user record goes in as JSON under
     * "jump_into_chat_act".
     */
    private static SocialContactActivity chatWith(String peer) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SocialContactActivity.class)
                .putExtra("jump_into_chat_act", AppServer.publicUser(AppServer.find("users", "userId", peer)).toString());
        return Robolectric.buildActivity(SocialContactActivity.class, open).setup().get();
    }

    @Test
    public void teamMessagesComeFromTheServer() {
        Tests.signIn("alice", "alice123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the conversation list's first row is the app's team, above the conversations
        NimCloud.receive("u10004", MessageBuilder.createTextMessage("u10004", SessionTypeEnum.P2P, "Hello"));
        main.binding.navigation.setSelectedItemId(R.id.main_tab_messages);
        Tests.until(() -> main.tabs[3].isVisible());
        RecyclerView rows = ((MessageListFragment) main.tabs[3]).binding.rvMsgList;
        // The header row is bound only after a layout pass, so this polls until adapter position 0
        // has a holder.
        Screens.untilTimed(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // the header holder's view is the adapter's header container; the team row is in it
        View teamRow = ((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        assertEquals(main.getString(R.string.app_team, main.getString(R.string.app_name)), ((TextView) teamRow.findViewById(R.id.tv_name)).getText().toString());
        teamRow.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamMsgActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is started by hand, because Robolectric records started activities
        // but does not launch them.
        TeamMsgActivity team = Robolectric.buildActivity(TeamMsgActivity.class, intent).setup().get();
        // The team screen loads from the server, so this waits for the single seeded message
        // instead of reading the adapter at once.
        Tests.until(() -> team.adapter.getData().size() == 1);
        assertEquals("Welcome", team.adapter.getData().get(0).title);
    }

    @Test
    public void typingNoticeShowsInTheTitleForItsTime() {
        Tests.signIn("alice", "alice123");
        SocialContactActivity chat = chatWith("u10003");
        // showTime is 3 seconds, so the notice should replace the name for 3 seconds and then give
        // way.
        NimCloud.receiveNotification("u10003", "{\"id\":\"1001\",\"data\":{\"showTime\":3}}");
        Tests.until(() -> chat.titleBar.statusText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.titleBar.nameText.getVisibility());
        // Four seconds is one more than showTime, so the hide timer has surely run when the name
        // is checked again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, chat.titleBar.nameText.getVisibility());
        // The name is not merely made visible again; it must still hold text.
        assertTrue(((TextView) chat.titleBar.nameText).getText().length() > 0);
    }

    /** Blocking from the chat's settings tells the server, closes the settings and the chat, and drops the user from the hot list. */
    @Test
    public void blockFromChatSettings() {
        Tests.signIn("bella", "bella123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HotAdapter hot = (HotAdapter) ((HotFragment) main.tabs[0]).binding.rvHot.getAdapter();
        // This waits until u10003 is in the hot list, so the later check that the user is gone
        // proves the block removed the user rather than the list never loading.
        Tests.until(() -> hot.getData().stream().anyMatch(u -> u.getUserStringId().equals("u10003")));
        SocialContactActivity chat = chatWith("u10003");
        chat.getSuperActionBar().getRightImgBtn().performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        SocialSettingActivity settings = Robolectric.buildActivity(SocialSettingActivity.class, next).setup().get();

        // Report is tried before blocking, because blocking finishes the settings screen.
        Intent report = Screens.opened("/user/report/activity", () -> settings.binding.report.performClick());
        assertEquals("u10003", report.getStringExtra("userStringId"));
        settings.binding.blockSwitch.setChecked(true);
        Tests.until(settings::isFinishing);
        // The block is read from the server's table, so the request must have reached it, not just
        // changed local state; u10002 is bella, the signed-in user.
        JsonObject block = AppServer.table("blocks").get(0).getAsJsonObject();
        assertEquals("u10002", block.get("userId").getAsString());
        assertEquals("u10003", block.get("blocked").getAsString());
        assertTrue(chat.isFinishing());
        assertTrue(hot.getData().stream().noneMatch(u -> u.getUserStringId().equals("u10003")));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.block_success), ShadowToast.getTextOfLatestToast());
    }

    /** A video row opens the player, which plays the attachment downloaded from its address. */
    @Test
    public void videoRowPlaysTheDownloadedVideo() throws Exception {
        Tests.signIn("alice", "alice123");
        // The bytes are only compared as a whole after the download; their content is not checked.
        byte[] clip = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        NIMMessage video = new NIMMessage();
        video.msgType = MsgTypeEnum.video;
        VideoAttachment attachment = new VideoAttachment();
        attachment.setUrl(AppServer.store("clip.mp4", clip));
        video.attachment = attachment;
        NimCloud.receive("u10003", video);
        SocialContactActivity chat = chatWith("u10003");
        Tests.until(() -> chat.msgAdapter.getData().size() == 1);
        // Rows exist only after layout, and the cover view is found on child 0 below.
        Tests.layOut(chat.binding.messageList);
        // the row fetches the cover first (the stand-in's file serves as its own cover)
        Tests.until(() -> chat.msgAdapter.getData().get(0).getAttachStatus() == AttachStatusEnum.transferred);

        chat.binding.messageList.getChildAt(0).findViewById(R.id.iv_cover).performClick();
        ChatVideoPlayerActivity player = Robolectric.buildActivity(ChatVideoPlayerActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        Screens.untilTimed(() -> player.binding.videoView.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals(player.videoPath, player.binding.videoView.getUrl());
        // The player must point at a local file whose bytes equal what the server stored, not at
        // the remote address.
        assertArrayEquals(clip, Files.readAllBytes(new File(player.videoPath).toPath()));
    }
}
