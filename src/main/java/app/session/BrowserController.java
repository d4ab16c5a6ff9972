/*
 * Wraps one WebView that belongs to a FragmentActivity. It sets up the view with JavaScript and a
 * native bridge, sends back presses to the page history, passes pause and resume on to the view,
 * asks the user before handing a download to an outside app, and tears the view down. Call
 * setupWebView once before loading content and destroyWebView when the host is finishing. After
 * destroyWebView the webView field is null, so onPause and onResume then do nothing. The dialog
 * field holds the download prompt; it is cleared when the prompt is dismissed or fails to show.
 */
package app.session;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.renmeza.module_base.R;
import com.renmeza.module_common.tools.JsTools;
import utils.DeviceUtils;
import screen.ScreenUtils;

public class BrowserController {
    private AlertDialog dialog;
    private FragmentActivity activity;
    private WebView webView;

    public BrowserController(FragmentActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        // Runs first so the suffix is appended to the default user agent. Each call appends again,
        // so calling setupWebView twice adds the suffix twice.
        setUserAgent();

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // These three settings keep page scripts from reading files on the device and stop the
        // WebView from storing passwords or form input.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // A wide viewport combined with overview mode scales a page that is wider than the screen
        // down to fit the width on first load.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the methods of this JsTools instance through the global object
        // nativeApi. It is added after JavaScript is enabled.
        webView.addJavascriptInterface(new JsTools(activity, webView), "nativeApi");
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setupDownloadListener();
    }

    /**
     * Detaches the view before destroy(). Loading about:blank and stopping it halts any running
     * page. Clearing both clients stops later callbacks from reaching the activity. Nulling the
     * field afterwards turns the guarded lifecycle methods into no-ops.
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.clearHistory();
            try {
                ((ViewGroup) webView.getParent()).removeView(webView);
            } catch (Exception e) {
                // ignored: the view may have no parent
            }
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.clearFormData();
            webView.clearSslPreferences();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Returning true tells the caller the key was used to go back in page history. Returning false
     * lets the activity handle Back itself, for example by closing.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    private void setUserAgent() {
        // With version name 1.2.0 and version code 12, this builds the suffix "
        // PassionAndroid/1.2.0_12", with its leading space.
        String appendUa = String.format(" PassionAndroid/%s",
                DeviceUtils.getVersionName(activity) + "_" + DeviceUtils.getVersionCode(activity));
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + appendUa);
    }

    private void setupDownloadListener() {
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    // A new prompt is built only when no dialog is held. A second download that
                    // starts while the prompt is open is dropped and does not queue a second
                    // dialog.
                    if (dialog == null || !dialog.isShowing()) {
                        if (dialog == null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(activity.getString(R.string.common_alert_dialog_browser_download_prompt_title))
                                    .setMessage(activity.getString(R.string.common_alert_dialog_browser_download_prompt_content))
                                    .setPositiveButton(activity.getString(R.string.common_alert_dialog_browser_download_prompt_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setNegativeButton(activity.getString(R.string.common_alert_dialog_browser_download_prompt_confirm), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                // Opens the download URL in whichever app handles a
                                                // browsable VIEW intent. If no app handles it, the
                                                // ActivityNotFoundException is logged and nothing
                                                // else happens.
                                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                                intent.addCategory("android.intent.category.BROWSABLE");
                                                activity.startActivity(intent);
                                            } catch (ActivityNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                            dialog = builder.create();
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // The listener's parameter shadows the field, so the field is
                                    // named through the outer instance. Clearing it here allows
                                    // the next download to prompt again.
                                    BrowserController.this.dialog = null;
                                }
                            });
                            dialog.show();
                            // Widens the window to the full screen width after show(), once the
                            // dialog's window exists.
                            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                            params.width = ScreenUtils.getScreenWidth(dialog.getContext());
                            dialog.getWindow().setAttributes(params);
                        }
                    }
                } catch (Exception e) {
                    // A dialog that could not be shown is not kept, so the next download asks again.
                    dialog = null;
                }
            }
        });
    }
}
