/*
 * A screen that hosts a WebView built at runtime and loads the url passed in the intent extras.
 * Page events drive an animated progress bar, pull-to-refresh and the action bar title. onCreate
 * reads the extras, sets the layout and calls initWebView, then either restores saved WebView
 * state or loads the url. The web helper receives the pause, resume, back-key and destroy calls,
 * and payMode turns off in-page back navigation.
 */
package com.renmeza.module_common.activity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.renmeza.module_base.activity.BaseActivity;

import com.renmeza.module_base.R;

import app.session.BrowserController;
import app.session.ChromeClient;
import app.session.WebClient;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BaseWebActivity extends BaseActivity {
    public String url;
    public String title;
    public FrameLayout contentLayout;
    public WebView webView;
    public BrowserController webHelper;
    public WebClient webClient;
    public ChromeClient chromeClient;
    /**
     * These defaults are kept when the matching extra is missing, since onCreate passes each field
     * as the getBoolean default.
     */
    public boolean showProgressBar = true;
    public ProgressBar progressBar;
    public boolean refreshEnabled;
    public RefreshLayout refreshLayout;
    public boolean payMode;
    public String deepLink;

    public void loadUrl() {
        if (webView != null) {
            webView.loadUrl(url);
        }
        // refreshLayout must already have been set by initWebView. The refresh indicator closes
        // after a 1000 ms delay, whether the load came from a pull or from onCreate.
        refreshLayout.finishRefresh(1000);
    }

    public final void initWebView() {
        contentLayout = findViewById(R.id.fl_content);
        progressBar = findViewById(R.id.progressbar);
        webView = new WebView(this);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        contentLayout.addView(webView);
        // The WebView is added after the bar in the same container, so the bar is raised to stay
        // visible on top.
        progressBar.bringToFront();
        webHelper = new BrowserController(this, webView);
        webClient = new WebClient(this);

        chromeClient = new ChromeClient(this, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (showProgressBar) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Lower values are ignored so the bar never runs backwards, and a repeated 100 is
                // ignored so the fade is not restarted. For example, with the bar at 60, a report
                // of 40 returns here, while 80 animates from 60 to 80 over 500 ms.
                if (progressBar.getProgress() > newProgress) {
                    return;
                }
                if (progressBar.getProgress() == 100 && newProgress == 100) {
                    return;
                }
                ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", newProgress);
                anim.setDuration(500);
                anim.start();
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (progressBar.getProgress() == 100) {
                            Animation fadeOut = new AlphaAnimation(1f, 0f);
                            fadeOut.setDuration(500);
                            progressBar.startAnimation(fadeOut);
                            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    progressBar.setVisibility(View.GONE);
                                    // Resetting to 0 lets the next page's first progress values
                                    // pass the backwards check above.
                                    progressBar.setProgress(0);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only when no title extra was given.
                if (BaseWebActivity.this.title == null) {
                    getSuperActionBar().updateTitle(title);
                }
            }
        };

        webHelper.setupWebView();
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(chromeClient);
        refreshLayout = findViewById(R.id.srl_view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                BaseWebActivity.this.onRefresh(refreshLayout);
            }
        });

        // Pull-to-refresh stays off unless the isEnableRefresh extra is true.
        refreshLayout.setEnableRefresh(refreshEnabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the chrome client, including results of requests started by
        // subclasses.
        chromeClient.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        try {
            // Missing extras leave bundle null, so getString throws and the catch finishes the
            // screen; a bundle without a url finishes it too.
            url = bundle.getString("url");
            if (url == null) {
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        title = bundle.getString("title", title);
        showProgressBar = bundle.getBoolean("isProgressBar", showProgressBar);
        refreshEnabled = bundle.getBoolean("isEnableRefresh", refreshEnabled);
        payMode = bundle.getBoolean("isPay", payMode);
        deepLink = bundle.getString("deepLink");
        setContentView(R.layout.common_activity_web);
        // Without a title extra, a loading placeholder shows until onReceivedTitle replaces it.
        getSuperActionBar().setTitle(title == null ? getString(R.string.common_title_web_loading) : title);
        initWebView();
        // On recreation, the WebView's saved history is restored instead of reloading the url.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }
    }


    @Override
    public void onDestroy() {
        if (webHelper != null) {
            // The helper is destroyed before super.onDestroy and then set to null, so the onPause
            // and onResume checks skip it afterwards.
            webHelper.destroyWebView();
            webHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In payMode, the back key skips the helper's in-page handling and goes straight to the
        // default behaviour.
        if (payMode) {
            return super.onKeyDown(keyCode, event);
        }
        if (webHelper.handleBackKey(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webHelper != null) {
            webHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webHelper != null) {
            webHelper.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // This is the state that onCreate hands to restoreState.
            webView.saveState(outState);
        }
    }

    @Override
    public ViewBinding createBinding() {
        // No binding is used; the layout is set with setContentView in onCreate.
        return null;
    }

    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // A pull reloads the current url, and loadUrl then closes the indicator.
        loadUrl();
    }
}
