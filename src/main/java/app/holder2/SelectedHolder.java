/*
 * Wraps one boolean selected flag in a public field set at construction.
 */
package app.holder2;

public class SelectedHolder {
    public boolean selected;

    public SelectedHolder(boolean selected) {
        this.selected = selected;
    }
}
