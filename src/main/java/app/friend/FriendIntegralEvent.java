package app.friend;

/**
 * Posted by FriendManager3 after a friend's intimacy points changed.
 */
public class FriendIntegralEvent {
    /**
     * Only the id travels. Receivers read the new points themselves.
     */
    public int userId;

    public FriendIntegralEvent(int userId) {
        this.userId = userId;
    }
}
