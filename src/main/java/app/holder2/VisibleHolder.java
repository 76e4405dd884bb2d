/*
 * Wraps one boolean visible flag in a public field set at construction.
 */
package app.holder2;

public class VisibleHolder {
    public boolean visible;

    public VisibleHolder(boolean visible) {
        this.visible = visible;
    }
}
