/*
 * Wraps one boolean enabled flag in a public field set at construction.
 */
package app.holder2;

public class EnabledHolder {
    public boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
