/*
 * Bridge object whose @JavascriptInterface methods a WebView page can call. It hands out the API
 * base URL, the user agent and, for pages on the API server only, the session token. It also shows
 * five kinds of toast, opens router pages or an external browser, and finishes or redirects the
 * host activity. Bridge methods run off the main thread, so each one that touches UI or the
 * WebView hands work to activity.runOnUiThread. The toast, navigation and back methods return
 * without waiting for that work. @Keep holds the method names through code shrinking, which the
 * page's calls rely on.
 */
package com.renmeza.module_common.tools;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.FutureTask;

import com.renmeza.module_base.MyApplication;
import com.renmeza.module_common.activity.WebActivity;

import com.renmeza.module_base.R;

import router.Router;

import app.session.SessionManager;

import constant.ApiConfig;

import useragent.UserAgentProvider;

import toast.ToastUtils;

public class JsTools {

    /**
     * Host activity: it supplies the UI thread and the context for routing and browser intents,
     * and it is what the back calls finish.
     */
    public FragmentActivity activity;
    /**
     * Read only by getToken, to learn the loaded page's address.
     */
    public WebView webView;


    public JsTools(FragmentActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface     //不能少
    @Keep
    public String getApiUrl() {
        return ApiConfig.apiUrl;
    }

    @JavascriptInterface     //不能少
    @Keep
    public String getToken() {
        // Only a page of the app's own server gets the session token. The page's address is read
        // on the main thread, where the WebView lives.
        FutureTask<String> page = new FutureTask<>(webView::getUrl);
        // getUrl has to run on the UI thread; page.get() below blocks this bridge thread until it
        // has run.
        activity.runOnUiThread(page);
        try {
            Uri pageUri = Uri.parse(page.get()), server = Uri.parse(ApiConfig.apiUrl);
            // Scheme and authority (host plus any port) must both match apiUrl. An https page on
            // the same host and port gets the token, while an http page or another port gets null.
            if (server.getScheme().equals(pageUri.getScheme()) && server.getAuthority().equals(pageUri.getAuthority())) {
                return SessionManager.getInstance().getToken();
            }
        } catch (Exception e) {
        }
        // A mismatch, a null page address, or an exception while waiting or parsing all end here
        // with null.
        return null;
    }

    @JavascriptInterface     //不能少
    @Keep
    public String getUA() {
        return UserAgentProvider.getInstance().getUserAgent();
    }

    @JavascriptInterface     //不能少
    @Keep
    public boolean showToast(final String msg) {
        // The true result reaches the page at once, before the toast is shown; the other toast
        // methods behave the same.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.normal(MyApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
        return true;
    }

    @JavascriptInterface     //不能少
    @Keep
    public boolean showToastSuccess(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.success(MyApplication.getInstance().getApplicationContext(), msg).show();
            }
        });
        return true;
    }

    @JavascriptInterface     //不能少
    @Keep
    public boolean showToastWarning(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.warning(MyApplication.getInstance().getApplicationContext(), msg).show();
            }
        });
        return true;
    }

    @JavascriptInterface     //不能少
    @Keep
    public boolean showToastError(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.error(MyApplication.getInstance().getApplicationContext(), msg).show();
            }
        });
        return true;
    }

    @JavascriptInterface     //不能少
    @Keep
    public boolean showToastInfo(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.info(MyApplication.getInstance().getApplicationContext(), msg).show();
            }
        });
        return true;
    }


    @JavascriptInterface     //不能少
    @Keep
    public boolean async(String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.info(activity, activity.getString(R.string.common_version_low_prompt)).show();
            }
        });
        return true;
    }

    @JavascriptInterface     //不能少 打开内部页面
    @Keep
    public boolean openActivity(String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page's string is parsed as a Uri and resolved by the router; a Uri with no
                // route ends in the degrade service's warning toast.
                Router.getInstance().buildUri(Uri.parse(url))
                        .navigation(activity);
            }
        });
        return true;
    }

    @JavascriptInterface  // 打开外部浏览器
    @Keep
    public int openBrowsable(String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);  //定义一个打开连接的意图
                intent.addCategory(Intent.CATEGORY_BROWSABLE);  //要求动作属性
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);  //开启新任务并授予 URI 读取权限
                try {
                    // First try one explicit browser activity; if it is absent, startActivity
                    // throws and the catch retries.
                    intent.setClassName("com.android.chrome",
                            "com.google.android.apps.chrome.IntentDispatcher");
                    activity.startActivity(intent); //尝试打开谷歌浏览器
                } catch (Exception e) {
                    // no Chrome: any browser opens the link
                    intent.setComponent(null);
                    try {
                        // If no app handles the intent either, the failure is swallowed and the
                        // page is not told.
                        activity.startActivity(intent);
                    } catch (Exception e2) {
                    }
                }
            }
        });

        // Returns 1 before the posted work runs, so the value does not report whether a browser
        // opened.
        return 1;
    }

    @JavascriptInterface  // 设置支付状态
    @Keep
    public void setPayStatus(String val) {

    }


    @JavascriptInterface  // 回掉时
    @Keep
    public void backByJS() {
        // 处理回退逻辑
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Back from the page closes the whole host activity, not a step in WebView
                // history.
                activity.finish();
            }
        });

    }

    @JavascriptInterface  // 回掉时
    @Keep
    public void backWithPayStatus(String payStatus) {
        // Same effect as backByJS.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @JavascriptInterface  // 打开其他 upi
    @Keep
    public void otherUpi() {
        activity.runOnUiThread(()-> openUpiPayment());
    }

    private void openUpiPayment() {
        // With any host other than a WebActivity this call does nothing.
        if (activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            webActivity.openUpiPayment();
        }
    }

}
