/*
 * Receives call-notification broadcasts and records the invite's request, channel and caller ids
 * from the extras. When the action is the cancelled-notification one, it stops the ringing sound
 * and rejects the invite through the call manager.
 */
package com.renmeza.module_chat.rtc_features.rtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;

import app.rtc.RtcCallManager;

import rtc.CallSoundPlayer;

public class RTCBroadcastReceiver extends BroadcastReceiver {
    public String requestId;
    public String channelId;
    public String fromAccountId;
    public String fromRaccId;

    public final void rejectInvite() {
        RtcCallManager rtcCallManager = RtcCallManager.getInstance();
        // Rejects only when the request, channel and caller account ids are all non-empty. The
        // caller's raccid is passed as it is and may be null.
        if (!TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(fromAccountId)) {
            rtcCallManager.rejectCall(new InviteParamBuilder(channelId, fromAccountId, requestId), fromRaccId, null);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The fields are overwritten on every broadcast, so rejectInvite always uses the latest
        // intent's ids.
        requestId = intent.getStringExtra("invent_requestId");
        channelId = intent.getStringExtra("invent_channelId");
        fromAccountId = intent.getStringExtra("invent_fromAccountId");
        fromRaccId = intent.getStringExtra("invent_from_raccid");
        // Any other action only records the ids.
        if (action.equals("agora_notification_cancelled")) {
            CallSoundPlayer.getInstance().stop();
            rejectInvite();
        }
    }
}
