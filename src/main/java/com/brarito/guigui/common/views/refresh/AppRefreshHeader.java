package com.brarito.guigui.common.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.util2.DensityUtils;

/**
 * The app's pull-to-refresh header: a spinner while refreshing and a line of text for the state.
 */
public class AppRefreshHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar progressBar;
    private final TextView textView;

    public AppRefreshHeader(Context context) {
        this(context, null);
    }

    public AppRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(12);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = DensityUtils.dp2px(20);
        addView(progressBar, new LayoutParams(size, size));
        // The spinner stays hidden until the Refreshing state shows it.
        progressBar.setVisibility(GONE);
        textView = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtils.dp2px(8);
        addView(textView, params);
        textView.setText("下拉刷新");
    }

    @Override
    public View getView() {
        // The refresh layout uses this view itself as the header content.
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                // A new pull starts with the spinner hidden, whatever state came before.
                progressBar.setVisibility(GONE);
                textView.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                // Only the text changes here; the spinner keeps its current visibility.
                textView.setText("释放立即刷新");
                break;
            case Refreshing:
                progressBar.setVisibility(VISIBLE);
                textView.setText("正在刷新...");
                break;
            // Any other state leaves both the text and the spinner as they are.
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        textView.setText(success ? "刷新完成" : "刷新失败");
        // How long, in milliseconds, the layout keeps the result text showing before the header
        // closes.
        return 300;
    }
}
