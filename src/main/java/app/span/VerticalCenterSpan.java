/*
 * Replacement span that redraws its text run with its own text size and, optionally, its own
 * colour. createTextPaint builds the paint used for both measuring and drawing, so getSize and
 * draw agree on the width. draw places the text on the line's baseline y and logs the font metrics
 * together with y, top and bottom.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import app.util2.Logger;

public class VerticalCenterSpan extends ReplacementSpan {
    private float textSize;
    /**
     * White doubles as the "keep colour" marker, so a span asked for white text keeps the incoming
     * paint's colour instead.
     */
    private int textColor = 0xFFFFFFFF;

    public VerticalCenterSpan(float textSize) {
        this.textSize = textSize;
    }

    public VerticalCenterSpan(float textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    private TextPaint createTextPaint(Paint paint) {
        // TextPaint's copy constructor means these changes never touch the paint used by the rest
        // of the text; fake bold is switched off for this run.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setFakeBoldText(false);
        if (textColor != 0xFFFFFFFF) textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        return textPaint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence textSequence = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        Logger.log("VerticalCenterSpan", "y:" + y + " descent:" + fontMetricsInt.descent + " ascent:" + fontMetricsInt.ascent + " bottom:" + bottom + " top:" + top);
        canvas.drawText(textSequence.toString(), x, y, textPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence textSequence = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        // Width is truncated to int, e.g. 41.7px reports 41. fm is left untouched, so the line
        // keeps the metrics of the surrounding text.
        return (int) textPaint.measureText(textSequence.toString());
    }
}
