package com.brarito.guigui.userCenter.view.swtich;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that is always square: both sides take the smaller measured side (a measured side of
 * 0 is ignored). Used as the sliding knob of {@link RMSwitch}.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures first, so the sides compared already follow the measure specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Example: 120×80 becomes 80×80, and 0×80 becomes 80×80 rather than 0×0. A 0×0 result
        // stays 0×0.
        int side = width == 0 ? height : (height == 0 ? width : Math.min(width, height));
        setMeasuredDimension(side, side);
    }
}
