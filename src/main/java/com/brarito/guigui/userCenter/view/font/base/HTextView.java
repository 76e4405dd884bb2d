package com.brarito.guigui.userCenter.view.font.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base of the animated text views: a TextView whose text a {@code app.textview.TextAnimator}
 * measures and draws frame by frame.
 */
public abstract class HTextView extends AppCompatTextView {

    /**
     * Constructors only forward to AppCompatTextView; subclasses build their animator after super
     * returns.
     */
    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
