/*
 * Carries one enabled flag, set once at construction.
 */
package app.lantaren.event;

public class EnableEvent {
    public boolean enabled;


    public EnableEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
