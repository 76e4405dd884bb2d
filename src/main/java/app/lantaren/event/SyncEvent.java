package app.lantaren.event;

/**
 * Posted by the room's seat-hiding bar when its finish button is tapped: the seat edits are submitted.
 */
public class SyncEvent {
    /**
     * Carries no data; receivers act on the event type alone.
     */
    public SyncEvent() {
    }
}
