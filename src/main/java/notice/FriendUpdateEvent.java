package notice;

/**
 * Posted when the friend state with userId changed.
 */
public class FriendUpdateEvent {
    public int userId;

    /**
     * Only the id is carried; receivers look up the new state themselves.
     */
    public FriendUpdateEvent(int userId) {
        this.userId = userId;
    }
}
