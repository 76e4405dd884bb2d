package app.event2;

/**
 * Tells LantaRenManager2 the current room was closed.
 */
public class RoomClosedEvent {
}
