package app.session;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web page's client: web addresses load in the page; other schemes (upi://, intent://,
 * tel:, ...) go to the app that handles them.
 */
public class WebClient extends WebViewClient {
    private final Activity activity;

    public WebClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // false lets the WebView load web addresses itself.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // no app for this scheme: the page stays as it is
        }
        // true for every other scheme, whether an app was found or not, so the WebView never tries
        // to load it.
        return true;
    }
}
