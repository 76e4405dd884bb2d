package app.event2;

/**
 * The room's online count as reported by the keep-alive.
 */
public class OnlineCountEvent {
    /**
     * Carried as the keep-alive reported it. Nothing here checks its range.
     */
    public int count;

    public OnlineCountEvent(int count) {
        this.count = count;
    }
}
