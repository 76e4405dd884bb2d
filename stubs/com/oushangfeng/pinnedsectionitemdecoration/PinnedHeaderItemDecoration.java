// Stand-in for oubowu's PinnedSectionItemDecoration (not served by any registry). Items of the
// pinned view type are section headers; the header of the section at the top of the list is drawn
// pinned there (pushed up by the next header), and a tap or long press on that pinned copy goes to
// the header click listener with the id of the tapped click-id view (the header's own id when no
// click-id view is under the finger). Vertical lists only.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int pinnedHeaderType;
    private final int[] clickIds;
    private final OnHeaderClickListener headerClickListener;

    private RecyclerView parent;
    private View pinnedView;
    private int pinnedPosition = RecyclerView.NO_POSITION;
    private final Rect pinnedBounds = new Rect();
    private GestureDetector gestures;

    private PinnedHeaderItemDecoration(Builder builder) {
        this.pinnedHeaderType = builder.pinnedHeaderType;
        this.clickIds = builder.clickIds;
        this.headerClickListener = builder.headerClickListener;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        pinnedBounds.setEmpty();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        }
        int headerPosition = RecyclerView.NO_POSITION;
        for (int p = Math.min(first, adapter.getItemCount() - 1); p >= 0; p--) {
            if (adapter.getItemViewType(p) == pinnedHeaderType) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = headerView(parent, adapter, headerPosition);
        int top = parent.getPaddingTop();
        // The next header below pushes the pinned one up as it arrives.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p > headerPosition && p != RecyclerView.NO_POSITION && adapter.getItemViewType(p) == pinnedHeaderType
                    && child.getTop() < top + header.getHeight()) {
                top = child.getTop() - header.getHeight();
                break;
            }
        }
        int left = parent.getPaddingLeft();
        canvas.save();
        canvas.translate(left, top);
        header.draw(canvas);
        canvas.restore();
        pinnedBounds.set(left, top, left + header.getWidth(), top + header.getHeight());
    }

    @SuppressWarnings("unchecked")
    private View headerView(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (pinnedView == null || pinnedPosition != position) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, pinnedHeaderType);
            adapter.bindViewHolder(holder, position);
            View view = holder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    height >= 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            pinnedView = view;
            pinnedPosition = position;
        }
        return pinnedView;
    }

    private void attach(RecyclerView recyclerView) {
        if (parent == recyclerView) {
            return;
        }
        parent = recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    pinnedView = null;
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    pinnedView = null;
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    pinnedView = null;
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    pinnedView = null;
                }
            });
        }
        if (headerClickListener == null) {
            return;
        }
        gestures = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View target = tapped(e);
                if (target == null) {
                    return false;
                }
                headerClickListener.onHeaderClick(target, target.getId(), pinnedPosition);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View target = tapped(e);
                if (target != null) {
                    headerClickListener.onHeaderLongClick(target, target.getId(), pinnedPosition);
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (pinnedView == null || !pinnedBounds.contains((int) e.getX(), (int) e.getY())) {
                    return false;
                }
                gestures.onTouchEvent(e);
                return true;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                gestures.onTouchEvent(e);
            }
        });
    }

    private View tapped(MotionEvent e) {
        if (pinnedView == null || !pinnedBounds.contains((int) e.getX(), (int) e.getY())) {
            return null;
        }
        int x = (int) e.getX() - pinnedBounds.left;
        int y = (int) e.getY() - pinnedBounds.top;
        if (clickIds != null) {
            for (int id : clickIds) {
                View child = pinnedView.findViewById(id);
                if (child != null && child.getVisibility() == View.VISIBLE) {
                    Rect bounds = new Rect();
                    child.getDrawingRect(bounds);
                    if (child != pinnedView && pinnedView instanceof ViewGroup) {
                        ((ViewGroup) pinnedView).offsetDescendantRectToMyCoords(child, bounds);
                    }
                    if (bounds.contains(x, y)) {
                        return child;
                    }
                }
            }
        }
        return pinnedView;
    }

    public static class Builder {

        private final int pinnedHeaderType;
        private int[] clickIds;
        private OnHeaderClickListener headerClickListener;
        private boolean enableDivider;

        public Builder(int pinnedHeaderType) {
            this.pinnedHeaderType = pinnedHeaderType;
        }

        public Builder setClickIds(int... clickIds) {
            this.clickIds = clickIds;
            return this;
        }

        /**
         * Dividers between items; the callers only turn them off, and this stand-in draws none.
         */
        public Builder enableDivider(boolean enableDivider) {
            this.enableDivider = enableDivider;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener headerClickListener) {
            this.headerClickListener = headerClickListener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
