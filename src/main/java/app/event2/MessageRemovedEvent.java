package app.event2;

/**
 * Posted by RoomMessageManager after the message at this position was removed.
 */
public class MessageRemovedEvent {
    /**
     * The index the message held before it was removed.
     */
    public int position;

    public MessageRemovedEvent(int position) {
        this.position = position;
    }
}
