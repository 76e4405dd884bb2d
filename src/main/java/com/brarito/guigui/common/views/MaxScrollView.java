package com.brarito.guigui.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

import app.util2.DensityUtils;

/**
 * A ScrollView that caps its own measured height at 100dp whenever its context resolves to an
 * Activity.
 */
public class MaxScrollView extends ScrollView {
    /**
     * Holds the Activity found at construction, or null when the context chain contains none.
     */
    private Context activity;

    public MaxScrollView(Context context) {
        super(context);
        bindActivity(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindActivity(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindActivity(context);
    }

    private void bindActivity(Context context) {
        activity = findActivity(context);
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an Activity; it returns null at a
     * null base context or at any non-wrapper context.
     */
    private static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return context instanceof ContextWrapper
                    ? findActivity(((ContextWrapper) context).getBaseContext()) : null;
        }
    }

    // 高度最多 100dp；没有 Activity 时保持原测量
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // With no Activity, the cast yields null and the next call throws; the catch then
            // leaves heightMeasureSpec as the parent passed it.
            Activity host = (Activity) activity;
            Display localDisplay = host.getWindowManager().getDefaultDisplay();
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            localDisplay.getMetrics(localDisplayMetrics);
            // AT_MOST replaces the parent's spec completely. A larger height that the parent
            // offers is cut to 100dp, and taller content scrolls, but a smaller parent limit is
            // also replaced by 100dp.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(100.0F),
                    MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Measures with the capped spec when it was built, and with the parent's original spec
        // when an exception was caught.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
