package app.util2;

import android.text.TextUtils;

/**
 * Phone number helpers.
 */
public class PhoneUtils {

    /**
     * Hides the middle four digits of an 11-digit number, e.g. "13812345678" gives
     * "138****5678"; other lengths are returned unchanged.
     */
    public static String maskPhone(String phone) {
        // Null comes back unchanged. Only the length is checked, so "abcdefghijk" gives
        // "abc****hijk".
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * True for a non-empty text of digits only.
     */
    public static boolean isNumeric(String text) {
        // Null and "" give false.
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }
}
