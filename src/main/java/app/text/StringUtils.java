package app.text;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Text helpers for sorting names.
 */
public class StringUtils {

    /**
     * The text with each Chinese character written as its pinyin (as InitialLetterUtil does),
     * the characters joined by the separator; other characters stay as they are.
     */
    public static String normalizeText(String text, String separator) {
        // The separator goes between characters, so with an empty separator the syllables run
        // together.
        return Pinyin.toPinyin(text, separator);
    }
}
