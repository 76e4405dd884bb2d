package app.event2;

/**
 * Posted after a friend was added; only the id is known.
 */
public class UserAddedEvent {
    /**
     * Only the id travels, so receivers must look up anything else themselves.
     */
    public int userId;

    public UserAddedEvent(int userId) {
        this.userId = userId;
    }
}
