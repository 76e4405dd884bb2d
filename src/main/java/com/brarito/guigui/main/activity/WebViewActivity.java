package com.brarito.guigui.main.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.brarito.guigui.base.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.ActivityWebviewBinding;
import app.util2.EventBusUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen H5 page opened by Router.openWebView: extras DATA_URL, DATA_TITLE, DATA_PARAMS
 * (extra query parameters) and DATA_IS_SCREEN (no toolbar). A share made from the page
 * (ImageShareDialog) is reported back through postJsCallbackEvent, after which the page reloads
 * to show its new state.
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    private String url;

    public static void postJsCallbackEvent() {
        EventBus.getDefault().post(new JsCallbackEvent());
    }

    @Override
    public ActivityWebviewBinding createBinding() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        EventBusUtils.register(this);
        url = getIntent().getStringExtra("DATA_URL");
        String title = getIntent().getStringExtra("DATA_TITLE");
        boolean isScreen = getIntent().getBooleanExtra("DATA_IS_SCREEN", false);
        binding.toolbarLayout.setVisibility(isScreen ? View.GONE : View.VISIBLE);
        binding.toolbar.setTitle(title == null ? "" : title);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (url.startsWith("www.")) {
            url = "http://" + url;
        }
        Object params = getIntent().getSerializableExtra("DATA_PARAMS");
        if (params instanceof HashMap) {
            StringBuilder query = new StringBuilder();
            // Keys and values are appended as their toString() text, not encoded; HashMap order is
            // not fixed, so parameter order can vary.
            for (Map.Entry<?, ?> entry : ((HashMap<?, ?>) params).entrySet()) {
                query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append("=").append(entry.getValue());
            }
            if (query.length() > 0) {
                // Joined with "&" when the url already has a query. "a.com/p?x=1" with {k=v}
                // becomes "a.com/p?x=1&k=v"; "a.com/p" becomes "a.com/p?k=v".
                url = url + (url.contains("?") ? "&" : "?") + query;
            }
        }
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // With no cache, a load or a reload always comes from the network, so the reload after a
        // share shows the page's new state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Fixed at 100 so the system font size does not rescale the page's text.
        settings.setTextZoom(100);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page with a certificate error is not loaded; no user prompt is offered.
                handler.cancel();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar hides only once progress reaches 100.
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        binding.webView.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JsCallbackEvent event) {
        // Any share event reloads this page, whichever page started the share.
        binding.webView.reload();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history, and only then closes the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        // Unregistered before the WebView is destroyed, so no event can reload a destroyed view.
        binding.webView.destroy();
        super.onDestroy();
    }

    /**
     * Posted when a share started from an H5 page has been made.
     */
    public static class JsCallbackEvent {
    }
}
