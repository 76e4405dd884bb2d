package chat;

/**
 * A room chat message shown in a chat bubble; see {@link BubbleMessage}.
 */
public interface ChatMessage extends BubbleMessage {
}
