/*
 * Turns incoming IM messages into alerts: a system notification while the app is in the
 * background, or a temporary banner over the current activity while it is in the foreground. Its
 * activity lifecycle callbacks count started activities to derive inBackground and remember the
 * last resumed activity, and the message observer reads both. Each eligible message goes from the
 * observer to a user-info lookup, then an avatar download, and only then to the background or
 * foreground branch. Foreground banners are throttled to one per 15 seconds through
 * lastNotifyTime, and screens in ignoredActivities suppress them.
 */
package app.im;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.MyApplication;
import com.renmeza.module_chat.activity.FakeVideoActivity;
import com.renmeza.module_chat.activity.FakeVideoCoverPlayActivity;
import com.renmeza.module_chat.activity.SocialContactActivity;
import com.renmeza.module_chat.databinding.ChatNotifyMsgLayoutBinding;
import com.renmeza.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.renmeza.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.renmeza.module_common.activity.WebActivity;

import app.attachment.CallAttachment;
import app.attachment.CoverVideoAttachment;
import app.common.AudioFocusManager;
import app.common.ColorUtils;
import app.common.SessionInfoFetcher;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import state.ConnectionState;
import com.renmeza.module_base.R;
import router.Router;
import app.session.ImageOptions;
import app.session.SessionManager;
import app.session.UserInfoManager;
import model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IncomingMessageNotifier implements Application.ActivityLifecycleCallbacks {
    public static IncomingMessageNotifier instance = null;

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; only the moves between 0 and 1
     * flip inBackground.
     */
    public int startedActivityCount = 0;
    /**
     * Starts false, so before any activity has started the app counts as foreground.
     */
    public boolean inBackground;
    /**
     * Set on each resume and cleared only when that same activity is destroyed, so it can still
     * point to a stopped activity while the app is in the background.
     */
    public Activity currentActivity;

    /**
     * Matched by exact class with ==, so a subclass of a listed activity does not match.
     */
    public List<Class<?>> ignoredActivities = new ArrayList<>();

    public NotificationManager notificationManager;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // 记录上次通知时间
    public long lastNotifyTime = 0;
    // 通知间隔时间（毫秒）
    public final int notifyIntervalMs;

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static IncomingMessageNotifier getInstance() {
        if (instance == null) {
            synchronized (IncomingMessageNotifier.class) {
                if (instance == null) {
                    instance = new IncomingMessageNotifier();
                }
            }
        }
        return instance;
    }

    public IncomingMessageNotifier() {
        notifyIntervalMs = 15 * 1000;

        // Both steps run in the constructor, so the first getInstance call needs
        // MyApplication.getInstance() and the router to be usable already.
        initNotificationManager();
        initIgnoredActivities();
    }

    public final void initIgnoredActivities() {
        // 不需要显示通知的界面
        ignoredActivities.add(SocialContactActivity.class);
        ignoredActivities.add(SocialContactAudioActivity.class);
        ignoredActivities.add(SocialContactVideoActivity.class);
        ignoredActivities.add(FakeVideoActivity.class);
        ignoredActivities.add(FakeVideoCoverPlayActivity.class);

        // 支付相关界面
        RouteMeta routeMeta = Router.getInstance().getRouteMeta("/user/login/vip/activity");
        if (routeMeta != null) {
            ignoredActivities.add(routeMeta.getDestination());
        }

        routeMeta = Router.getInstance().getRouteMeta("/user/login/diamond/activity");
        if (routeMeta != null) {
            ignoredActivities.add(routeMeta.getDestination());
        }

        routeMeta = Router.getInstance().getRouteMeta("/user/pay/activity");
        if (routeMeta != null) {
            ignoredActivities.add(routeMeta.getDestination());
        }

        ignoredActivities.add(WebActivity.class);
    }

    public final void initNotificationManager() {
        notificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }

            // With no resumed activity recorded yet, the whole batch is dropped, even in the
            // background.
            if (currentActivity == null) {
                return;
            }

            // 如果不在后台且当前是忽略列表中的Activity，则不显示通知
            if (!inBackground) {
                // The check covers the whole batch: while an ignored screen is in front, every
                // message in it is dropped.
                for (Class<?> cls : ignoredActivities) {
                    if (cls == currentActivity.getClass()) {
                        return;
                    }
                }
            }

            // Each remaining message starts its own asynchronous lookup, so a batch of three text
            // messages can produce three system notifications in the background.
            for (IMMessage message : messages) {
                MsgAttachment attachment = message.getAttachment();
                // 忽略视频和通话消息
                if (attachment instanceof CallAttachment || attachment instanceof CoverVideoAttachment) {
                    continue;
                }

                fetchSessionAndNotify(message);
            }
        }
    };

    public final void fetchSessionAndNotify(final IMMessage message) {
        SessionInfoFetcher fetcher = SessionInfoFetcher.getInstance();
        // The user info for the message's session id arrives in the lambda, possibly later, and
        // drives every step that follows.
        fetcher.fetchInfo(message.getSessionId(), MyApplication.getInstance(), null, info -> {
            loadAvatarThenNotify(message, info);
        });
    }

    private void loadAvatarThenNotify(final IMMessage message, final UserInfo info) {
        // A missing user info drops the message without any alert.
        if (info == null) return;

        // The avatar is first downloaded to a local file at 80×80, so either branch can load it
        // again without fetching the URL.
        Glide.with(MyApplication.getInstance())
                .asFile()
                .load(info.getAvatar())
                .override(80, 80)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // inBackground is read when the download finishes, not when the message
                        // arrived. Only onResourceReady leads to an alert, so a failed download
                        // shows nothing.
                        if (inBackground) {
                            showSystemNotification(message, info, resource);
                        } else {
                            tryShowInAppBanner(message, info, resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    public final void showSystemNotification(IMMessage message, UserInfo info, File avatarFile) {
        Intent launchIntent = createLaunchIntent(message);

        PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code equals notificationId, the same value later passed to notify, so
            // PendingIntents for different ids stay separate and FLAG_UPDATE_CURRENT only
            // refreshes one with the same id. FLAG_IMMUTABLE exists from API 23.
            contentIntent = PendingIntent.getActivity(MyApplication.getInstance(), notificationId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(MyApplication.getInstance(), notificationId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String content = info.getName();
        // The text comes from NimMessageUtils using type, attachment and content, the same helper
        // used by the banner and by the SDK notifier customization.
        String text = NimMessageUtils.getNotificationText(message.getMsgType(), message.getAttachment(), message.getContent());
        String ticker = content;

        NotificationCompat.Builder builder = createBuilder(contentIntent, content, text, ticker, R.drawable.common_icon_logo, true, true);
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setCategory(Notification.CATEGORY_MESSAGE);
        builder.setAutoCancel(true);

        final int layoutId = getNotificationLayout();
        final RemoteViews remoteViews = new RemoteViews(MyApplication.getInstance().getPackageName(), layoutId);
        remoteViews.setTextViewText(R.id.tv_nickname, content);
        remoteViews.setTextViewText(R.id.tv_content, text);

        // A second load turns the file into a circular 80×80 bitmap, and the notification is
        // posted only once that bitmap is ready.
        Glide.with(MyApplication.getInstance())
                .asBitmap()
                .load(avatarFile)
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .override(80, 80)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        remoteViews.setImageViewBitmap(R.id.iv_head, resource);
                        builder.setContent(remoteViews);

                        Notification notification = builder.build();
                        notificationManager.notify(notificationId, notification);

                        // Raising the id after notify gives the next notification a new id, so
                        // alerts stack instead of replacing each other: 10221, then 10222.
                        notificationId++;

                        // 请求音频焦点，暂停其他音频播放，1秒后释放焦点
                        AudioFocusManager.getInstance().requestFocus(true);
                        AudioFocusManager.getInstance().pauseOthers(true);

                        mainHandler.postDelayed(() -> restoreFocus(), 1000);
                    }

                    public void restoreFocus() {
                        AudioFocusManager.getInstance().releaseFocus();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * 尝试显示应用内横幅通知
     */
    public final void tryShowInAppBanner(IMMessage message, UserInfo info, File file) {
        // Audio focus is taken before the interval check, so it happens for every foreground
        // message that reaches here, including those whose banner is then throttled.
        suppressForegroundNotifications();

        // 检查是否可以发送通知
        if (!canNotifyNow()) {
            return;
        }

        // 检查是否应该显示应用内横幅
        UserInfoManager.getInstance().fetchInfoWithoutOwner(new UserInfoManager.InfoCallback() {
            @Override
            public void onSuccess(ConnectionState connectionState) {
                if (connectionState.busy) {
                    return;
                }

                // The interval is checked again because the fetch is asynchronous and another
                // banner may have appeared after canNotifyNow passed. Example: last banner at
                // 100000 ms and now at 110000 ms gives 10000 < 15000, so this one is skipped.
                long currentTime = System.currentTimeMillis();
                // 检查是否已到达通知间隔时间
                if (currentTime - lastNotifyTime < notifyIntervalMs) {
                    // 未到达间隔时间，不显示通知
                    return;
                }

                // 检查当前Activity是否在忽略列表中
                if (currentActivity != null && !currentActivity.isDestroyed()) {
                    // This check uses the activity that is current now, which may differ from the
                    // one seen when the message arrived; a missing or destroyed activity gets no
                    // banner.
                    for (Class<?> cls : ignoredActivities) {
                        if (cls == currentActivity.getClass()) {
                            return;
                        }
                    }

                    // lastNotifyTime moves only when a banner is actually added, so skipped
                    // messages do not restart the 15-second window.
                    showInAppBanner(message, info, file);
                    // 更新上次通知时间
                    lastNotifyTime = currentTime;
                }
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    public final int getNotificationLayout() {
        // Reads the theme's colorBackground, defaulting to black when the attribute is absent;
        // recycle releases the TypedArray.
        TypedArray appearance = MyApplication.getInstance().getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int backgroundColor = appearance.getColor(0, Color.BLACK);
        appearance.recycle();
        int primaryText = Color.BLACK;

        // When ColorUtils.isSameColor judges the background equal to black, the white layout is
        // used; for any other background the black one is used.
        if (ColorUtils.isSameColor(primaryText, backgroundColor)) {
            // 下拉通知栏背景色是否和通知文本颜色一致
            return R.layout.chat_white_notification;
        } else {
            return R.layout.chat_black_notification;
        }
    }

    /**
     * Shared by all system notifications and raised after each one; it is also the PendingIntent
     * request code.
     */
    public static int notificationId = 10221;

    public final Intent createLaunchIntent(IMMessage message) {
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(message);

        Intent intent = new Intent();
        // Targets the class registered for the splash route; if that route is not found, the
        // intent gets no target class.
        RouteMeta routeMeta = Router.getInstance().getRouteMeta("/main/splash/activity");
        if (routeMeta != null && routeMeta.getDestination() != null) {
            intent.setClass(MyApplication.getInstance(), routeMeta.getDestination());
        }
        /**
         * 设置跳转到主界面时的启动模式
         */
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
        return intent;
    }

    public final boolean canNotifyNow() {
        // lastNotifyTime starts at 0, so the first call passes; after a banner at time t, calls
        // before t + 15000 ms return false.
        long currentTime = System.currentTimeMillis();
        // 检查是否已到达通知间隔时间
        return currentTime - lastNotifyTime >= notifyIntervalMs;
    }

    public final NotificationCompat.Builder createBuilder(PendingIntent pendingIntent, String contentTitle, String contentText, String tickerText, int smallIcon, boolean vibrate, boolean autoCancel) {
        // Channels exist from API 26; the channel is created on every call with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Flipped_Msg_Channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Flipped");
            channel.enableLights(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance(), NOTIFICATION_CHANNEL_ID);
        builder.setContentTitle(contentTitle).setContentText(contentText).setAutoCancel(true).setContentIntent(pendingIntent).setTicker(tickerText).setSmallIcon(smallIcon);
        return builder;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        // Each activity creation retries login while the SDK reports UNLOGIN, and only when a
        // stored user id and token are both non-empty.
        if (NIMClient.getStatus() == StatusCode.UNLOGIN) {
            String userPhone = SessionManager.getInstance().getUserId();
            String autoPass = SessionManager.getInstance().getToken();

            if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(autoPass)) {
                LoginInfo autoLoginUserInfo = new LoginInfo(userPhone, autoPass);
                NIMClient.getService(AuthService.class).login(autoLoginUserInfo);
            }
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only if the destroyed activity is the one recorded, so destroying an older
        // activity keeps the current reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivityCount++;
        if (startedActivityCount == 1) {
            inBackground = false;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivityCount--;
        // Reaching 0 means no activity is started, which this class treats as background.
        if (startedActivityCount == 0) {
            inBackground = true;
        }
    }

    private static final String NOTIFICATION_CHANNEL_ID = "Flipped_Call_Channel";

    /**
     * 当前界面不在忽略列表中时请求音频焦点
     */
    public final void suppressForegroundNotifications() {
        // This runs the same exact-class ignore check as the banner path and only takes audio
        // focus, for 1000 ms as the background path does.
        if (currentActivity != null && !currentActivity.isDestroyed()) {
            boolean canShow = true;
            for (Class<?> cls : ignoredActivities) {
                if (cls == currentActivity.getClass()) {
                    canShow = false;
                    break;
                }
            }
            if (canShow) {
                AudioFocusManager.getInstance().requestFocus(true);
                AudioFocusManager.getInstance().pauseOthers(true);
                mainHandler.postDelayed(() -> AudioFocusManager.getInstance().releaseFocus(), 1000);
            }
        }
    }

    public final void showInAppBanner(IMMessage message, UserInfo info, File file) {
        // Needs a non-null currentActivity, which tryShowInAppBanner checks first;
        // android.R.id.content is the frame holding the activity's layout, so the banner is drawn
        // over it.
        FrameLayout layout = currentActivity.findViewById(android.R.id.content);
        // Inflated with the parent for layout params but not attached, so addView below decides
        // when it appears.
        ChatNotifyMsgLayoutBinding binding = ChatNotifyMsgLayoutBinding.inflate(LayoutInflater.from(currentActivity), layout, false);
        binding.tvNickname.setText(info.getName());
        binding.tvContent.setText(NimMessageUtils.getNotificationText(message.getMsgType(), message.getAttachment(), message.getContent()));
        Glide.with(currentActivity).load(file).apply(ImageOptions.forAvatar(info.getAvatarPlaceholder())).into(binding.ivHead);

        binding.getRoot().setOnClickListener(new BannerClickListener(this, message, layout, binding));
        layout.addView(binding.getRoot());
        // Auto-dismiss after 5000 ms hides and then removes the view, and any exception is
        // swallowed.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.getRoot().setVisibility(View.GONE);
                    layout.removeView(binding.getRoot());
                } catch (Exception e) {
                }
            }
        }, 5000);
    }

    public void registerMessageObserver() {
        // Passing true registers the observer; unregisterMessageObserver passes false with the
        // same observer object.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    public void release() {
    }

    public void unregisterMessageObserver() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }
}
