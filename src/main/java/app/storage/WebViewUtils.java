/*
 * A static helper that always throws a RuntimeException carrying the localized low-version prompt;
 * the constructor throws to stop instances.
 */
package app.storage;

import android.content.Context;
import android.webkit.JsPromptResult;

import com.renmeza.module_base.R;

public class WebViewUtils {

    public WebViewUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void throwVersionLow(Context context, String url, JsPromptResult result) throws NullPointerException {
        throw new RuntimeException(context.getString(R.string.common_version_low_prompt));
    }
}
