package translate;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_common.api.DefaultCallback;

import java.util.Locale;

import api.ApiClient;
import model.TranslateResult;
import request.TranslateRequest;
import response.ApiResponse;
import retrofit2.Response;

/**
 * Translates a text message into the device language as soon as it is made (nothing is shown);
 * the listener gets the translation, or the source text when it failed.
 */
public class MessageTranslator {

    public interface TranslateListener {
        void onTranslateFailed(IMMessage message, String sourceContent);

        void onTranslateSuccess(IMMessage message, String translatedContent);
    }

    /**
     * All the work starts in the constructor, and the object is not needed afterwards. Each
     * outcome passes the original message back so the caller can match the reply to its row.
     */
    public MessageTranslator(FragmentActivity activity, IMMessage message, TranslateListener listener) {
        String text = message.getContent();
        // Null or empty content fails synchronously, before the constructor returns, and sends no
        // request.
        if (TextUtils.isEmpty(text)) {
            listener.onTranslateFailed(message, text);
            return;
        }
        // The target is only the language code, with no region. For example, a zh-CN device sends
        // "zh".
        ApiClient.translate(activity, new TranslateRequest(text, Locale.getDefault().getLanguage()),
                new DefaultCallback<ApiResponse<TranslateResult>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<TranslateResult>> response) {
                        // A missing body, missing data or an empty translation all count as
                        // failure, and the source text is handed back.
                        TranslateResult result = response.body() == null ? null : response.body().getData();
                        if (result == null || TextUtils.isEmpty(result.text)) {
                            listener.onTranslateFailed(message, text);
                        } else {
                            listener.onTranslateSuccess(message, result.text);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The error code and message are dropped, so the listener sees only the
                        // source text.
                        listener.onTranslateFailed(message, text);
                    }
                });
    }
}
