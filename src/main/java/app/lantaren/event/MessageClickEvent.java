package app.lantaren.event;

/**
 * Asks the room to open the message input.
 */
public class MessageClickEvent {
}
