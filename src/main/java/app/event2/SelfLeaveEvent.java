package app.event2;

/**
 * Posted when the current user left the room.
 */
public class SelfLeaveEvent {
}
