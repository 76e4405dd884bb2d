/*
 * Maps a string to the uppercase first letter of its pinyin, splitting segments on "-". It returns
 * "#" when that letter is not A to Z or when any step throws, for example on an empty first
 * segment.
 */
package app.util2;

import com.github.promeg.pinyinhelper.Pinyin;

//工具类，
public class InitialLetterUtil {
    public static String firstLetter(String input) {
        String upperCase = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        try {
            input = Pinyin.toPinyin(input, "-");
            String letter = input.split("-")[0];
            letter = letter.substring(0, 1);
            letter = letter.toUpperCase();
            if (upperCase.contains(letter)) {
                return letter;
            }
            return "#";
        } catch (Exception e) {
            return "#";
        }
    }
}
