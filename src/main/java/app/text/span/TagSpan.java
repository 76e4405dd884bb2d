/*
 * Draws a tag in place of a run of text as a ReplacementSpan. Builder converts dp and sp values to
 * pixels and resolves colors, then copies them onto a new span through the static setters; the
 * uniform inset and spacing replace the per-side values when positive. During layout, getSize
 * falls back to the host paint's text size if none was set, creates the two paints and returns the
 * tag's width. draw then uses those paints to paint the rounded background and the span's own
 * text, so getSize has to run first.
 */
package app.text.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws text as a rounded tag: a filled background with centered text, sized from the text width
 * plus padding, insets and margins. Build it through Builder, since the constructor is private.
 */
public class TagSpan extends ReplacementSpan {

    /**
     * Both paints are recreated on every getSize call from the current colors, size and typeface;
     * drawBackground throws NullPointerException if getSize has not run yet.
     */
    private Paint backgroundPaint;
    private TextPaint textPaint;
    /**
     * Zero tells RichTextBuilder to insert this span's text; any other value is a character
     * distance at which the span covers text already present.
     */
    private int offset;
    private float paddingLeft;          //左内边距
    private float paddingRight;         //右内边距
    private float marginLeft;            //左外边距
    private float marginRight;           //右外边距
    private String text;                //显示的文本
    private float radius;               //圆角
    private float textSize;
    private int backgroundColor;        //背景色
    private int textColor;              //文本颜色
    private Typeface typeface;
    private float leftInset;        //左右边距（左增右减）
    private float rightInset;
    private float topInset;         //上下边距（上增下减）
    private float bottomInset;
    /**
     * Last value returned by getSize.
     */
    private int width;


    //设置位置
    public static int setOffset(TagSpan tagSpan, int offset) {
        tagSpan.offset = offset;
        return tagSpan.offset;
    }

    /**
     * Each static setter writes one field and returns the value written; Builder.build fills a
     * fresh span through them.
     */
    public static float setRightInset(TagSpan tagSpan, float rightInset) {
        tagSpan.rightInset = rightInset;
        return tagSpan.rightInset;
    }

    public static float setBottomInset(TagSpan tagSpan, float bottomInset) {
        tagSpan.bottomInset = bottomInset;
        return tagSpan.bottomInset;
    }

    public static float setPaddingLeft(TagSpan tagSpan, float paddingLeft) {
        tagSpan.paddingLeft = paddingLeft;
        return tagSpan.paddingLeft;
    }

    public static float setPaddingRight(TagSpan tagSpan, float paddingRight) {
        tagSpan.paddingRight = paddingRight;
        return tagSpan.paddingRight;
    }

    public static float setMarginLeft(TagSpan tagSpan, float marginLeft) {
        tagSpan.marginLeft = marginLeft;
        return tagSpan.marginLeft;
    }

    public static float setMarginRight(TagSpan tagSpan, float marginRight) {
        tagSpan.marginRight = marginRight;
        return tagSpan.marginRight;
    }

    public static String setText(TagSpan tagSpan, String text) {
        tagSpan.text = text;
        return tagSpan.text;
    }

    public static float setTextSize(TagSpan tagSpan, float textSize) {
        tagSpan.textSize = textSize;
        return tagSpan.textSize;
    }

    public static float setRadius(TagSpan tagSpan, float radius) {
        tagSpan.radius = radius;
        return tagSpan.radius;
    }

    public static int setBackgroundColor(TagSpan tagSpan, int backgroundColor) {
        tagSpan.backgroundColor = backgroundColor;
        return tagSpan.backgroundColor;
    }

    public static int setTextColor(TagSpan tagSpan, int textColor) {
        tagSpan.textColor = textColor;
        return tagSpan.textColor;
    }

    public static Typeface setTypeface(TagSpan tagSpan, Typeface typeface) {
        tagSpan.typeface = typeface;
        return tagSpan.typeface;
    }

    public static float setTopInset(TagSpan tagSpan, float topInset) {
        tagSpan.topInset = topInset;
        return tagSpan.topInset;
    }

    public static float setLeftInset(TagSpan tagSpan, float leftInset) {
        tagSpan.leftInset = leftInset;
        return tagSpan.leftInset;
    }


