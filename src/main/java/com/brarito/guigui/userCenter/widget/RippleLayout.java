package com.brarito.guigui.userCenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Background of the item mask: a frame that shows the platform's touch ripple when pressed.
 */
public class RippleLayout extends FrameLayout {

    public RippleLayout(@NonNull Context context) {
        this(context, null);
    }

    public RippleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        // If the theme lacks this attribute, no foreground is set and no ripple shows. As a
        // foreground, the ripple draws above the children.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            setForeground(getContext().getDrawable(value.resourceId));
        }
    }
}
