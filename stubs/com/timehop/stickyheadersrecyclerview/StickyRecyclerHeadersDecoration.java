// Stand-in for timehop's sticky-headers-recyclerview (the served 0.4.3 is built on the pre-AndroidX
// support RecyclerView): the decoration. Leaves room above the first item of each section (a
// position whose header id differs from the one before it), draws that section's header there,
// and keeps the header of the section at the top of the list pinned until the next header pushes
// it up. Header views are made once per header id; invalidateHeaders() drops them so they are
// made and bound again. Vertical lists only.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    private final Map<Long, View> headerViews = new HashMap<>();
    // Where each header was drawn in the last pass, for the touch listener.
    final Map<Integer, Rect> drawnHeaders = new LinkedHashMap<>();
    final Map<Integer, View> drawnHeaderViews = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    StickyRecyclerHeadersAdapter getAdapter() {
        return adapter;
    }

    public void invalidateHeaders() {
        headerViews.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (startsSection(position)) {
            outRect.set(0, getHeaderView(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawnHeaders.clear();
        drawnHeaderViews.clear();
        int count = parent.getChildCount();
        if (count == 0 || adapter.getItemCount() == 0) {
            return;
        }
        int top = parent.getPaddingTop();
        int left = parent.getPaddingLeft();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
                continue;
            }
            boolean first = i == 0;
            if (!first && !startsSection(position)) {
                continue;
            }
            View header = getHeaderView(parent, position);
            int y = child.getTop() - header.getHeight();
            if (first) {
                // The top section's header stays pinned, pushed up by the next section's header.
                y = Math.max(top, y);
                int next = nextSectionChild(parent, i);
                if (next >= 0) {
                    View nextChild = parent.getChildAt(next);
                    int nextHeaderTop = nextChild.getTop()
                            - getHeaderView(parent, parent.getChildAdapterPosition(nextChild)).getHeight();
                    y = Math.min(y, nextHeaderTop - header.getHeight());
                }
            }
            canvas.save();
            canvas.translate(left, y);
            header.draw(canvas);
            canvas.restore();
            drawnHeaders.put(position, new Rect(left, y, left + header.getWidth(), y + header.getHeight()));
            drawnHeaderViews.put(position, header);
        }
    }

    private int nextSectionChild(RecyclerView parent, int from) {
        for (int i = from + 1; i < parent.getChildCount(); i++) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (position != RecyclerView.NO_POSITION && position < adapter.getItemCount() && startsSection(position)) {
                return i;
            }
        }
        return -1;
    }

    private boolean startsSection(int position) {
        // A negative header id still starts a section here, whereas the library treats a negative
        // id as having no header.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @SuppressWarnings("unchecked")
    View getHeaderView(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headerViews.get(headerId);
        int width = Math.max(0, parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight());
        if (header == null || header.getWidth() != width) {
            if (header == null) {
                RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
                adapter.onBindHeaderViewHolder(holder, position);
                header = holder.itemView;
            }
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Measured again when the list's width changes (it is 0 before the first layout).
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0,
                    header.getLayoutParams().height);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerId, header);
        }
        return header;
    }
}
