/*
 * Carries a single name string, stored without null or empty checks.
 */
package app.lantaren.event;

public class NameEvent {
    public String name;

    public NameEvent(String name) {
        this.name = name;
    }
}
