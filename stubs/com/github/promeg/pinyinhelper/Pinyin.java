// Stand-in for TinyPinyin (com.github.promeg, not served by any registry): converts Chinese
// characters to upper-case pinyin without tones (the platform's ICU Han-Latin transliteration,
// asked after the configured dictionaries), keeps every other character as it is, and puts the
// separator between characters.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Pinyin {

    private static List<PinyinDict> dicts = new ArrayList<>();
    private static Transliterator transliterator;

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        dicts = config == null ? new ArrayList<PinyinDict>() : new ArrayList<>(config.dicts);
    }

    public static String toPinyin(String str, String separator) {
        if (str == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                result.append(separator);
            }
            result.append(toPinyin(str.charAt(i)));
        }
        return result.toString();
    }

    private static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        // Dictionaries are asked one character at a time, so a reading that holds only for a whole
        // word is never used; the library matches dictionary words across the text.
        for (PinyinDict dict : dicts) {
            String[] reading = dict.toPinyin(String.valueOf(c));
            if (reading != null && reading.length == 1 && reading[0] != null) {
                return reading[0];
            }
        }
        String reading = transliterate("Han-Latin; Latin-ASCII", String.valueOf(c));
        return reading == null ? String.valueOf(c) : reading;
    }

    /**
     * HAN also covers characters outside the basic CJK block, which the library's own table treats
     * as not Chinese and returns as they are.
     */
    private static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    private static synchronized String transliterate(String id, String text) {
        try {
            if (transliterator == null || !id.equals(transliterator.getID())) {
                transliterator = Transliterator.getInstance(id);
            }
            return transliterator.transliterate(text).trim().toUpperCase(Locale.ROOT);
        } catch (RuntimeException | LinkageError e) {
            return null;
        }
    }

    public static final class Config {

        private final List<PinyinDict> dicts = new ArrayList<>();

        Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
