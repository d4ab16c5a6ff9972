package app.im;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_common.api.DefaultCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import event.MessageRefreshEvent;
import event.MessageSaveEvent;
import event.TextMsgWarningEvent;
import model.TextCheckResult;
import request.TextCheckRequest;
import response.ApiResponse;
import retrofit2.Response;

/**
 * Every message the app sends goes out here: through the IM client, then the open chat is told of
 * the result (MessageRefreshEvent for a row it shows, MessageSaveEvent for one sent from
 * elsewhere). Sent call records are kept for the call screens.
 */
public class MessageSender {
    private static final MessageSender INSTANCE = new MessageSender();
    /**
     * Access in cacheMessage is synchronized on this list itself.
     */
    private static final List<IMMessage> CALL_RECORDS = new ArrayList<>();

    public static MessageSender getInstance() {
        return INSTANCE;
    }

    /** Keeps a sent call-record message (the last 50). */
    public static void cacheMessage(IMMessage message) {
        synchronized (CALL_RECORDS) {
            CALL_RECORDS.add(message);
            // Capped at 50 by dropping the oldest entry. The 51st add removes index 0 and leaves
            // the size at 50.
            if (CALL_RECORDS.size() > 50) {
                CALL_RECORDS.remove(0);
            }
        }
    }

    /** A message shown in the open chat: its row is refreshed with the result. */
    public void sendMessage(IMMessage message, String sessionId, boolean resend, Activity activity) {
        deliver(message, resend, false);
    }

    public void sendImage(IMMessage message, String sessionId, boolean resend, Activity activity, File file) {
        deliver(message, resend, false);
    }

    public void sendAudio(IMMessage message, String sessionId, boolean resend, Activity activity, File file, long duration) {
        deliver(message, resend, false);
    }

    /** A message sent from outside the chat screen: an open chat with that account adds it. */
    public void send(IMMessage message, String account, boolean resend, Context context) {
        // fromOutside is true here, so the outcome is posted as MessageSaveEvent instead of
        // MessageRefreshEvent.
        deliver(message, resend, true);
    }

    /**
     * A text typed during a call: sent, then checked by the server; a warning is shown under it
     * (TextMsgWarningEvent).
     */
    public static void sendText(Activity activity, IMMessage message, String account, String text) {
        // The check starts as soon as the send is queued, not after it succeeds, so a warning can
        // arrive for a message that failed to send.
        INSTANCE.deliver(message, false, false);
        ApiClient.checkText(new TextCheckRequest(account, text), new DefaultCallback<ApiResponse<TextCheckResult>>() {
            @Override
            public void onSuccess(Response<ApiResponse<TextCheckResult>> response) {
                TextCheckResult result = response.body() == null ? null : response.body().getData();
                if (result != null && !TextUtils.isEmpty(result.warnHint)) {
                    // Keyed by the message uuid so the chat can place the hint under that row.
                    EventBus.getDefault().post(new TextMsgWarningEvent(message.getUuid(), result.warnHint));
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * A greeting sent to an account from a list or profile: the text, with the appendix (if any)
     * in the remote extension.
     */
    public void sendGreeting(Context context, String account, String name, String text, String appendix) {
        // For an empty account or text nothing is sent and no event is posted.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        if (!TextUtils.isEmpty(appendix)) {
            Map<String, Object> ext = new HashMap<>();
            ext.put("appendix", appendix);
            message.setRemoteExtension(ext);
        }
        send(message, account, false, context);
    }

    private void deliver(IMMessage message, boolean resend, boolean fromOutside) {
        NIMClient.getService(MsgService.class).sendMessage(message, resend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                done();
            }

            @Override
            public void onFailed(int code) {
                done();
            }

            @Override
            public void onException(Throwable exception) {
                done();
            }

            // All three outcomes post the same event, so the chat is told about failures as well
            // as successes.
            private void done() {
                EventBus.getDefault().post(fromOutside ? new MessageSaveEvent(message) : new MessageRefreshEvent(message));
            }
        });
    }
}
