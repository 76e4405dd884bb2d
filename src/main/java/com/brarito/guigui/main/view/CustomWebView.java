/*
 * Reports scroll changes to a single optional callback as deltas rather than absolute positions.
 * Below API 23 the view is created on a context built from an empty Configuration; on API 23 and
 * up it uses the caller's context as given.
 */
package com.brarito.guigui.main.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    private OnScrollChangedCallback scrollCallback;

    public CustomWebView(Context context) {
        this(context, null);
    }

    /**
     * Runs before super() in the constructor chain, so it must be static. From API 23 on it
     * returns the caller's context unchanged.
     */
    private static Context wrapContext(Context originContext) {
        if (android.os.Build.VERSION.SDK_INT < 23) {
            Configuration config = new Configuration();
            return originContext.createConfigurationContext(config);
        } else {
            return originContext;
        }

    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(wrapContext(context), attrs, defStyle);
    }


    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return this.scrollCallback;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The callback is read into a local once, so it is both null-checked and called through
        // the same reference. A null callback means scroll changes are not reported.
        OnScrollChangedCallback callback = this.scrollCallback;
        if (null != callback) {
            // Deltas come from the old position. For example, a vertical move from 120 to 150
            // reports dy = 30 and dx = 0.
            callback.onScrolled(l - oldl, t - oldt);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.scrollCallback = callback;
    }

    public interface OnScrollChangedCallback {
        public void onScrolled(int dx, int dy);
    }
}
