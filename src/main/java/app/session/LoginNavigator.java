package app.session;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import router.Router;

/**
 * Opens a link the server hands out (a pay or offer page): in the app's web page, or in an outside
 * app (browser, pay app) when external.
 */
public class LoginNavigator {

    public static void navigate(Activity activity, String link, boolean external) {
        if (external) {
            // Throws ActivityNotFoundException when no app handles the link.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } else {
            // The link reaches the web page route as its "url" extra.
            Router.getInstance().build("/common/web/activity").withString("url", link).navigation(activity);
        }
    }
}
