/*
 * Colors text with a horizontal linear gradient. create stores the offsets and colors; each time
 * the covered text is drawn, updateDrawState forces fill style and a text size from
 * DensityUtils.toPx(11.0f), then installs a LinearGradient shader on the paint.
 */
package app.text.span;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.annotation.ColorInt;

import app.util2.DensityUtils;

public class GradientSpan extends CharacterStyle implements UpdateAppearance {
    private final int[] colors;
    private final int endOffset;
    private int startOffset;

    private GradientSpan(int startOffset, int endOffset, int[] colors) {
        this.colors = colors;
        this.endOffset = endOffset;
        this.startOffset = startOffset;
    }

    /**
     * LinearGradient needs at least two colors, so passing fewer makes drawing fail; because
     * positions are null, the colors are spaced evenly.
     */
    public static GradientSpan create(int startOffset, int endOffset, @ColorInt int... colors) {

        return new GradientSpan(startOffset, endOffset, colors);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DensityUtils.toPx(11.0f));
        // Gradient x positions are multiples of the text size: with size 30, startOffset 2 and
        // endOffset 5, p1 = 30 and p2 = 30 × 4 = 120. CLAMP repeats the end colors outside that
        // range.
        float p1 = textPaint.getTextSize() * (this.startOffset - 1);
        float p2 = textPaint.getTextSize() * (this.startOffset + this.endOffset - 3);
        textPaint.setShader(
                new LinearGradient(p1, 0.0f, p2, 0.0f, this.colors, null, Shader.TileMode.CLAMP));
    }
}