    /**
     * Background width: the tight ink bounds of text, measured by a fresh Paint at textSize with
     * the default typeface, plus both paddings. Example: bounds 40 px wide with 6 px paddings give
     * 52. text must not be null here.
     */
    private float getTotalWidth() {
        Rect textBounds = new Rect();
        Paint measurePaint = new Paint();
        measurePaint.setTextSize(textSize);
        measurePaint.getTextBounds(text, 0, text.length(), textBounds);
        float width = textBounds.width() + paddingLeft + paddingRight;
        return width;
    }


    /**
     * Ink width alone, measured the same way; drawText halves it to find the text's centre.
     */
    private float getTextWidth() {
        Rect textBounds = new Rect();
        Paint measurePaint = new Paint();
        measurePaint.setTextSize(textSize);
        measurePaint.getTextBounds(text, 0, text.length(), textBounds);
        float width = textBounds.width();
        return width;
    }


    /**
     * 绘制背景
     */

    private void drawBackground(Canvas canvas, CharSequence text, int start, int end, float x,
                                int top, int y, int bottom, Paint paint) {

        float textH = textPaint.descent() - paint.ascent();
        // paint belongs to the host line, so the rectangle follows the host font's ascent and
        // descent rather than the tag's text size. Example: baseline y 100, ascent -28, descent 7,
        // topInset and bottomInset 3 give top 75 and bottom 104.
        float baseHeight = paint.ascent() + y;
        float textSize = textPaint.getTextSize();
        // The rectangle runs from the line's ascent, moved down by topInset, to its descent, moved
        // up by bottomInset; it is shifted right by marginLeft and leftInset.
        RectF rectF = new RectF(x + marginLeft + leftInset, baseHeight + topInset,
                x + marginLeft + leftInset + getTotalWidth(), y + paint.descent() - bottomInset);
        // The same radius is used on both axes; a radius of 0 draws square corners.
        canvas.drawRoundRect(rectF, radius, radius, backgroundPaint);

    }

    /**
     * 绘制文字
     */

    private void drawText(Canvas canvas, CharSequence text, int start, int end, float x,
                          int top, int y, int bottom, Paint paint) {
        // textPaint is centre-aligned, so x is placed at the middle of the text: half the text
        // width past marginLeft, leftInset and paddingLeft.
        float textX = getTextWidth() / 2;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres a box as tall as the tag's text size inside the host font's ascent-to-descent
        // band, giving the box's top edge.
        float textY = y + ((fontMetrics.descent - fontMetrics.ascent)
                - textPaint.getTextSize()) / 2 + fontMetrics.ascent;
        Paint.FontMetrics fontMetrics1 = textPaint.getFontMetrics();
        float fontHeight = fontMetrics1.bottom - fontMetrics1.top;
        float y1 = (textPaint.getTextSize() - fontHeight) / 2;
        // y1 centres the tag font's top-to-bottom height in that box, and subtracting top turns
        // the box's top into a baseline. Example: y 100, host ascent -28 and descent 7, and text
        // size 24 give textY 77.5; tag top -25 and bottom 7 give y1 -4, so the baseline is 77.5 -
        // 4 + 25 = 98.5.
        canvas.drawText(this.text, x + marginLeft + leftInset + paddingLeft + textX, textY + y1 - fontMetrics1.top, textPaint);
    }

