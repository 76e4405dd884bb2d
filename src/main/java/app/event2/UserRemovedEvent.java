package app.event2;

/**
 * Posted for a friend whose data must be refreshed: with reload the whole friend list is
 * reloaded, otherwise only this user's detail.
 */
public class UserRemovedEvent {
    public int userId;
    /**
     * When reload is set, the whole friend list is reloaded rather than only this user's detail.
     */
    public boolean reload;

    public UserRemovedEvent(int userId, boolean reload) {
        this.userId = userId;
        this.reload = reload;
    }
}
