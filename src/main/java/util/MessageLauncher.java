package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import router.Router;

/**
 * Opens a link of a team message: outside the app in the browser, inside in the web page screen.
 */
public class MessageLauncher {
    public static void open(Context context, String url, boolean external) {
        // A null or empty link opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (external) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the caller pass a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // The link travels as the "url" string extra of the web page route.
            Router.getInstance().build("/common/web/activity").withString("url", url).navigation(context);
        }
    }
}
