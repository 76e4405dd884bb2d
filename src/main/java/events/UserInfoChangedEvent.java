package events;

/**
 * Posted when cached user info changed, so titles are redrawn.
 */
public class UserInfoChangedEvent {
}
