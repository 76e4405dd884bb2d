/*
 * Marker event with no fields, so its type is the whole message.
 */
package app.event2;

public class ExitEvent {
    public ExitEvent() {
    }
}
