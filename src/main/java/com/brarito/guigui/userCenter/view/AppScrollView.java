/*
 * ScrollView that forwards each scroll-position change to one optional listener. The listener gets
 * this view plus the new and old x and y offsets.
 */
package com.brarito.guigui.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AppScrollView extends ScrollView {

    private OnScrollChangedListener          scrollListener;

    //滑动监听器回调接口
    public interface OnScrollChangedListener {
        void onScrolled(AppScrollView scrollView,
                        int x, int y,
                        int ox, int oy);
    }

    public AppScrollView(Context context) {
        super(context);
    }

    public AppScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppScrollView(Context context,
                         AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    //滑动回调
    @Override
    public void onScrollChanged(int x, int y,
                                int ox, int oy) {
        // The super call runs first so the ScrollView's own handling is done before the listener
        // sees the change.
        super.onScrollChanged(x, y, ox, oy);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, ox, oy);
        }
    }

    //设置滑动监听回调
    public void setOnScrollChangedListener(
            OnScrollChangedListener l) {
        // Only one listener is kept: a new one replaces the old one, and null stops the callbacks.
        scrollListener = l;
    }

}
