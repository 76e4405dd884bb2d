// Stand-in for TinyPinyin (com.github.promeg, not served by any registry): an extra dictionary
// consulted before the default reading of a Chinese character.
package com.github.promeg.pinyinhelper;

/**
 * Has no words() method, which the library's interface also declares.
 */
public interface PinyinDict {

    /**
     * Upper-case pinyin without tones, one entry per character of the word, or null when the
     * dictionary has no reading for it.
     */
    String[] toPinyin(String word);
}
