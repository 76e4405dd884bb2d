package app.textview;

import com.brarito.guigui.userCenter.view.font.base.HTextView;

/**
 * TextView状态监听器接口
 * 用于监听TextView的状态变化
 */
public interface TextViewListener {
    /**
     * 当TextView准备就绪时调用
     * @param textView 准备就绪的TextView实例
     */
    void onTextViewReady(HTextView textView);
}
