package app.lantaren.event;

/**
 * Posted when the room screen is entered after a join.
 */
public class RoomEnterEvent {
}
