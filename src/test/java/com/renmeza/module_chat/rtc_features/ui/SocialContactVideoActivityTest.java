package com.renmeza.module_chat.rtc_features.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.lzf.easyfloat.EasyFloat;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.opensource.svgaplayer.SVGADrawable;
import com.renmeza.module_base.R;
import com.renmeza.module_chat.dialog.VideoSendMsgDialog;
import com.renmeza.module_common.dialog.GiftDialogFragment;
import com.renmeza.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.HashMap;
import java.util.Map;

import app.attachment.GiftAttachment;
import app.rtc.RtcCallManager;
import app.util.JsonUtils;
import invite.InviteCustomInfo;
import io.agora.rtc.RtcEngine;
import model.ChatParams;
import report.ReportPosition;
import server.AppServer;
import testing.Screens;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class SocialContactVideoActivityTest {

    private ActivityController<SocialContactVideoActivity> controller;
    private RtcEngine engine;

    /**
     * A lambda can capture only effectively final locals, so the poll stores the intent in a
     * one-element array.
     */
    private Intent nextStarted() {
        Intent[] started = new Intent[1];
        Tests.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Bella signed in, on the main screen, with the permissions a call needs. */
    private static void readyToCall() {
        Tests.signIn("bella", "bella123");
        // Without these grants the call screen would ask for permissions instead of going ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Bella (500 diamonds) accepts u10003's video call on the screen the invite opened; the peer joins. */
    private SocialContactVideoActivity connectedCall(JsonObject bella) {
        bella.addProperty("coins", 500);
        readyToCall();

        String channelId = NimCloud.invite("u10003", ChannelType.VIDEO,
                JsonUtils.toJson(new InviteCustomInfo(0, 1, 0, "room7", null)));
        Intent intent = nextStarted();
        assertEquals(SocialContactVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The screen must receive the channel id of this very invite, since accepting answers that
        // channel.
        assertEquals(channelId, intent.getStringExtra("invent_channelId"));
        controller = Robolectric.buildActivity(SocialContactVideoActivity.class, intent).setup();
        SocialContactVideoActivity call = controller.get();
        assertEquals(View.VISIBLE, call.binding.layoutIncoming.getVisibility());

        call.binding.ivAccept.performClick();
        engine = RtcCallManager.getInstance().getRtcEngine();
        Tests.until(() -> "room7".equals(engine.getChannel()));
        // The token names the channel and bella's uid, 10002.
        assertEquals("rtc:room7:10002", engine.getToken());
        engine.remoteUserJoined(10003);
        // The gift button shows only once the peer has joined, so this marks the call as
        // connected.
        Tests.until(() -> call.binding.ivGift.getVisibility() == View.VISIBLE);
        return call;
    }

    /** D2/D3: an invite from the cloud opens the call screen; accepting (server allows) joins the channel, the peer joins, the first minute is billed, hanging up closes the channel. */
    @Test
    public void incomingInviteAcceptedJoinsBillsAndHangsUp() {
        JsonObject bella = AppServer.find("users", "userId", "u10002");
        SocialContactVideoActivity call = connectedCall(bella);
        // The first minute is billed when the peer joins: 500 less 60 is 440.
        Tests.until(() -> bella.get("coins").getAsInt() == 440);
        assertEquals(View.VISIBLE, call.binding.layoutConnected.getVisibility());
        assertTrue(engine.hasRemoteUser(10003));

        call.binding.ivHangUp.performClick();
        Tests.until(call::isFinishing);
        Tests.until(() -> engine.getChannel() == null);
        // The table may not exist until the first hang-up is recorded, so this waits for it before
        // reading.
        Tests.until(() -> AppServer.table("hangUps") != null);
        assertEquals("room7", AppServer.table("hangUps").get(0).getAsJsonObject().get("channelName").getAsString());
        // the app writes call records only for calls not answered (RtcCallManagerTest): none here
        assertFalse(NimCloud.sessions.containsKey("u10003"));
    }

    /** D3: in the call: mute, switch camera, a typed text, a greeting, a gift with its animation, report, the small window and back. */
    @Test
    public void inCallControls() {
        JsonObject rose = AppServer.find("gifts", "id", "g10");
        SocialContactVideoActivity call = connectedCall(AppServer.find("users", "userId", "u10002"));
        call.binding.ivMute.performClick();
        call.binding.ivSwitchCamera.performClick();
        assertTrue(engine.isLocalAudioMuted());
        assertFalse(engine.isFrontCamera());

        call.findViewById(R.id.iv_chat).performClick();
        // The input dialog is committed asynchronously, so the looper runs before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        VideoSendMsgDialog input = (VideoSendMsgDialog) call.getSupportFragmentManager().findFragmentByTag(VideoSendMsgDialog.TAG);
        input.binding.messageInput.setText("Nice to see you");
        input.binding.sendButton.performClick();
        call.findViewById(R.id.iv_like).performClick();
        assertTrue(call.greetingPopup.isShowing());
        ((LinearLayout) call.greetingPopup.getContentView()).getChildAt(1).performClick();
        // The typed text is added first and the greeting second, which sets these indices.
        assertEquals("Nice to see you", call.messageAdapter.getData().get(0).getContent());
        assertEquals("Nice to meet you", call.messageAdapter.getData().get(1).getContent());

        call.binding.ivGift.performClick();
        // The gift dialog is shown asynchronously; its gift list then loads from the server.
        shadowOf(Looper.getMainLooper()).idle();
        GiftDialogFragment gifts = call.giftDialog;
        Tests.until(() -> gifts.gifts != null);
        Tests.layOut(gifts.binding.getRoot());
        // The pager's first child is its internal RecyclerView of pages; the first page holds the
        // first gift, g10.
        RecyclerView pages = (RecyclerView) gifts.binding.vp2Gift.getChildAt(0);
        ((RecyclerView) pages.getChildAt(0).findViewById(R.id.gift_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        gifts.binding.tvGive.performClick();
        // the animation is fetched and played once (the stand-in player ends it at once), then hidden
        Tests.until(() -> call.binding.svgaGift.getDrawable() instanceof SVGADrawable);
        assertEquals(rose.get("animation").getAsString(), ((SVGADrawable) call.binding.svgaGift.getDrawable()).getVideoItem().getSource());
        Tests.until(() -> call.binding.svgaGift.getVisibility() == View.GONE);
        GiftAttachment sent = (GiftAttachment) NimCloud.sessions.get("u10003").get(0).getAttachment();
        assertEquals("g10", sent.giftId);

        Intent report = Screens.opened("/user/report/activity", () -> call.findViewById(R.id.iv_report).performClick());
        assertEquals(ReportPosition.POSITION_CHAT.getValue(), report.getIntExtra("position", 0));

        ShadowSettings.setCanDrawOverlays(true);
        call.binding.ivSmallWindow.performClick();
        View floating = EasyFloat.getFloatView("videoFloat");
        assertNotNull(floating);
        // In the small window the peer's video is drawn in the float view.
        assertSame(call.floatWindowView, engine.getRemoteCanvas(10003).view);
        // Returning to the screen must move both videos back to the full-screen views and hide the
        // float.
        controller.pause().stop().restart().resume();
        assertSame(call.remoteView, engine.getRemoteCanvas(10003).view);
        assertSame(call.localPreviewView, engine.getLocalCanvas().view);
        assertEquals(View.GONE, floating.getVisibility());

        // a message row collapsed for a hidden copy (its rAccId the peer's) is reused at full height
        Map<String, Object> copy = new HashMap<>();
        copy.put("isShow", false);
        copy.put("rAccId", call.peerUser.getAccId());
        // Row 0 is marked as a hidden copy from the peer, which binds it collapsed.
        call.messageAdapter.getData().get(0).setLocalExtension(copy);
        BaseViewHolder row = call.messageAdapter.createViewHolder(call.binding.rvMessages, 0);
        call.messageAdapter.bindViewHolder(row, 0);
        // The same holder is bound again for a normal row, so the collapsed height must not carry
        // over.
        call.messageAdapter.bindViewHolder(row, 1);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.itemView.getLayoutParams().height);
    }

    /** D1: an outgoing call whose invite cannot be sent (the IM link drops as the call is placed) ends: the screen closes. */
    @Test
    public void outgoingCallEndsWhenTheInviteFails() {
        readyToCall();
        ChatParams dave = new ChatParams();
        dave.account = "u10004";
        dave.name = "Dave";
        // Only create() runs here; the call is placed from onCreate.
        SocialContactVideoActivity call = Robolectric.buildActivity(SocialContactVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialContactVideoActivity.class).putExtra("call_out_user", dave)).create().get();
        // the channel is made at once; the link drops before the invite follows
        new Handler(Looper.getMainLooper()).post(() -> NimCloud.setStatus(StatusCode.UNLOGIN, null));
        Tests.until(call::isFinishing);
        // No invite is recorded, so the failure came before sending, and the screen still closes.
        assertTrue(NimCloud.invites.isEmpty());
    }
}
