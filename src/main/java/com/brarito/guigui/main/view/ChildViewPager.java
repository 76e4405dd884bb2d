/*
 * Keeps an enclosing scrollable parent from stealing horizontal drags while the pager can still
 * page in that direction. On the first page dragged right, or the last page dragged left, it hands
 * the gesture back so the parent can take over. When the gesture ends or is cancelled, the parent
 * is allowed to intercept again.
 */
package com.brarito.guigui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class ChildViewPager extends ViewPager {
    /**
     * Raw screen X of the last ACTION_DOWN. Later move events are compared against it.
     */
    public int startX;

    public int savedPosition;

    public ChildViewPager(@NonNull Context context) {
        super(context);
    }

    public ChildViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An adapter must be set before any touch arrives. requireNonNull throws if it is missing.
        int childCount = Objects.requireNonNull(getAdapter()).getCount();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getRawX();
                // Claim the gesture on finger down, before the parent can decide to intercept.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getRawX();
                // Direction is measured from the down point. For example, on the last of 5 pages
                // (index 4), startX 300 and endX 200 give direction −100, so the parent is
                // released.
                int direction = endX - startX;
                int index = getCurrentItem();
                if (index == childCount - 1 && direction < 0) {//最后一个 && 向左滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (index == 0 && direction > 0) { //第一个 && 向右滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing on up or cancel means the next gesture starts with the parent free to
                // intercept.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
