package app.lantaren.event;

/**
 * Asks the room to open the emoji panel.
 */
public class EmojiClickEvent {
}
