package helper;

import android.text.TextUtils;

import com.renmeza.module_common.api.DefaultCallback;

import api.ApiClient;
import request.HangUpRequest;
import bean.SuccessBool;
import response.ApiResponse;

/**
 * Tells the server that this user hung up the call on a channel (billing stops there).
 */
public class HangUpReporter {
    public static void report(String channelName) {
        // A null or empty channel name sends nothing to the server.
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        // The request is fire and forget: the default callback takes the answer, and failures are
        // not retried.
        ApiClient.hangUp(new HangUpRequest(channelName), new DefaultCallback<ApiResponse<SuccessBool>>());
    }
}