    /**
     * getSize calls this, so the paints reflect the fields as of the last measure; a null typeface
     * keeps the default face. Centre alignment is why drawText passes the text's midpoint as x.
     */
    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setDither(true);
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        // The background goes first so the text is painted over it. The host characters between
        // start and end are never drawn; only this span's own text appears.
        drawBackground(canvas, text, start, end, x, top, y, bottom, paint);
        drawText(canvas, text, start, end, x, top, y, bottom, paint);
    }

    /**
     * @param start  从text里取char值的起始坐标
     * @param end    从text里取char值的结束坐标
     * @param paint  画笔
     * @param fm     字体属性
     * @return 标签占用的宽度
     */

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // A size of 0 means none was set, so the host paint's size is taken and kept for every
        // later measure.
        if (textSize == 0.0f) {
            textSize = paint.getTextSize();
        }
        // The width is measured from the covered characters with the tag's paint. It matches the
        // drawn text when the span covers a copy of its own text, as RichTextBuilder's inserted
        // tags do. The background width from getTotalWidth is measured differently and can be
        // narrower.
        initPaints();
        // Measures the host text range with textPaint and adds both paddings, both insets and both
        // margins, then truncates to int; for example 40.7 + 6 + 6 + 2 + 2 = 56.7 becomes 56 with
        // no margins. fm is left unchanged, so the line height is not affected.
        width = (int) (textPaint.measureText(text, start, end) + paddingLeft + paddingRight
                + leftInset + rightInset + marginLeft + marginRight);
        return width;
    }

    /**
     * RichTextBuilder.build reads this to decide between inserting the tag's text and overlaying
     * existing text.
     */
    public int getOffset() {
        return offset;
    }

    @NonNull
    @Override
    public String toString() {
        // RichTextBuilder uses this string for the inserted text and for the span length; a null
        // text gives an empty string, so such a tag inserts nothing and covers no characters.
        return text == null ? "" : text;
    }

    private TagSpan() {

    }

    /**
     * Holds tag settings already converted to pixels and colors already resolved. Each build call
     * returns a separate span, so one Builder can style many tags.
     */
    public static class Builder implements Cloneable {
        private int backgroundColor;        //背景色
        private int textColor;              //文本颜色
        private Context context;            //上下文对象
        private float paddingLeft;          //左内边距
        private float paddingRight;         //右内边距
        private float marginLeft;            //左外边距
        private float marginRight;           //右外边距
        private float textSize;             //文字大小
        private Typeface typeface;          //文字样式
        private float radius;               //标签圆角
        private float leftInset;        //左右边距（左增右减）
        private float rightInset;
        private float topInset;         //上下边距（上增下减）
        private float bottomInset;
        private float inset;            //四边边距（大于0时统一覆盖）
        private float spacing;          //内外边距（大于0时统一覆盖）


        /**
         * The context supplies resources for color ids and display metrics for every dp or sp
         * setter, so it must not be null when those setters run.
         */
        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Same as build, then sets the offset that RichTextBuilder uses to place the span.
         */
        public TagSpan buildAt(int offset, String text) {
            TagSpan tagSpan = build(text);
            TagSpan.setOffset(tagSpan, offset);
            return tagSpan;
        }

        /**
         * Per-side values are copied first and then replaced by inset or spacing when those are
         * above zero, so the uniform values win whatever order the setters were called in.
         */
        public TagSpan build(String text) {

            TagSpan tagSpan = new TagSpan();
            TagSpan.setText(tagSpan, text);
            TagSpan.setTextSize(tagSpan, this.textSize);    //文字大小
            TagSpan.setRadius(tagSpan, this.radius);        //圆角
            TagSpan.setBackgroundColor(tagSpan, this.backgroundColor);  //背景颜色
            TagSpan.setTextColor(tagSpan, this.textColor);      //文字颜色
            TagSpan.setTypeface(tagSpan, this.typeface);        //文字样式
            TagSpan.setTopInset(tagSpan, this.topInset);
            TagSpan.setLeftInset(tagSpan, this.leftInset);
            TagSpan.setRightInset(tagSpan, this.rightInset);
            TagSpan.setBottomInset(tagSpan, this.bottomInset);
            // Example: an inset of 2 dp at density 3 becomes 6 px on all four sides, discarding
            // values set through setBottomPadding, setRightInset, setTopInset2 and setBottomInset.
            if (this.inset > 0.0f) {
                TagSpan.setTopInset(tagSpan, this.inset);
                TagSpan.setLeftInset(tagSpan, this.inset);
                TagSpan.setRightInset(tagSpan, this.inset);
                TagSpan.setBottomInset(tagSpan, this.inset);
            }
            TagSpan.setPaddingLeft(tagSpan, paddingLeft);   //左内距
            TagSpan.setPaddingRight(tagSpan, this.paddingRight);//右内距
            TagSpan.setMarginLeft(tagSpan, this.marginLeft);   //左外距
            TagSpan.setMarginRight(tagSpan, this.marginRight); //右外距

            // spacing replaces both paddings and both margins; at zero or below, the per-side
            // values stay.
            if (this.spacing > 0.0f) {
                TagSpan.setPaddingLeft(tagSpan, this.spacing);
                TagSpan.setPaddingRight(tagSpan, this.spacing);
                TagSpan.setMarginLeft(tagSpan, this.spacing);
                TagSpan.setMarginRight(tagSpan, this.spacing);
            }
            return tagSpan;
        }

        @NonNull
        @Override
        public Builder clone() throws CloneNotSupportedException {
            return (Builder) super.clone();
        }


        /**
         * 复制
         */

        public Builder copy() {
            Builder clone;
            try {
                // Builder implements Cloneable, so clone does not throw here and copy returns a
                // copy rather than null; use it to derive variant styles without changing this
                // builder.
                clone = clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                clone = null;
            }
            return clone;
        }

        /**
         * 设置背景色
         */
        public Builder setBackgroundColorRes(int backgroundColor) {
            // Takes a color resource id and resolves it now through the application context's
            // resources; an unknown id makes Resources.getColor throw NotFoundException.
            this.backgroundColor = context.getApplicationContext().getResources()
                    .getColor(backgroundColor);
            return this;
        }


        /**
         * 设置背景色
         */

        public Builder setBackgroundColor(String backgroundColor) {
            // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
            // IllegalArgumentException for text it cannot parse.
            this.backgroundColor = Color.parseColor(backgroundColor);
            return this;
        }

        public Builder setMarginRight(float marginRight) {
            // Like the other dp setters, this converts with the screen density at call time, so 4
            // dp at density 2.75 becomes 11 px. The right margin only adds to the width from
            // getSize; nothing is drawn in it.
            this.marginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    marginRight, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setPaddingLeft(float paddingLeft) {
            // The left padding widens the span and the background and moves the text right.
            this.paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    paddingLeft, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * 统一设置四边边距
         */
        public Builder setLeftInset(float inset) {
            // Stores inset, not leftInset; build applies it to all four insets when it is above
            // zero.
            this.inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    inset, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * 统一设置左右内外边距
         */
        public Builder setTopInset(float spacing) {
            // Stores spacing, which build applies to both paddings and both margins when it is
            // above zero.
            this.spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    spacing, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    radius, context.getResources().getDisplayMetrics());
            return this;
        }


        public Builder setPaddingRight(float paddingRight) {
            // The right padding adds to the background and span widths but does not move the text.
            this.paddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    paddingRight, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setTextColor(int textColor) {
            // Expects a color resource id, not a color value.
            this.textColor = context.getApplicationContext().getResources().getColor(textColor);
            return this;
        }

        public Builder setTextColorString(String textColorString) {
            this.textColor = Color.parseColor(textColorString);
            return this;
        }

        public Builder setTextSizeSp(float textSize) {
            // sp conversion uses the scaled density, which includes the user's font scale, so 12
            // sp at scaled density 3 gives 36 px. Leaving the size at 0 makes getSize use the host
            // paint's size.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    context.getResources().getDisplayMetrics());
            this.textSize = textSize;
            return this;
        }

        public Builder setTextSizeRatio(TextView baseTextView, float textSize) {
            // Multiplies the TextView's size in pixels as read at this call: 42 px with a factor
            // of 0.8 gives 33.6 px.
            this.textSize = baseTextView.getTextSize() * textSize;
            return this;
        }

        public Builder setMarginLeft(float marginLeft) {
            // The left margin widens the span and shifts both the background and the text right.
            this.marginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    marginLeft, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            // A null typeface leaves the tag paint's default face.
            this.typeface = typeface;
            return this;
        }

        /**
         * 设置标签下边距
         */
        public Builder setBottomPadding(float bottomInset) {
            // Goes to bottomInset, which raises the background's bottom edge; it is ignored when a
            // positive inset is set.
            this.bottomInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    bottomInset, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * 设置标签左边距
         */
        public Builder setRightInset(float leftInset) {
            // Goes to leftInset, which moves both the background and the text right and adds to
            // the span width.
            this.leftInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    leftInset, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * 设置标签右边距
         */
        public Builder setTopInset2(float rightInset) {
            // Goes to rightInset, which only adds to the span width.
            this.rightInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    rightInset, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * 设置标签上边距
         */
        public Builder setBottomInset(float topInset) {
            // Goes to topInset, which lowers the background's top edge.
            this.topInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    topInset, context.getResources().getDisplayMetrics());
            return this;
        }
    }
}
