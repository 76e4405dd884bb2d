package app.textview;

import android.graphics.Canvas;
import android.util.AttributeSet;

import com.brarito.guigui.userCenter.view.font.base.HTextView;

/**
 * 文本动画接口
 * 定义文本动画效果的核心功能
 */
public interface TextAnimation {
    /**
     * 初始化动画
     * @param textView HTextView实例
     * @param attrs XML属性集
     * @param defStyle 默认样式
     */
    void init(HTextView textView, AttributeSet attrs, int defStyle);

    /**
     * 设置文本动画监听器
     * @param listener TextViewListener实例
     */
    void setListener(TextViewListener listener);

    /**
     * 设置文本内容
     * @param text 要设置的文本内容
     */
    void setText(CharSequence text);

    /**
     * 执行文本动画绘制
     * @param canvas Canvas对象
     */
    void draw(Canvas canvas);
}
