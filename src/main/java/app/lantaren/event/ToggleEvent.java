/*
 * Carries an enabled flag; the Boolean argument unboxes, so null throws NullPointerException.
 */
package app.lantaren.event;

public class ToggleEvent {
    public boolean enabled;

    public ToggleEvent(Boolean enabled) {
        this.enabled = enabled;
    }
}
