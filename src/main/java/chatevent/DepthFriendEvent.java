package chatevent;

/**
 * Posted when a depth-friend request with userId was answered.
 */
public class DepthFriendEvent {
    /**
     * An int id, unlike the string ids of the other chat events.
     */
    public int userId;

    public DepthFriendEvent(int userId) {
        this.userId = userId;
    }
}
