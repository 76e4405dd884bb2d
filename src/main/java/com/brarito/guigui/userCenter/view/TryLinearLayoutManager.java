/*
 * A LinearLayoutManager that catches IndexOutOfBoundsException during a layout pass, prints the
 * stack trace and ends the pass instead of crashing. It also turns predictive item animations off.
 */
package com.brarito.guigui.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TryLinearLayoutManager extends LinearLayoutManager {
    public TryLinearLayoutManager(Context context) {
        super(context);
    }

    public TryLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public TryLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Other exception types are not caught and still propagate.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView skips the pre-layout pass that predictive animations need.
        return false;
    }
}
