/*
 * Draws a horizontal, centered row of identical star images whose count, size, spacing and
 * drawable come from the Z0 styleable attributes. refreshStars rebuilds the row from startCount,
 * and setStartCount changes the count and rebuilds it.
 */
package com.brarito.guigui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.guigui.R;

/**
 * Function: 星级图标
 */
public class StarsLevelView extends LinearLayout {
    private int startCount;
    private int starSize;
    private int starMargin;
    private Drawable starDrawable;

    public StarsLevelView(Context context) {
        this(context, null);
    }

    public StarsLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Z0);
        applyAttributes(typedArray);
    }

    /**
     * All four values default to 0 or null, so with no count attribute no stars are built until
     * setStartCount is called.
     */
    private void applyAttributes(TypedArray attrs) {
        startCount = attrs.getInt(R.styleable.Z0_slv_d_startCount, 0);
        starSize = attrs.getDimensionPixelSize(R.styleable.Z0_slv_a_starSize, 0);
        starMargin = attrs.getDimensionPixelSize(R.styleable.Z0_slv_b_starMargin, 0);
        starDrawable = attrs.getDrawable(R.styleable.Z0_slv_c_starDrawable);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        if (startCount > 0) {
            refreshStars();
        }
    }

    /**
     * Only stars after the first get a left margin. Example: three stars with margin 4px give gaps
     * of 4px between them and none before the first.
     */
    public ImageView createStar(final int position) {
        LayoutParams params = new LayoutParams(starSize, starSize);
        ImageView star = new ImageView(this.getContext());
        params.setMargins(0, 0, 0, 0);
        if (position > 0) {
            params.setMargins(starMargin, 0, 0, 0);
        }
        star.setLayoutParams(params);
        star.setImageDrawable(starDrawable);
        return star;
    }

    /**
     * Removes the old stars first so repeated calls replace the row instead of adding to it; a
     * count of 0 or less leaves it empty.
     */
    public void refreshStars() {
        this.removeAllViews();
        for (int i = 0; i < startCount; i++) {
            this.addView(createStar(i));
        }
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
        refreshStars();
    }
}
