/*
 * Builds SpannableStrings that colour or resize part of a text. Helpers locate where a trailing
 * unit starts so that a size span covers only the unit.
 */
package app.util2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class SpanUtils {

    public static SpannableString spanColor(String text, @androidx.annotation.ColorInt int colorId, int start) {
        int end = text.length();
        return spanColorRange(text, colorId, start, end);
    }

    public static SpannableString spanColorRange(String text, @androidx.annotation.ColorInt int colorId, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
        // start and end must lie within the text with start not after end, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(colorId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns the index of the last non-digit char, or 0 when there is none or the string is
     * empty. For "7天" it returns 1, so a span from 1 to the end covers only "天". "12" gives 0, so
     * the span covers the whole text.
     */
    public static int findLastNonDigit(String s) {
        int tmp = 0;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                tmp = i;
            }
        }

        return tmp;
    }

    public static SpannableString spanSize(String text, float sizeF, int start) {
        int end = text.length();
        return spanSizeRange(text, sizeF, start, end);
    }

    public static SpannableString spanSizeRange(String text, float sizeF, int start, int end) {
        SpannableString weightSpannable = new SpannableString(text);
        weightSpannable.setSpan(new RelativeSizeSpan(sizeF), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return weightSpannable;
    }

    // The names the screens call: the unit after a number ("7天") is drawn smaller.

    public static int findUnitStart(String s) {
        return findLastNonDigit(s);
    }

    public static int getUnitIndex(String s) {
        return findLastNonDigit(s);
    }

    public static int getSpanRange(String s) {
        return findLastNonDigit(s);
    }

    public static SpannableString relativeSize(String text, float sizeF, int start) {
        return spanSize(text, sizeF, start);
    }

    public static SpannableString scaleText(String text, float sizeF, int start) {
        return spanSize(text, sizeF, start);
    }

    public static SpannableString createRelativeSizeSpan(String text, float sizeF, int start) {
        return spanSize(text, sizeF, start);
    }
}
