/*
 * Wraps one int index in a public field set at construction.
 */
package app.holder2;

public class IndexHolder {
    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
