package app.event2;

/**
 * Posted (sticky) by UserListManager once the room's user list has been loaded.
 */
public class UserListLoadedEvent {
}
