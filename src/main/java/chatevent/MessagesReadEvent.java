package chatevent;

/**
 * Posted when the peer userId has read the messages sent to them.
 */
public class MessagesReadEvent {
    /**
     * The peer who read the messages, not the current user.
     */
    public String userId;

    public MessagesReadEvent(String userId) {
        this.userId = userId;
    }
}
