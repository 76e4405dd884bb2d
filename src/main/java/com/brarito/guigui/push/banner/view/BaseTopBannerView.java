package com.brarito.guigui.push.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the banners shown over the screen (added to the window by their manager): a frame the
 * banner inflates its layout into, which hears its own clicks.
 */
public abstract class BaseTopBannerView extends FrameLayout implements View.OnClickListener {

    public BaseTopBannerView(@NonNull Context context) {
        // Passes null attrs on, so the click listener is set by either constructor.
        this(context, null);
    }

    public BaseTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Every subclass receives its clicks in onClick without setting a listener itself.
        setOnClickListener(this);
    }
}
