package chatevent;

/**
 * Posted when the private chat with userId is closed.
 */
public class ChatPageExitEvent {
    /**
     * The peer's id, as a string.
     */
    public String userId;

    public ChatPageExitEvent(String userId) {
        this.userId = userId;
    }
}
