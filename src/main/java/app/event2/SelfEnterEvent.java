package app.event2;

/**
 * Posted when the current user entered the room.
 */
public class SelfEnterEvent {
}
