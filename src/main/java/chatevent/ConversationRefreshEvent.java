package chatevent;

/**
 * Posted when the conversation with userId changed while the chat screen was open.
 */
public class ConversationRefreshEvent {
    /**
     * The peer's id, as a string.
     */
    public String userId;

    public ConversationRefreshEvent(String userId) {
        this.userId = userId;
    }
}
