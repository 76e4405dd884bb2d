package app.lantaren.event;

/**
 * Asks the room mask to hide.
 */
public class HideMaskEvent {
}
