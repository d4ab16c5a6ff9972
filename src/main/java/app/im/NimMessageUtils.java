/*
 * Handles the app's IM messages in three ways: it builds preview text for notifications, supplies
 * the filter the SDK consults for each incoming message, and localizes the SDK's status-bar
 * strings. registerMessageFilter hands filterMessage to MsgService. For each message,
 * filterMessage may show a notification, post EventBus events, log analytics or reinsert the
 * message under another sender before returning whether to filter it. registerLocaleReceiver
 * pushes the strings once and registers the shared receiver, so each later locale change runs
 * updateNimStrings again. getNotificationText reads its strings from resources through
 * MyApplication.
 */
package app.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.attachment.AnalyticsAttachment;
import app.attachment.AnswerAttachment;
import app.attachment.CallAttachment;
import app.attachment.GiftAttachment;
import app.attachment.GiftListAttachment;
import app.attachment.LocationAttachment;
import app.attachment.PhotoAttachment;
import app.attachment.PictureReviewAttachment;
import app.attachment.PushActionAttachment;
import app.attachment.QuestionAttachment;
import app.attachment.CoverVideoAttachment;
import com.renmeza.module_base.R;
import org.greenrobot.eventbus.EventBus;
import event.PurchaseEvent;
import event.FilteredMessageEvent;
import app.analytics.AnalyticsTracker;

public class NimMessageUtils {

