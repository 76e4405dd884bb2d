package app.holder2;

/**
 * Posted the first time the user follows a room.
 */
public class FollowGuideEvent {
}
