/*
 * Caps a RecyclerView's measured height at a size read from the maxRecyclerHeight layout
 * attribute. The two constructors that take attributes read it during inflation, and onMeasure
 * replaces the height spec with an AT_MOST bound whenever the stored size is positive.
 */
package com.brarito.guigui.level.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    /**
     * Created in code without attributes, so maxHeight stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    private void readStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension yields negative values for match_parent or wrap_content, and these
        // leave the height uncapped, just like the default 0.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxRecyclerHeight, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is replaced outright. With maxHeight 300, an offer of
            // EXACTLY 500 becomes AT_MOST 300, so the list can shrink to its content but stays
            // within 300 px.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(context, attrs);

    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyledAttributes(context, attrs);
    }
}
