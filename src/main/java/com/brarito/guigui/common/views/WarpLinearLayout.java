/*
 * Wraps its children into rows. onMeasure fills each row greedily from left to right, starts a new
 * row when the next child plus horizontalSpace would pass the inner width, and stores the rows.
 * onLayout then reads those stored rows and places each one, shifted by the horizontal part of
 * gravity, with verticalSpace between rows. Layout therefore depends on the measure pass that came
 * before it.
 */
package com.brarito.guigui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out in rows, starting a new row when one is full; each row is aligned by the
 * gravity (Gravity.LEFT, RIGHT or CENTER).
 */
public class WarpLinearLayout extends ViewGroup {

    private int gravity = Gravity.LEFT;
    private int horizontalSpace;
    private int verticalSpace;
    /**
     * Rows from the latest measure pass, each in child order, with GONE children left out.
     * onLayout reads this list, so nothing may change it between the two passes.
     */
    private final List<List<View>> rows = new ArrayList<>();

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the horizontal bits of this value are used, in onLayout.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setHorizontal_Space(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
        requestLayout();
    }

    public void setVertical_Space(int verticalSpace) {
        this.verticalSpace = verticalSpace;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With UNSPECIFIED width there is no limit, so all children fall into one row.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        rows.clear();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are measured against this view's own specs less its padding, so a child is
            // offered at most the inner width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Example: maxWidth 300, horizontalSpace 10, children 100 wide. The second child needs
            // 210 and fits. The third needs 320 and opens a new row, giving rows [100, 100] and
            // [100].
            int needed = row.isEmpty() ? w : rowWidth + horizontalSpace + w;
            // The row must be non-empty before it breaks, so a child wider than maxWidth is still
            // placed, alone in its own row.
            if (!row.isEmpty() && needed > maxWidth) {
                rows.add(row);
                usedWidth = Math.max(usedWidth, rowWidth);
                // verticalSpace is added only between rows; the last row, closed below the loop,
                // adds none.
                height += rowHeight + verticalSpace;
                row = new ArrayList<>();
                rowWidth = w;
                rowHeight = child.getMeasuredHeight();
            } else {
                rowWidth = needed;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            row.add(child);
        }
        if (!row.isEmpty()) {
            rows.add(row);
            usedWidth = Math.max(usedWidth, rowWidth);
            height += rowHeight;
        }
        // Only EXACTLY takes the given width; in every other mode the width is the widest row plus
        // padding.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        // resolveSize fits the content height to the height spec.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (List<View> row : rows) {
            int rowWidth = 0;
            int rowHeight = 0;
            for (View child : row) {
                rowWidth += child.getMeasuredWidth();
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            // A row of n children has n - 1 gaps.
            rowWidth += horizontalSpace * (row.size() - 1);
            int left = getPaddingLeft();
            // Gravity.CENTER includes CENTER_HORIZONTAL. Masked values other than
            // CENTER_HORIZONTAL and RIGHT leave the row at the left padding. Example: available
            // 300 and a row 210 wide start 45 past the padding when centred and 90 past it when
            // right-aligned.
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                left += (available - rowWidth) / 2;
            } else if (horizontal == Gravity.RIGHT) {
                left += available - rowWidth;
            }
            for (View child : row) {
                // Children are top-aligned within their row, so shorter ones leave space below
                // them.
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + horizontalSpace;
            }
            top += rowHeight + verticalSpace;
        }
    }
}
