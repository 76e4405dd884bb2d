/*
 * Carries one visible flag, set once at construction.
 */
package app.lantaren.event;

public class VisibilityEvent {
    public boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
