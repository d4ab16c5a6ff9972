package app.im;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import app.attachment.PushActionAttachment;
import com.renmeza.module_base.R;
import router.Router;

import java.util.ArrayList;
import java.util.Map;

/**
 * Singleton that posts message notifications. attachApplication must run before any other method,
 * because application and notificationManager start out null.
 */
public class MessageNotifier {

    public static MessageNotifier instance;
    public Application application;
    public NotificationManager notificationManager;
    /**
     * Serves as both the PendingIntent request code and, once incremented, the notification id.
     * The first notification uses request code 666 and id 667. Every notification gets a new id,
     * so none replaces an earlier one.
     */
    public int notificationCounter = 666;

    public static MessageNotifier getInstance() {

        if (instance == null) {
            synchronized (MessageNotifier.class) {
                if (instance == null) {
                    instance = new MessageNotifier();
                }
            }
        }
        return instance;
    }

    public final NotificationCompat.Builder createMessageNotificationBuilder(
            PendingIntent pendingIntent,
            String title,
            String content,
            String ticker,
            int icon,
            boolean ring,
            boolean vibrate) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "passion_Call_Channel";
            String CHANNEL_NAME = "passion_Msg_Channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            mChannel.setDescription("passion");
            // The system fixes these channel settings when the channel is first created. Changing
            // vibration, lights or sound here later has no effect on an installed app.
            mChannel.enableVibration(true);
            mChannel.enableLights(true);
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, "passion_Call_Channel");

        builder.setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setTicker(ticker)
                .setSmallIcon(icon);

        int defaults = Notification.DEFAULT_LIGHTS;
        if (ring)
            defaults |= Notification.DEFAULT_SOUND;
        if (vibrate)
            defaults |= Notification.DEFAULT_VIBRATE;
        builder.setDefaults(defaults);

        return builder;
    }

    /**
     * Builds the intent for the "/main/splash/activity" route, with a message-list extra. The
     * message's attachment must be a PushActionAttachment. For action "chat", the list holds one
     * empty, read P2P message for the attachment's account. For "main", the list is empty. For any
     * other action, it holds the message itself.
     */
    public final Intent createMessageIntent(IMMessage message) {

        Intent intent = new Intent();

        PushActionAttachment attachment = (PushActionAttachment) message.getAttachment();

        ArrayList<IMMessage> messages = new ArrayList<>();
        if ("chat".equals(attachment.getAction())) {
            NIMMessage emptyMessage = MessageBuilder.createEmptyMessage(
                    attachment.getAccountId(), SessionTypeEnum.P2P, System.currentTimeMillis());
            emptyMessage.setStatus(MsgStatusEnum.read);
            messages.add(emptyMessage);
        } else if ("main".equals(attachment.getAction())) {
            messages.clear();
        } else {
            messages.add(message);
        }

        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);

        RouteMeta route = Router.getInstance().findRouteMeta("/main/splash/activity");
        if (route != null && route.getDestination() != null)
            intent.setClass(application, route.getDestination());

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    public void attachApplication(Application application) {
        this.application = application;
        notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final void showMessageNotification(Bitmap bitmap, IMMessage message) {
        String title;
        String content;

        Map<String, Object> pushPayload = message.getPushPayload();
        // The title prefers pushPayload's "pushTitle", then the sender's nick. A null title or
        // content becomes an empty string, so a present but null "pushTitle" gives an empty title.
        if (pushPayload != null && pushPayload.containsKey("pushTitle")) {
            title = (String) pushPayload.get("pushTitle");
        } else {
            title = message.getFromNick();
        }

        content = message.getPushContent();
        if (title == null) title = "";
        if (content == null) content = "";
        Intent intent = createMessageIntent(message);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code changes after every notify, so each notification keeps its own
            // extras instead of being overwritten through UPDATE_CURRENT.
            pendingIntent = PendingIntent.getActivity(application, notificationCounter, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(application, notificationCounter, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder builder = createMessageNotificationBuilder(pendingIntent,
                title, content, title, R.drawable.common_icon_logo, true, true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
        builder.setAutoCancel(true);
        if (bitmap != null)
            builder.setLargeIcon(bitmap);

        Notification notification = builder.build();
        notificationManager.notify(++notificationCounter, notification);

    }

    /**
     * Only messages with a PushActionAttachment produce a notification; all others are ignored.
     * The avatar is loaded at 80x80. If loading fails, the notification is still shown, just
     * without a large icon.
     */
    public void loadAvatarAndNotify(IMMessage message) {
        if (message.getAttachment() instanceof PushActionAttachment) {
            PushActionAttachment attachment = (PushActionAttachment) message.getAttachment();
            Glide.with(application).asBitmap().load(attachment.getAvatarUrl())
                    .override(80, 80)
                    .into(new CustomTarget<Bitmap>() {
                        // Nothing to release here, because the bitmap is only used while the
                        // notification is built.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            showMessageNotification(null, message);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            showMessageNotification(resource, message);
                        }
                    });
        }
    }

}
