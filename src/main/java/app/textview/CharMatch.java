package app.textview;

/**
 * 字符匹配结果类
 * 用于存储两个文本之间字符的匹配信息
 */
public class CharMatch {
    /**
     * 匹配的字符
     */
    public char character;
    /**
     * 字符在源文本中的索引
     */
    public int sourceIndex;
    /**
     * 字符在目标文本中的索引
     */
    public int targetIndex;
}
