/*
 * Wraps a single public int, value, assigned once by the constructor.
 */
package app.model;

public class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
