package com.brarito.guigui.userCenter.view.font.fade;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.brarito.guigui.userCenter.view.font.base.HTextView;

import cynefen.TextCyneFen;

/**
 * One-line text that fades in character by character ({@link TextCyneFen}) each time showText is
 * called; the animator draws the text.
 */
public class FadeTextView extends HTextView {

    private TextCyneFen animator;

    public FadeTextView(Context context) {
        this(context, null);
    }

    public FadeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Limited to one line and cut with an ellipsis at the end when the text is too long.
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        animator = new TextCyneFen();
        animator.init(this, attrs, defStyleAttr);
    }

    /**
     * Null becomes an empty string, so the animator never receives null.
     */
    public void showText(CharSequence text) {
        animator.setText(text == null ? "" : text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Falls back to plain TextView drawing while the animator is unset or before the first
        // layout, since getLayout() is null until then.
        if (animator == null || getLayout() == null) {
            super.onDraw(canvas);
            return;
        }
        animator.draw(canvas);
    }
}
