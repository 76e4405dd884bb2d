package app.event2;

/**
 * Posted when the current user's admin role changed: 1 = made admin, 2 = admin removed. The
 * room function menu is rebuilt on it, since admins get more entries.
 */
public class RoomAdminChangedEvent {
    /**
     * Only 1 and 2 are named. Other values pass through unchecked.
     */
    public int type;

    public RoomAdminChangedEvent(int type) {
        this.type = type;
    }
}
