// Stand-in for wuyr's PathLayoutManager (not served by any registry): a RecyclerView.LayoutManager
// that places item i at distance i * itemOffset along a Path (minus the scroll offset), showing the
// items that fall on the path, and scrolls along it (vertically by default). Each child is placed
// with layoutDecorated, so subclasses can adjust children there.
package com.wuyr.pathlayoutmanager;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PathLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final PathMeasure pathMeasure;
    private final float pathLength;
    private final int itemOffset;
    private final int orientation;
    private float scrollOffset;

    public PathLayoutManager(Path path, int itemOffset) {
        this(path, itemOffset, VERTICAL);
    }

    public PathLayoutManager(Path path, int itemOffset, int orientation) {
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
        this.itemOffset = Math.max(1, itemOffset);
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) return;
        float[] pos = new float[2];
        for (int i = 0; i < getItemCount(); i++) {
            float distance = i * itemOffset - scrollOffset;
            if (distance < 0 || distance > pathLength) continue;
            pathMeasure.getPosTan(distance, pos, null);
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child), h = getDecoratedMeasuredHeight(child);
            int left = (int) pos[0] - w / 2, top = (int) pos[1] - h / 2;
            layoutDecorated(child, left, top, left + w, top + h);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        float max = Math.max(0, (getItemCount() - 1) * itemOffset);
        float target = Math.max(0, Math.min(max, scrollOffset + delta));
        int consumed = (int) (target - scrollOffset);
        scrollOffset = target;
        onLayoutChildren(recycler, state);
        return consumed;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = Math.max(0, position) * itemOffset;
        requestLayout();
    }
}
