package com.brarito.guigui.common.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.util2.DensityUtils;

/**
 * The app's load-more footer: a spinner while loading, a line of text for the state, and "no
 * more" once the list has ended.
 */
public class AppRefreshFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar progressBar;
    private final TextView textView;
    private boolean noMoreData;

    public AppRefreshFooter(Context context) {
        this(context, null);
    }

    public AppRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Sizes are given in dp and converted to pixels.
        int padding = DensityUtils.dp2px(12);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = DensityUtils.dp2px(20);
        addView(progressBar, new LayoutParams(size, size));
        progressBar.setVisibility(GONE);
        textView = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtils.dp2px(8);
        addView(textView, params);
        textView.setText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Once there is no more data, state changes leave the footer as it is until
        // setNoMoreData(false).
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case PullUpToLoad:
                progressBar.setVisibility(GONE);
                textView.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                // The spinner is left as it was.
                textView.setText("释放立即加载");
                break;
            case Loading:
                progressBar.setVisibility(VISIBLE);
                textView.setText("正在加载...");
                break;
            // Other states leave the footer unchanged.
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        if (!noMoreData) {
            textView.setText(success ? "加载完成" : "加载失败");
        }
        // The finish text shows for this delay of 300 ms.
        return 300;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Whatever the state, this hides the spinner and sets the text to match the flag.
        this.noMoreData = noMoreData;
        progressBar.setVisibility(GONE);
        textView.setText(noMoreData ? "没有更多了" : "上拉加载更多");
        return true;
    }
}
