package app.im;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.MyApplication;
import com.renmeza.module_chat.activity.FakeVideoActivity;
import com.renmeza.module_chat.activity.FakeVideoCoverPlayActivity;
import com.renmeza.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.renmeza.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.renmeza.module_common.activity.WebActivity;

import app.attachment.CallAttachment;
import app.attachment.CoverVideoAttachment;
import router.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Tracks how many activities are started and which one is resumed, and turns received call and
 * cover-video messages into call screens. The counters change only while this object is registered
 * for activity lifecycle callbacks.
 */
public class SessionTracker implements Application.ActivityLifecycleCallbacks {

    public static SessionTracker instance;
    public int startedActivityCount = 0;
    public boolean inBackground;
    public NotificationManager notificationManager;
    public List<Class<?>> skipActivities = new ArrayList<>();
    public Activity currentActivity;

    /**
     * Handling needs a resumed activity. Messages are dropped before any activity resumes and
     * after the current one is destroyed.
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) return;

            if (currentActivity == null) return;

            // While in the foreground, calls are not shown over the skipped screens
            if (!inBackground) {
                // Compares exact classes, so a subclass of a skipped screen is not skipped. In the
                // background the skip list is ignored.
                for (Class<?> cls : skipActivities) {
                    if (cls == currentActivity.getClass()) {
                        return;
                    }
                }
            }

            for (IMMessage message : messages) {
                MsgAttachment msgAttachment = message.getAttachment();
                if (msgAttachment instanceof CallAttachment) {
                    CallAttachment callAttachment = (CallAttachment) msgAttachment;
                    // Call type 1 rings as audio, and any other value rings as video. The channel
                    // id is made up locally as millis plus 0–999, written in decimal, and both
                    // branches produce the same format.
                    if (callAttachment.getCallType() == 1) {
                        CallLauncher.launchIncomingCallDelayed(
                                message,
                                message.getFromAccount(),
                                String.valueOf(ChannelType.AUDIO.getValue()),
                                String.valueOf(System.currentTimeMillis() + new Random().nextInt(1000)),
                                callAttachment.getDuration());
                    } else {
                        CallLauncher.launchIncomingCallDelayed(
                                message,
                                message.getFromAccount(),
                                String.valueOf(ChannelType.VIDEO.getValue()),
                                System.currentTimeMillis() + new Random().nextInt(1000) + "",
                                callAttachment.getDuration());
                    }
                } else if (msgAttachment instanceof CoverVideoAttachment) {
                    // Cover-video messages go through launchCoverPlayCall, which plays the cached
                    // or resolved video.
                    CallLauncher.forwardCoverCall(
                            message,
                            message.getFromAccount(),
                            String.valueOf(System.currentTimeMillis() + new Random().nextInt(1000)));
                }
            }
        }
    };

    public static SessionTracker getInstance() {

        if (instance == null) {
            synchronized (SessionTracker.class) {
                if (instance == null) {
                    instance = new SessionTracker();
                }
            }
        }
        return instance;
    }

    public SessionTracker() {
        initNotificationManager();
        initSkipActivities();
    }

    /**
     * Route destinations are added only when the route is found. A null destination never equals
     * an activity class, so it never matches.
     */
    public final void initSkipActivities() {
        skipActivities.add(SocialContactAudioActivity.class);
        skipActivities.add(SocialContactVideoActivity.class);
        skipActivities.add(FakeVideoActivity.class);
        skipActivities.add(FakeVideoCoverPlayActivity.class);

        RouteMeta route = Router.getInstance().findRouteMeta("/user/login/vip/activity");
        if (route != null) skipActivities.add(route.getDestination());
        route = Router.getInstance().findRouteMeta("/user/login/diamond/activity");
        if (route != null) skipActivities.add(route.getDestination());
        route = Router.getInstance().findRouteMeta("/user/pay/activity");
        if (route != null) skipActivities.add(route.getDestination());

        skipActivities.add(WebActivity.class);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Background is judged by started activities, not resumed ones. When moving between this
        // app's own screens, the next activity starts before the previous one stops, so the count
        // stays above zero.
        startedActivityCount++;
        if (startedActivityCount == 1) {
            inBackground = false;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivityCount--;
        if (startedActivityCount == 0) {
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only if the destroyed activity is still the current one, since the next activity
        // may already have resumed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public final void initNotificationManager() {
        notificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void attachContext(Context context) {
    }

    public void registerMessageObserver() {
        // true registers the observer and false unregisters it; both calls pass the same instance.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    public void unregisterMessageObserver() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

}
