/*
 * Marker event with no fields, so its type alone carries the signal.
 */
package app.event2;

public class SyncEvent {
    public SyncEvent() {
    }
}
