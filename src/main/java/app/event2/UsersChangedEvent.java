package app.event2;

/**
 * Posted by UserListManager when the room's user list changed.
 */
public class UsersChangedEvent {
}
