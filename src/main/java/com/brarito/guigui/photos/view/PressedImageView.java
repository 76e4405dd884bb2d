package com.brarito.guigui.photos.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of one album cell: it darkens while it is pressed.
 */
public class PressedImageView extends AppCompatImageView {

    /**
     * Black at alpha 0x66, about 40 percent, laid over the picture.
     */
    private static final int PRESSED_MASK = Color.argb(0x66, 0, 0, 0);

    public PressedImageView(@NonNull Context context) {
        super(context);
    }

    public PressedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PressedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable state change, so the mask follows both press and release.
        if (isPressed()) {
            // SRC_ATOP tints only where the picture has pixels, leaving transparent parts clear.
            setColorFilter(PRESSED_MASK, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
