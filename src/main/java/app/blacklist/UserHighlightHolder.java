package app.blacklist;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.brarito.guigui.login.bean.UserInfo;

import app.holder.HolderTypes.BaseHolder;

/**
 * 带关键词高亮功能的用户列表项 Holder。
 *
 * <p>用于在搜索结果中高亮显示匹配的关键词。</p>
 * 提供两个核心能力：<br>
 * 1) 构建带高亮的 SpannableStringBuilder<br>
 * 2) 抽象方法 applyHighlight 由子类实现
 *
 * @see InviteItemHolder            具体使用此基类的实现
 * @see AdminItemHolder             具体使用此基类的实现
 */
public abstract class UserHighlightHolder<T extends androidx.viewbinding.ViewBinding> extends BaseHolder<UserInfo, T> {

    public UserHighlightHolder(T binding) {
        super(binding);
    }

    /**
     * 构建高亮文本。
     *
     * <p>将 text 中匹配 keyWord 的部分用 mainColor 突出显示，其余部分用 subColor。</p>
     * 处理逻辑：<br>
     * 1) 在 text 中查找 keyWord 的起始位置（忽略大小写）<br>
     * 2) 将文本拆分为：前缀（subColor）、关键词（mainColor）、后缀（subColor）<br>
     * 3) 分别设置前景色
     *
     * @param keyWord  搜索关键词
     * @param text     要显示的文本
     * @param subColor 普通文字颜色
     * @param mainColor 高亮文字颜色
     * @return 带颜色样式的 SpannableStringBuilder
     */
    @org.jetbrains.annotations.NotNull
    public SpannableStringBuilder buildHighlightText(String keyWord, String text, int subColor, int mainColor) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Matching is case-insensitive. For text "Alice" and keyWord "LI", start is 1, giving the
        // spans "A", "li" and "ce".
        int start = text.toLowerCase().indexOf(keyWord.toLowerCase());
        if (start < 0) { // 不存在
            return style;
        } else {
            // A keyword longer than the text gets no spans. Note that indexOf has already run at
            // this point.
            if (text.length() < keyWord.length())
                return style;
            String before = text.substring(0, start);
            // The original text's casing is kept in the highlighted part.
            String keyWordStr = text.substring(start, start + keyWord.length());
            ForegroundColorSpan subSpan1 = new ForegroundColorSpan(subColor);
            ForegroundColorSpan mainSpan = new ForegroundColorSpan(mainColor);
            ForegroundColorSpan subSpan2 = new ForegroundColorSpan(subColor);
            // With start 0 this is an empty span at the start; the keyword span then begins at
            // offset 0.
            style.setSpan(subSpan1, 0, before.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(mainSpan, before.length(), before.length() + keyWordStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(subSpan2, before.length() + keyWordStr.length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return style;
        }
    }

    /**
     * 应用关键词高亮（子类必须实现）。
     *
     * <p>子类需要在 applyHighlight 中调用 buildHighlightText 并将结果 setText 到对应的 TextView。</p>
     *
     * @param keyWord 搜索关键词
     */
    public abstract void applyHighlight(String keyWord);

    /**
     * 用户选择回调。
     */
    public interface UserSelectCallback {
        /** 用户被选中 */
        public void onSelect(UserInfo userInfo);
    }
}
