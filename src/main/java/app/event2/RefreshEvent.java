/*
 * Marker event with no fields, so its type alone is the signal.
 */
package app.event2;

public class RefreshEvent {
    public RefreshEvent() {
    }
}
