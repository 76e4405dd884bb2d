/*
 * Marker event with no fields, so only its type carries meaning.
 */
package app.event2;

public class UpdateEvent {
    public UpdateEvent() {
    }
}
