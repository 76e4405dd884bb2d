// Stand-in for TinyPinyin's Chinese city lexicon (com.github.promeg, not served by any registry):
// reads characters the way they are read in place names (the platform's ICU Han-Latin/Names
// transliteration) instead of shipping the word list.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;
import android.icu.text.Transliterator;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.Locale;

public final class CnCityDict implements PinyinDict {

    private static CnCityDict instance;
    private Transliterator names;

    private CnCityDict() {
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) {
            instance = new CnCityDict();
        }
        return instance;
    }

    @Override
    public synchronized String[] toPinyin(String word) {
        try {
            if (names == null) {
                names = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
            }
            String reading = names.transliterate(word).trim().toUpperCase(Locale.ROOT);
            String[] parts = reading.split("\\s+");
            // Any Han text gets a reading here, not only the place names the library lists.
            return parts.length == word.length() ? parts : null;
        } catch (RuntimeException | LinkageError e) {
            return null;
        }
    }
}
