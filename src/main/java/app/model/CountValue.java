/*
 * Holds a mutable int count; the constructor never applies DEFAULT_COUNT of 3.
 */
package app.model;

public class CountValue {
    public int count;
    public static final int DEFAULT_COUNT = 3;

    public CountValue(int count) {
        this.count = count;
    }
}
