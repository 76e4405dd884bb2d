/*
 * Base for text animations on an HTextView. It keeps the current and previous text and measures
 * each character of both with matching paints, leaving frame drawing to subclasses. init must run
 * first, since it creates the paints and sets both texts that measurement reads. It also waits for
 * the first global layout to record the size and the first line's starting x offset, then calls
 * onLayoutReady. Each setText shifts the old text into previousText, remeasures, and calls
 * onTextUpdate then onTextPrepare; setProgress stores progress and invalidates the view, so draw
 * reaches drawFrame.
 */
package app.textview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.brarito.guigui.userCenter.view.font.base.HTextView;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本动画基类
 * 提供文本动画效果的基础实现和通用功能
 */
public abstract class TextAnimator implements TextAnimation {
    /**
     * TextView组件引用
     */
    public HTextView textView;
    /**
     * 文本画笔
     */
    public TextPaint paint;
    /**
     * 用于测量前文本的画笔
     */
    public TextPaint previousPaint;
    /**
     * 当前文本
     */
    public CharSequence text;
    /**
     * 前一个文本
     */
    public CharSequence previousText;
    /**
     * 文本字号大小
     */
    public float textSize;
    /**
     * 每个字符的宽度列表
     */
    public List<Float> charWidths = new ArrayList<>();
    /**
     * 前一个文本每个字符的宽度列表
     */
    public List<Float> previousCharWidths = new ArrayList<>();
    /**
     * 文本动画监听器
     */
    public TextViewListener listener;
    /**
     * 动画进度（0-1）
     */
    public float progress;
    /**
     * 偏移量
     */
    public float offset = 0;
    /**
     * TextView宽度
     */
    public int width;
    /**
     * TextView高度
     */
    public int height;

    /**
     * 测量字符宽度
     * 计算当前文本和前一个文本每个字符的宽度
     */
    private void measureCharWidths() {
        // 设置当前文本的画笔属性
        textSize = textView.getTextSize();
        // Size, color and typeface are re-read from the view on every measurement, so a change
        // made on the view shows up at the next setText.
        paint.setTextSize(textSize);
        paint.setColor(textView.getCurrentTextColor());
        paint.setTypeface(textView.getTypeface());

        // 测量当前文本每个字符的宽度
        charWidths.clear();
        // One width per char index, so charWidths.size() equals text.length(); for "ab" two
        // entries are added, each measured as a one-character string, so their sum can differ from
        // measuring "ab" at once.
        for (int i = 0; i < text.length(); i++) {
            charWidths.add(paint.measureText(String.valueOf(text.charAt(i))));
        }

        // 设置前一个文本的画笔属性
        previousPaint.setTextSize(textSize);
        // The previous paint gets the same size, color and typeface, so both width lists are
        // measured alike when a subclass moves characters between the texts.
        previousPaint.setColor(textView.getCurrentTextColor());
        previousPaint.setTypeface(textView.getTypeface());

        // 测量前一个文本每个字符的宽度
        previousCharWidths.clear();
        // Same loop as above, giving one entry per character of previousText.
        for (int i = 0; i < previousText.length(); i++) {
            previousCharWidths.add(previousPaint.measureText(String.valueOf(previousText.charAt(i))));
        }
    }

    /**
     * 设置文本动画监听器
     * @param listener TextViewListener实例
     */
    @Override
    public void setListener(TextViewListener listener) {
        this.listener = listener;
    }

    /**
     * 绘制文本动画
     * @param canvas Canvas对象
     */
    @Override
    public void draw(Canvas canvas) {
        // draw adds nothing itself; each frame is whatever the subclass's drawFrame paints from
        // progress and the width lists.
        drawFrame(canvas);
    }

    /**
     * 初始化动画
     * @param textView HTextView实例
     * @param attrs XML属性集
     * @param defStyle 默认样式
     */
    @Override
    public void init(HTextView textView, AttributeSet attrs, int defStyle) {
        // Order matters: text and previousText must be set before measureCharWidths runs at the
        // end, and paint must exist before previousPaint copies it.
        this.textView = textView;
        previousText = "";
        text = textView.getText();
        // Starts at 1, the top of the 0 to 1 range, until setProgress changes it.
        progress = 1;
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Begins as a copy of paint and so shares the anti-alias flag; size, color and typeface
        // are then set on each paint separately.
        previousPaint = new TextPaint(paint);

        // 监听TextView布局完成事件
        this.textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // The listener removes itself on its first call, so width, height and offset are
            // recorded once, at the first layout, and onLayoutReady runs once per init.
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // 移除布局监听器
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The non-deprecated removal method exists from Jelly Bean on; the deprecated
                    // one covers older releases.
                    TextAnimator.this.textView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                } else {
                    TextAnimator.this.textView.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);
                }
                // 更新TextView属性
                textSize = TextAnimator.this.textView.getTextSize();
                width = TextAnimator.this.textView.getWidth();
                height = TextAnimator.this.textView.getHeight();
                // Reset first so that if reading the layout throws, offset stays 0.
                offset = 0;
                // 计算文本偏移量（布局方向为0时取行左边界，否则取行右边界）
                try {
                    offset = ViewCompat.getLayoutDirection(TextAnimator.this.textView) == 0 ? TextAnimator.this.textView.getLayout().getLineLeft(
                            0)
                            : TextAnimator.this.textView.getLayout().getLineRight(
                            0);
                } catch (Exception e) {
                    // Any exception, such as no layout being available yet, is only printed;
                    // offset keeps 0 and onLayoutReady still runs.
                    e.printStackTrace();
                }
                // 布局准备就绪
                onLayoutReady();
            }
        });
        // 测量字符宽度
        measureCharWidths();
    }

    /**
     * 设置文本内容
     * @param text 要设置的文本内容
     */
    @Override
    public void setText(CharSequence text) {
        // The view gets the text before the fields change, so the view and this.text agree by the
        // time the subclass hooks run.
        textView.setText(text);
        // 保存当前文本到前一个文本，并更新当前文本
        previousText = this.text;
        // Now previousText holds what was shown before and text the new value; measureCharWidths
        // needs both.
        this.text = text;
        // 重新测量字符宽度
        measureCharWidths();
        // 通知文本更新
        onTextUpdate(text);
        // 通知文本准备动画
        onTextPrepare(text);
    }

    /**
     * 设置动画进度
     * @param progress 动画进度（0-1）
     */
    public void setProgress(float progress) {
        // No range check: values outside 0 to 1 are stored as given.
        this.progress = progress;
        // invalidate schedules a redraw, which reaches drawFrame through draw with the new
        // progress.
        textView.invalidate();
    }

    /**
     * 文本更新回调
     * 子类需要实现此方法以处理文本更新后的操作
     * @param text 新的文本内容
     */
    public abstract void onTextUpdate(CharSequence text);

    /**
     * 绘制动画帧
     * 子类需要实现此方法以绘制动画效果
     * @param canvas Canvas对象
     */
    public abstract void drawFrame(Canvas canvas);

    /**
     * 文本准备回调
     * 子类需要实现此方法以处理文本准备后的操作
     * @param text 当前文本内容
     */
    public abstract void onTextPrepare(CharSequence text);

    /**
     * 布局准备完成回调
     * 子类需要实现此方法以处理布局准备完成后的操作
     */
    public abstract void onLayoutReady();
}
