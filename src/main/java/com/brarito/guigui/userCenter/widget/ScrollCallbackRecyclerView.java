package com.brarito.guigui.userCenter.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that tells its listener whenever the list scrolls.
 */
public class ScrollCallbackRecyclerView extends RecyclerView {

    private ScrollCallbackListener scrollCallbackListener;

    public ScrollCallbackRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ScrollCallbackRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollCallbackRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passing null stops the callbacks.
     */
    public void setScrollCallbackListener(ScrollCallbackListener listener) {
        this.scrollCallbackListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // RecyclerView also calls onScrolled(0, 0) after a layout pass. Those calls are skipped,
        // so only real movement reaches the listener.
        if (scrollCallbackListener != null && (dx != 0 || dy != 0)) {
            scrollCallbackListener.onScrolled();
        }
    }

    public interface ScrollCallbackListener {
        void onScrolled();
    }
}
