package app.event;

/**
 * Posted by FriendManager when the friend apply list changed.
 */
public class FriendListChangedEvent {
}
