package app.session;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The web page's chrome client: a page's file input opens the system picker, whose result the
 * activity hands back through handleActivityResult.
 */
public class ChromeClient extends WebChromeClient {
    public static final int FILE_CHOOSER_REQUEST = 1001;

    private final Activity activity;
    private ValueCallback<Uri[]> filePathCallback;

    public ChromeClient(Activity activity, WebView webView) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // WebView waits for an answer on each callback, so a pending one is answered with null
        // (cancelled) before the new chooser takes its place.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
            return true;
        } catch (ActivityNotFoundException e) {
            filePathCallback = null;
            return false;
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes belong to the activity. The callback is answered once and then
        // dropped.
        if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
            // parseResult gives null when the picker was cancelled.
            filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }
}
