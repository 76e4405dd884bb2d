package app.event4;

/**
 * Posted when the conversation with the given target id got a new message; the same notice as
 * TokenEvent (conversation id to refresh), so TokenEvent receivers get it too.
 */
public class ConversationUpdateEvent extends TokenEvent {
    public String targetId;

    public ConversationUpdateEvent(String targetId) {
        super(targetId);
        // targetId holds the same value that was passed to TokenEvent, so both agree.
        this.targetId = targetId;
    }
}
