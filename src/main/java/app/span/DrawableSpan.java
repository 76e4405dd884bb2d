/*
 * Image span that draws its drawable centred vertically in the line and rewrites the line's font
 * metrics so the line is tall enough to hold it.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class DrawableSpan extends ImageSpan {

    /**
     * Reference kept from the constructor; getSize uses it when getDrawable returns null.
     */
    private Drawable fallbackDrawable;

    public DrawableSpan(Drawable drawable) {
        super(drawable);
        this.fallbackDrawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start,
                     int end, float x, int top, int y, int bottom, Paint paint) {
        // 在行内垂直居中绘制
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        canvas.save();
        // The offset centres the drawable's bounds in the line box, e.g. top 0, bottom 60 and
        // drawable bottom 40 give (60 - 40) / 2 + 0 = 10.
        int transY = ((bottom - top) - rect.bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            drawable = fallbackDrawable;
        }
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // The drawable's half-height is centred on a point a quarter of the font height above
            // the baseline. For example, a 40px drawable with a 32px font gives center 20 and
            // drHeight 8, so ascent is -28 and descent is 12, making a 40px line.
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int center = (rect.bottom - rect.top) / 2;
            int drHeight = fontHeight / 4;
            int bottom = center - drHeight;
            int ascent = -center - drHeight;
            fm.top = ascent;
            fm.ascent = ascent;
            fm.descent = bottom;
            fm.bottom = bottom;
        }
        // Width is rect.right, which equals the drawable's width only when its bounds start at
        // left 0.
        return rect.right;
    }
}