    /**
     * Held as one static instance, and this is the object that registerLocaleReceiver registers.
     */
    public static final BroadcastReceiver localeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a locale change triggers a refresh; any other action is ignored.
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)){
                refreshNimStrings(context);
            }
        }
    };

    /**
     * Built-in types are checked first. The text and tip types return content as given, and a
     * notification returns an empty string. All other types, including custom ones, are resolved
     * from the attachment's class.
     */
    public static String getNotificationText(MsgTypeEnum msgType, MsgAttachment attachment, String content) {
        Context context = MyApplication.getInstance();
        if (msgType == MsgTypeEnum.text || msgType == MsgTypeEnum.tip) {
            return content;
        } else if (msgType == MsgTypeEnum.image) {
            return context.getResources().getString(R.string.pictureMSG);
        } else if (msgType == MsgTypeEnum.video) {
            return context.getResources().getString(R.string.videoMSG);
        } else if (msgType == MsgTypeEnum.audio) {
            return context.getResources().getString(R.string.audioMSG);
        } else if (msgType == MsgTypeEnum.notification) {
            return "";
        } else {
            // The unknown-message string remains when the attachment is null or matches none of
            // the classes below.
            String s = context.getString(R.string.unknownMSG);
            if (attachment instanceof QuestionAttachment) {
                // Questions and answers show the attachment's own text rather than a resource
                // string.
                s = ((QuestionAttachment) attachment).getQuestion();
            } else if (attachment instanceof AnswerAttachment) {
                s = ((AnswerAttachment) attachment).getAnswer();
            } else if (attachment instanceof GiftAttachment) {
                s = context.getString(R.string.giftMSG);
            } else if (attachment instanceof CallAttachment) { //音视频
                int callType = ((CallAttachment) attachment).getCallType();
                // Only a call type of 1 selects the voice string; every other value, including 0,
                // falls to the video string.
                if (callType == 1) {//对方发起语音通话、视频通话
                    s = context.getString(R.string.voice_chatMSG);
                } else {
                    s = context.getString(R.string.video_chatMSG);
                }

            } else if (attachment instanceof PhotoAttachment) { //照片
                s = context.getString(R.string.pictureMSG);
            } else if (attachment instanceof NetCallAttachment) { //音视频
                int callType = ((NetCallAttachment) attachment).getType();
                // Here the type is compared with ChannelType.AUDIO's value instead of a literal;
                // anything else counts as video.
                if (callType == ChannelType.AUDIO.getValue()) {//对方发起语音通话、视频通话
                    s = context.getString(R.string.voice_chatMSG);
                } else {
                    s = context.getString(R.string.video_chatMSG);
                }
            } else if (attachment instanceof GiftListAttachment) { //索要礼物
                s = context.getString(R.string.msg_requestGift);
            } else if (attachment instanceof LocationAttachment) {
                s = context.getString(R.string.mapStrategy);
            } else if (attachment instanceof PictureReviewAttachment) {
                s = context.getString(R.string.message_unlock_pic_success);
            }else if (attachment instanceof CoverVideoAttachment) {
                // A cover video reuses the video-chat string.
                s = context.getString(R.string.video_chatMSG);
            }
            return s;
        }

    }

    /**
     *
     * 网易云信消息过滤
     *
     */
    public static boolean filterMessage(IMMessage message) {
        // A true result tells the SDK to filter the message. The attachment checks run first, so a
        // matching attachment can return before the isFilter extension is ever consulted.
        MsgAttachment attachment = message.getAttachment();
        Map<String, Object> map = message.getRemoteExtension();
        boolean filterPushMsg = false;
        if (null != attachment) {
            if (attachment instanceof PushActionAttachment) {
                PushActionAttachment attach = (PushActionAttachment) message.getAttachment();
                String pushType = attach.getPushType();
                // For push type "2", the app shows its own notification with the avatar and
                // filters the message. Other push types continue to the later checks.
                if ("2".equals(pushType)) {
                    MessageNotifier.getInstance().loadAvatarAndNotify(message);
                    return true;
                }
            }else if(attachment instanceof GiftListAttachment){ // 礼物列表
                Map<String, Object> content = message.getRemoteExtension();
                // The message is filtered only when fromType is the string "2" (case-insensitive).
                // Otherwise it falls through to the checks below.
                if (content != null && content.containsKey("fromType")) {
                    String fromType = (String) content.get("fromType");
                    if ("2".equalsIgnoreCase(fromType)) {
                        return true;
                    }
                }
            }else if (attachment instanceof AnalyticsAttachment){
                try {
                    AnalyticsAttachment analyticsAttachment = (AnalyticsAttachment) attachment;
                    AnalyticsTracker.getInstance().logConditionalEvent(analyticsAttachment.getName(), analyticsAttachment.getProperty(), analyticsAttachment.isBranch(), analyticsAttachment.isFirebase());

                    // A PurchaseEvent is posted for every analytics attachment, whether or not
                    // AppsFlyer data is sent.
                    EventBus.getDefault().post(new PurchaseEvent());
                    // 是否上传af数据
                    if (analyticsAttachment.getAfInApp()){

                        final String af_purchase = "af_purchase";
                        Map<String, Object> eventValues = new HashMap<String,Object>();
                        // These casts expect goods_id to be a String, goods_type an Integer and
                        // value a Double. A mismatch throws ClassCastException, which is caught
                        // below, so the AppsFlyer event is skipped. The currency is always USD.
                        String pid = (String) analyticsAttachment.getProperty().get("goods_id");
                        Integer contentType = (Integer) analyticsAttachment.getProperty().get("goods_type");
                        eventValues.put(AFInAppEventParameterName.REVENUE, (Double)analyticsAttachment.getProperty().get("value"));
                        eventValues.put(AFInAppEventParameterName.CONTENT_TYPE, contentType);
                        eventValues.put(AFInAppEventParameterName.CONTENT_ID, pid);
                        eventValues.put(AFInAppEventParameterName.CURRENCY, "USD");

                        AppsFlyerLib.getInstance().logEvent( MyApplication.getInstance() , af_purchase, eventValues);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }

        // isFilter must be exactly the string "1". Subscribers receive the message through a
        // FilteredMessageEvent, and the message is then filtered.
        if (null != map && map.containsKey("isFilter") && TextUtils.equals("1",(String)map.get("isFilter"))){
            EventBus.getDefault().post(new FilteredMessageEvent(message));
            return true;
        }

        // The whole message is serialized once; that JSON is used both for the rAccId search and
        // for rebuilding the message.
        String msgStrCallback = MessageBuilder.convertMessageToJson(message);
        // Net-call messages are filtered outright unless the remote extension holds rAccId; with
        // it, they go on to the rewrite below.
        if (attachment != null && attachment instanceof NetCallAttachment){
            if (map == null || !map.containsKey("rAccId")){
                return true;
            }
        }
        // 含 rAccId 的消息以 rAccId 为发送方重新插入本地
        if (msgStrCallback.contains("rAccId")){
            try {
                JSONObject msgCallJson = new JSONObject(msgStrCallback);
                String attachmentStr = msgCallJson.optString("15");
                if (!TextUtils.isEmpty(attachmentStr)){
                    JSONObject attachmentJson = new JSONObject(attachmentStr);
                    String rAccId = attachmentJson.optString("rAccId");
                    if (!TextUtils.isEmpty(rAccId)){
                        // The sender is changed on the original object, and keys "1" and "2" in
                        // the JSON are both set to rAccId. The extension under "16" also gets sId
                        // = rAccId and is stored back as a string.
                        message.setFromAccount(rAccId);
                        msgCallJson.put("1",rAccId);
                        msgCallJson.put("2",rAccId);
                        String rExtension16 = msgCallJson.optString("16");
                        if (!TextUtils.isEmpty(rExtension16)){
                            JSONObject rExtension16Json = new JSONObject(rExtension16);
                            rExtension16Json.put("sId",rAccId);
                            msgCallJson.put("16",rExtension16Json.toString());
                        }
                        // The rebuilt copy is inserted locally with rAccId as the session. Because
                        // the original is filtered, only the copy remains.
                        IMMessage callMessage = MessageBuilder.createFromJson(msgCallJson.toString());
                        NIMClient.getService(MsgService.class).insertLocalMessage(callMessage,rAccId);
                        return true;
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is logged, and the message is not filtered.
                e.printStackTrace();
            }
        }

        // No earlier branch matched, so the message passes through unfiltered.
        return filterPushMsg;
    }

    /**
     * 注册多语言变化监听器
     */
    public static void registerLocaleReceiver(Context context) {
        //初始化参数
        updateNimStrings(context);

        //注册语言变化监听
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        // The strings are pushed before this registration, so the SDK has localized text even if
        // no locale change ever arrives.
        context.registerReceiver(localeChangeReceiver, filter);
    }

    /**
     * A fresh NimStrings is built on each call and filled from the current locale's resources.
     * Fields not set here keep NimStrings' own defaults.
     */
    public static void updateNimStrings(Context context){
        NimStrings nimStrings = new NimStrings();
        //初始化多语言
        nimStrings.status_bar_multi_messages_incoming = context.getString(R.string.multi_msg_incoming);
        nimStrings.status_bar_image_message = context.getString(R.string.image_msg);
        nimStrings.status_bar_audio_message = context.getString(R.string.audio_msg);
        nimStrings.status_bar_custom_message = context.getString(R.string.custom_msg);
        nimStrings.status_bar_file_message = context.getString(R.string.file_msg);
        nimStrings.status_bar_location_message = context.getString(R.string.location_msg);
        nimStrings.status_bar_notification_message = context.getString(R.string.notification_msg);
        nimStrings.status_bar_ticker_text = context.getString(R.string.ticker_text);
        nimStrings.status_bar_unsupported_message = context.getString(R.string.unsupported_msg);
        nimStrings.status_bar_video_message = context.getString(R.string.video_msg);
        nimStrings.status_bar_hidden_message_content = context.getString(R.string.hidden_msg_content);

        NIMClient.updateStrings(nimStrings);
    }

    /**
     * 刷新多语言文字
     */
    public static void refreshNimStrings(Context context){
        // This only delegates, so a locale change rebuilds every string just as the first call
        // did.
        updateNimStrings(context);
    }

    /**
     * 注册消息过滤器
     */
    public static void registerMessageFilter() {
        // Each message the SDK passes in is decided by filterMessage.
        NIMClient.getService(MsgService.class).registerIMMessageFilter(message ->
                filterMessage(message)
        );

    }





}
