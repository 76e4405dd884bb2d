/*
 * Span that renders a View inline in text. The constructor measures the view and lays it out once
 * at a fixed size. getSize then reports that size and rewrites the line metrics, and draw paints
 * the view centred vertically in the line.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewSpan extends ReplacementSpan {

    private View view;

    public ViewSpan(@NonNull View view, int viewWidth, int viewHeight) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY);
        // Measuring and laying out here gives the view real bounds; draw and getSize read
        // getBottom and getRight, which come from this layout.
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, viewWidth, viewHeight);
        this.view = view;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        // 在行内垂直居中绘制
        int transY = ((bottom - top) - view.getBottom()) / 2 + top;
        canvas.translate(x, transY);
        view.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // 修改 fontMetrics 就能控制行距了
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            // Same metric rule as DrawableSpan: a 60px view with a 40px font gives center 30 and
            // drHeight 10, so ascent is -40 and descent is 20.
            int center = (rect.bottom - rect.top) / 2;
            int drHeight = fontHeight / 4;
            int bottom = center - drHeight;
            int ascent = -center - drHeight;
            fm.top = ascent;
            fm.ascent = ascent;
            fm.descent = bottom;
            fm.bottom = bottom;
        }
        // The returned width is viewWidth, because the constructor's layout set left to 0.
        return rect.right;
    }
}
