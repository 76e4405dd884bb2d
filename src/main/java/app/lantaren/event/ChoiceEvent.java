/*
 * Carries a selected flag; the Boolean argument unboxes, so null throws NullPointerException.
 */
package app.lantaren.event;

public class ChoiceEvent {
    public boolean selected;

    public ChoiceEvent(Boolean selected) {
        this.selected = selected;
    }
}
