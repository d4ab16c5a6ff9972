/*
 * Asks the server for a chat session and then opens the audio or video call screen, or sends the
 * user to a purchase page. requestChat checks the voice flag and maps VOICE_CHAT or VIDEO_CHAT to
 * the request's chat type. On a reply with canChat it passes the returned channel name and coin
 * price through startChatPage to openChatPage. openChatPage fills a ChatParams from the UserInfo
 * and starts the matching activity. Empty data and request errors only show a retry toast.
 */
package rtc;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.renmeza.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.renmeza.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.renmeza.module_common.api.DefaultCallback;

import model.UserInfo;
import model.ChatParams;
import retrofit2.Response;
import config.AppConfig;
import request.ChatRequest;
import toast.ToastUtils;
import com.renmeza.module_base.R;
import router.Router;
import api.ApiClient;
import response.ApiResponse;
import bean.ChatSession;

public class ChatLauncher {
    public static final int VIDEO_CHAT = 1;
    public static final int VOICE_CHAT = 2;

    public static void requestChat(LifecycleOwner lifecycleOwner, Context mContext, UserInfo item, int videoOrVoice) {
        if (!AppConfig.voiceEnabled) {
            ToastUtils.show(R.string.can_not_recorder_voice);
            return;
        }
        // Any value other than the two constants leaves chatType null, and the request is still
        // sent with that null type.
        String chatType = null;
        if (videoOrVoice == VOICE_CHAT) {
            chatType = "voiceChat";
        } else if (videoOrVoice == VIDEO_CHAT) {
            chatType = "videoChat";
        }
        ApiClient.requestChatSession(lifecycleOwner, new ChatRequest(item.getUserId(), chatType), new DefaultCallback<ApiResponse<ChatSession>>(mContext) {
            @Override
            public void onSuccess(Response<ApiResponse<ChatSession>> response) {
                super.onSuccess(response);
                // A reply without data counts as a failed request, so nothing opens and the user
                // is asked to try again.
                if (response.body().getData() == null) {
                    ToastUtils.show(R.string.net_error_click_again);
                    return;
                }
                // These keep their null and 0 defaults when channelName is empty, so openChatPage
                // falls back to the user's own id and coin value.
                String requestId = null;
                String userId = null;
                long price  = 0;
                if(!TextUtils.isEmpty(response.body().getData().channelName)){
                    userId = item.getUserId();
                    requestId = response.body().getData().channelName;
                    price  = response.body().getData().coins;
                }
                // canChat is checked first. Otherwise, when diamonds are needed, only a missing
                // hasDiamond routes to the diamond page. Every other reply routes to the VIP page.
                if (response.body().getData().canChat) {
                    startChatPage(mContext,videoOrVoice,item,requestId,userId,price);
                } else if(response.body().getData().needDiamond){
                    if(!response.body().getData().hasDiamond){
                        Router.getInstance().build("/user/login/diamond/activity").navigation(mContext);
                    }
                } else {
                    Router.getInstance().build("/user/login/vip/activity").navigation(mContext);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.show(R.string.net_error_click_again);
            }
        });
    }

    /**
     * requestId goes into the chat params; when it is non-empty, userId is replaced by sessionCode.
     */
    public static void openChatPage(Context context,int videoOrVoice,UserInfo item,String requestId,String sessionCode,long price) {
        ChatParams params = new ChatParams();
        params.userId = item.getUserId();
        params.name = item.getName();
        params.avatar = item.getAvatar();
        params.country = item.getCountry();
        params.account = item.getAccount();
        // A price of 0 means the reply gave none, so the user's own coins are used: price 30 gives
        // 30, while price 0 with item coins 50 gives 50. Both values are narrowed to int.
        if(price!=0){
            params.coins = (int)price;
        }else{
            params.coins = (int)item.getCoins();
        }
        params.requestId = requestId;
        if (!TextUtils.isEmpty(requestId)) {
            params.userId = sessionCode;
        } else {
            params.userId = item.getUserId();
        }
        // Any other videoOrVoice value builds the params but opens no screen.
        if (videoOrVoice == VOICE_CHAT) {
            SocialContactAudioActivity.startAudioChat(context, params);
        }else if(videoOrVoice==VIDEO_CHAT){
            SocialContactVideoActivity.start(context, params);
        }
    }

    /**
     * requestChat passes the channel name as requestId and the user id as sessionCode.
     */
    public static void startChatPage(Context context,int videoOrVoice,UserInfo item,String requestId,String sessionCode,long price) {
        // Kept as the entry point used by requestChat; all the work is done in openChatPage.
        openChatPage(context, videoOrVoice, item, requestId,sessionCode,price);
    }
}
