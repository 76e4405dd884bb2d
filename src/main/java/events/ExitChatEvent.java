package events;

/**
 * Asks any open private chat screen to close.
 */
public class ExitChatEvent {
}
