package chat;

/**
 * A private-chat item shown in a chat bubble; see {@link BubbleMessage}.
 */
public interface ChatItem extends BubbleMessage {
}
