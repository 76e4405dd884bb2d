package com.brarito.guigui.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image view with an optional border (avatars).
 */
public class OvalImageView extends NiceImageView {

    public OvalImageView(Context context) {
        super(context);
        // Every constructor turns circle on, so the corner radius has no effect here.
        setCircle(true);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCircle(true);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCircle(true);
    }
}
