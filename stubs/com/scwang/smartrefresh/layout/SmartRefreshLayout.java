// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (not served by any registry): a vertical
// layout holding the content, with the default header above it and footer below it (shown only while
// refreshing or loading). A pull down past 60dp with the content at its top, or autoRefresh(), calls
// the refresh listener; a pull up at the bottom, autoLoadMore(), or (auto load-more) scrolling the
// content to its end calls the load-more listener; finish* ends the state. The listeners are called on
// the main looper. It also takes the listeners of the 2.x kernel (com.scwang.smart.refresh.layout,
// four files pass those) and hands them a 2.x RefreshLayout view of itself.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private com.scwang.smart.refresh.layout.api.RefreshLayout kernelView;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; i < getChildCount() && content == null; i++) {
            View child = getChildAt(i);
            if (!(header != null && child == header.getView()) && !(footer != null && child == footer.getView())) content = child;
        }
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            addEdgeView(header, 0);
        }
        if (footer == null && footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            addEdgeView(footer, -1);
        }
        if (content != null) {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (enableAutoLoadMore && v.canScrollVertically(-1) && !v.canScrollVertically(1)) autoLoadMore();
            });
        }
    }

    private void addEdgeView(RefreshInternal edge, int index) {
        View view = edge == null ? null : edge.getView();
        if (view == null || view.getParent() != null) return;
        view.setVisibility(GONE);
        addView(view, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) {
            header.getView().setVisibility(newState == RefreshState.Refreshing || newState == RefreshState.RefreshFinish ? VISIBLE : GONE);
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.getView().setVisibility(newState == RefreshState.Loading || newState == RefreshState.LoadFinish || noMoreData ? VISIBLE : GONE);
            footer.onStateChanged(this, old, newState);
        }
    }

    // ------------------------------------------------------------------ touch: pull down / up

    private float threshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            if ((dy > 0 && enableRefresh && !content.canScrollVertically(-1))
                    || (dy < 0 && enableLoadMore && !noMoreData && !content.canScrollVertically(1))) {
                dragging = Math.abs(dy) > 8 * getResources().getDisplayMetrics().density;
            }
        }
        return dragging;
    }

    /**
     * The content never follows the finger here, while the real layout drags it and the header
     * along during the pull.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            dragging = false;
            float dy = ev.getY() - downY;
            if (dy > threshold()) autoRefresh();
            else if (-dy > threshold()) autoLoadMore();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean value) {
        noMoreData = value;
        if (footer != null) {
            footer.setNoMoreData(value);
            footer.getView().setVisibility(value || state == RefreshState.Loading ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    /** Takes a 2.x kernel listener (the interface comes from refresh-layout-kernel). */
    public SmartRefreshLayout setOnRefreshListener(com.scwang.smart.refresh.layout.listener.OnRefreshListener listener) {
        return setOnRefreshListener(listener == null ? null : (OnRefreshListener) layout -> listener.onRefresh(kernelView()));
    }

    /** Takes a 2.x kernel listener (the interface comes from refresh-layout-kernel). */
    public SmartRefreshLayout setOnLoadMoreListener(com.scwang.smart.refresh.layout.listener.OnLoadMoreListener listener) {
        return setOnLoadMoreListener(listener == null ? null : (OnLoadMoreListener) layout -> listener.onLoadMore(kernelView()));
    }

    /** A 2.x RefreshLayout view of this layout: each call goes to the method of the same name here. */
    private com.scwang.smart.refresh.layout.api.RefreshLayout kernelView() {
        if (kernelView == null) {
            Class<?> type = com.scwang.smart.refresh.layout.api.RefreshLayout.class;
            kernelView = (com.scwang.smart.refresh.layout.api.RefreshLayout) Proxy.newProxyInstance(
                    type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                        Object result = null;
                        try {
                            Method own = SmartRefreshLayout.class.getMethod(method.getName(), method.getParameterTypes());
                            result = own.invoke(this, args);
                        } catch (NoSuchMethodException ignored) {
                            // a 2.x member this layout does not have: no effect
                        }
                        Class<?> ret = method.getReturnType();
                        if (ret.isInstance(proxy)) return proxy;
                        if (ret == boolean.class) return result instanceof Boolean ? result : Boolean.FALSE;
                        if (ret.isPrimitive() && ret != void.class) return 0;
                        return ret.isInstance(result) ? result : null;
                    });
        }
        return kernelView;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        setState(RefreshState.Refreshing);
        MAIN.post(() -> {
            if (state == RefreshState.Refreshing && refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) return false;
        setState(RefreshState.Loading);
        MAIN.post(() -> {
            if (state == RefreshState.Loading && loadMoreListener != null) loadMoreListener.onLoadMore(this);
        });
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            if (header != null) header.onFinish(this, success);
            // Both states pass at once; the real layout holds RefreshFinish while the header plays
            // its finish animation.
            setState(RefreshState.RefreshFinish);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            if (footer != null) footer.onFinish(this, success);
            // As with refresh, LoadFinish lasts no time here, unlike the real layout's footer
            // finish animation.
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }
}
