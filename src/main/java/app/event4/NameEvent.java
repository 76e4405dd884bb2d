/*
 * Carries a single name string as a plain event object.
 */
package app.event4;

public class NameEvent {
    public String name;

    public NameEvent(String name) {
        this.name = name;
    }
}
