package app.textview;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 文本差异对比工具类
 * 用于在两个文本之间匹配相同的字符
 */
public class TextDiffUtils {

    /**
     * 匹配两个文本之间的字符
     * 找出源文本中每个字符在目标文本中的位置
     * @param sourceText 源文本
     * @param targetText 目标文本
     * @return 字符匹配结果列表
     */
    public static List<CharMatch> matchChars(CharSequence sourceText, CharSequence targetText) {
        List<CharMatch> matches = new ArrayList<>();
        Set<Integer> matchedIndices = new HashSet<>();

        // 遍历源文本的每个字符
        for (int i = 0; i < sourceText.length(); i++) {
            char c = sourceText.charAt(i);
            // 在目标文本中查找相同字符
            for (int j = 0; j < targetText.length(); j++) {
                if (!matchedIndices.contains(j) && c == targetText.charAt(j)) {
                    matchedIndices.add(j);
                    CharMatch match = new CharMatch();
                    match.character = c;
                    match.sourceIndex = i;
                    match.targetIndex = j;
                    matches.add(match);
                    break;
                }
            }
        }

        return matches;
    }

    /**
     * 线性插值计算
     * 用于动画过渡效果中的位置计算
     * @param previousStart 前一个文本中参与累加的字符数
     * @param targetStart 目标文本中参与累加的字符数
     * @param progress 动画进度（0-1）
     * @param targetOffset 目标文本的起始X坐标
     * @param previousOffset 前一个文本的起始X坐标
     * @param targetWidths 目标文本的字符宽度列表
     * @param previousWidths 前一个文本的字符宽度列表
     * @return 插值结果
     */
    public static float interpolate(int previousStart, int targetStart, float progress,
                                  float targetOffset, float previousOffset,
                                  List<Float> targetWidths, List<Float> previousWidths) {
        // 计算目标文本的位置
        float totalTargetWidth = targetOffset;
        for (int i = 0; i < targetStart; i++) {
            totalTargetWidth += targetWidths.get(i);
        }
        // 计算前一个文本的位置
        float totalPreviousWidth = previousOffset;
        for (int i = 0; i < previousStart; i++) {
            totalPreviousWidth += previousWidths.get(i);
        }
        // 执行线性插值
        return totalPreviousWidth + (totalTargetWidth - totalPreviousWidth) * progress;
    }

    /**
     * 获取源文本索引在目标文本中的位置
     * @param sourceIndex 源文本索引
     * @param matches 字符匹配结果列表
     * @return 目标文本索引，如果未匹配则返回-1
     */
    public static int getMatchedTargetIndex(int sourceIndex, List<CharMatch> matches) {
        for (CharMatch match : matches) {
            if (match.sourceIndex == sourceIndex) {
                return match.targetIndex;
            }
        }
        return -1;
    }

    /**
     * 检查目标索引是否已经匹配
     * @param targetIndex 目标文本索引
     * @param matches 字符匹配结果列表
     * @return 如果已匹配返回true，否则返回false
     */
    public static boolean isTargetMatched(int targetIndex, List<CharMatch> matches) {
        for (CharMatch match : matches) {
            if (match.targetIndex == targetIndex) {
                return true;
            }
        }
        return false;
    }

}
