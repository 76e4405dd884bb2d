package chatevent;

/**
 * Posted when the open conversation was deleted from the chat screen.
 */
public class ConversationDeleteEvent {
}
