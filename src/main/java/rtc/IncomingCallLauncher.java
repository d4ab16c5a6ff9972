package rtc;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.renmeza.module_base.MyApplication;
import com.renmeza.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.renmeza.module_chat.rtc_features.ui.SocialContactVideoActivity;

import app.rtc.RtcCallManager;
import app.util.JsonUtils;
import invite.InviteCustomInfo;

/**
 * Opens the call screen for an invite that reaches the call manager while the app runs, with the
 * extras a call notification would carry (channel, caller, request, media channel, raccId).
 */
public class IncomingCallLauncher extends RtcEventAdapter {
    private static final IncomingCallLauncher INSTANCE = new IncomingCallLauncher();
    private boolean registered;

    public static IncomingCallLauncher getInstance() {
        return INSTANCE;
    }

    /** Listens to the call manager (which holds its listeners weakly; this one lives on). */
    public synchronized void register() {
        // This guard keeps repeated register() calls from adding the listener twice.
        if (!registered) {
            RtcCallManager.getInstance().addCallEventListener(this);
            registered = true;
        }
    }

    /**
     * Clearing the flag lets a later register() add the listener again.
     */
    public synchronized void unregister() {
        RtcCallManager.getInstance().removeCallEventListener(this);
        registered = false;
    }

    @Override
    public void onInvited(InvitedEvent event) {
        // This is the application context, since an invite can arrive with no activity in front.
        // Starting from it needs FLAG_ACTIVITY_NEW_TASK below.
        Context context = MyApplication.getInstance();
        InviteCustomInfo info = null;
        // Custom info is optional. Missing or unparsable JSON leaves info null, and the screen
        // then opens without the media channel name and raccId extras.
        try {
            info = JsonUtils.fromJson(event.getCustomInfo(), InviteCustomInfo.class);
        } catch (RuntimeException ignored) {
        }
        // Any channel type other than AUDIO opens the video screen.
        boolean audio = event.getChannelBaseInfo().getType() == ChannelType.AUDIO;
        Intent intent = new Intent(context, audio ? SocialContactAudioActivity.class : SocialContactVideoActivity.class);
        // SINGLE_TOP delivers a second invite to a call screen already on top through onNewIntent,
        // rather than stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // These keys, including their spelling, are what the call screens look up. Renaming one
        // here alone breaks the match with the notification path.
        intent.putExtra("invent_call_received", true);
        intent.putExtra("invent_channelId", event.getChannelBaseInfo().getChannelId());
        intent.putExtra("invent_fromAccountId", event.getFromAccountId());
        intent.putExtra("invent_requestId", event.getRequestId());
        if (info != null) {
            intent.putExtra("rtc_channel_name", info.rtcChannelName);
            intent.putExtra("invent_from_raccid", info.peerAccount);
        }
        context.startActivity(intent);
    }
}
