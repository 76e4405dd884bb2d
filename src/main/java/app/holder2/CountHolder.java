/*
 * Wraps one mutable int count in a public field set by the constructor.
 */
package app.holder2;

public class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
