package app.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.renmeza.module_base.MyApplication;
import com.renmeza.module_chat.rtc_features.rtc.RTCBroadcastReceiver;

import com.renmeza.module_base.R;
import app.rtc.RuntimeManager;

/**
 * Builds the incoming-call notification and the broadcast sent when it is dismissed.
 */
public class CallNotificationFactory {

    /**
     * The dismiss broadcast goes to RTCBroadcastReceiver and carries the same request, channel and
     * caller extras as the call intent. Request code 0 with UPDATE_CURRENT means every dismiss
     * intent shares one PendingIntent, since intent matching ignores extras. A newer call
     * therefore overwrites the extras of an earlier one.
     */
    public static PendingIntent createCallDismissIntent(
            String requestId,
            String fromAccountId,
            String callType,
            String channelId) {

        Intent intent = new Intent(MyApplication.getInstance(), RTCBroadcastReceiver.class);
        intent.setAction("agora_notification_cancelled");

        intent.putExtra("invent_requestId", requestId);
        intent.putExtra("invent_channelId", channelId);
        intent.putExtra("invent_fromAccountId", fromAccountId);

        // FLAG_IMMUTABLE exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getBroadcast(
                    MyApplication.getInstance(),
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getBroadcast(
                    MyApplication.getInstance(),
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public static Notification buildCallNotification(
            Intent intent,
            String requestId,
            String fromAccountId,
            String callType,
            String channelId) {

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The fixed request code 1125 with UPDATE_CURRENT likewise makes a newer call's extras
            // replace those of a pending call intent for the same activity class.
            pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(),
                    1125,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(),
                    1125,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String callYou = MyApplication.getInstance().getString(R.string.you_has_call);
        String contentTitle = requestId + ":" + MyApplication.getInstance().getString(R.string.net_call);
        String ticker = requestId + " " + callYou;
        int icon = R.drawable.common_icon_logo;
        NotificationCompat.Builder builder = createCallNotificationBuilder(
                pendingIntent,
                callYou,
                contentTitle,
                ticker,
                icon,
                true,
                true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCategory(NotificationCompat.CATEGORY_CALL);
        // The full-screen intent lets the call screen open directly when the device is locked.
        // Otherwise the system may show it as a heads-up notification.
        builder.setFullScreenIntent(pendingIntent, true);
        builder.setAutoCancel(true);
        builder.setDeleteIntent(createCallDismissIntent(requestId, fromAccountId, callType, channelId));
        RemoteViews remoteViews = new RemoteViews(MyApplication.getInstance().getPackageName(), R.layout.chat_layout_call);
        builder.setContent(remoteViews);
        return builder.build();
    }

    public static NotificationCompat.Builder createCallNotificationBuilder(
            PendingIntent pendingIntent,
            String title,
            String content,
            String ticker,
            int icon,
            boolean ring,
            boolean vibrate) {

        // The channel id must match the one given to the builder below. On Android 8 and above,
        // the channel's settings take precedence over setDefaults and setPriority. Creating an
        // existing channel again does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "Passion_Call_Channel";
            String CHANNEL_NAME = "Passion_Msg_Channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            mChannel.setDescription("Passion");
            if (RuntimeManager.getInstance().getNotificationManager() != null) {
                RuntimeManager.getInstance().getNotificationManager().createNotificationChannel(mChannel);
            }
        }

        // "Passion_Call_Channel" differs only in case from MessageNotifier's
        // "passion_Call_Channel", so the two are separate channels.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance(), "Passion_Call_Channel");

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

}
