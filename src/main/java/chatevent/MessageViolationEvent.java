package chatevent;

/**
 * Marks the message with this RongCloud id as a violation (state 444).
 */
public class MessageViolationEvent {
    /**
     * The RongCloud id, an int, not the serverMessageId string.
     */
    public int messageId;

    public MessageViolationEvent(int messageId) {
        this.messageId = messageId;
    }
}
