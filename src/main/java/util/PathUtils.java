/*
 * Static helpers that take the last slash-separated segment of a path and test whether a string
 * holds only digits.
 */
package util;

public class PathUtils {

    public static String lastSegment(String path) {
        if (path == null || path.length() == 0) {
            return "";
        }
        // split drops trailing empty parts, so "a/b/" gives "b" and "/" gives an empty array,
        // hence the length check.
        String[] parts = path.split("/");
        if (parts.length > 0) {
            return parts[parts.length - 1];
        }
        return "";
    }

    public static boolean isAllDigits(String text) {
        // Scans from the end; an empty string returns true, and Character.isDigit also accepts
        // non-ASCII digits.
        int index = text.length();
        while (--index >= 0) {
            if (!Character.isDigit(text.charAt(index))) {
                return false;
            }
        }
        return true;
    }
}
