// Stand-in for timehop's sticky-headers-recyclerview (the served 0.4.3 is built on the pre-AndroidX
// support RecyclerView): the touch listener. A single tap on a header the decoration drew is
// taken (the item below does not get it) and reported with the section's first position and
// header id.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    private final RecyclerView recyclerView;
    private final StickyRecyclerHeadersDecoration decoration;
    private final GestureDetector tapDetector;
    private OnHeaderClickListener listener;

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        this.tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = findHeaderPosition((int) e.getX(), (int) e.getY());
                if (position < 0) {
                    return false;
                }
                if (listener != null) {
                    View header = StickyRecyclerHeadersTouchListener.this.decoration.drawnHeaderViews.get(position);
                    listener.onHeaderClick(header, position, getAdapter().getHeaderId(position));
                }
                // Unlike the library, this plays no click sound and passes no touch event to the
                // header view.
                return true;
            }
        });
    }

    public StickyRecyclerHeadersAdapter getAdapter() {
        return decoration.getAdapter();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    private int findHeaderPosition(int x, int y) {
        for (Map.Entry<Integer, Rect> entry : decoration.drawnHeaders.entrySet()) {
            if (entry.getValue().contains(x, y)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        if (listener == null) {
            return false;
        }
        return tapDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
