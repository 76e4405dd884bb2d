package com.brarito.guigui.common.views.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.font.FontApplier;
import app.font.FontType;

/**
 * A text view in the app's number font (DIN Bold) unless given another FontType.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
        // Each constructor applies the font after the superclass has read the attributes.
        setFontType(FontType.DinBold);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontType(FontType.DinBold);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFontType(FontType.DinBold);
    }

    public void setFontType(FontType fontType) {
        // Skipped in the layout editor's preview, which then shows the default font.
        if (!isInEditMode()) {
            FontApplier.applyFont(this, fontType);
        }
    }
}
