package app.event4;

/**
 * Posted by FriendManager3 when the friends' active times were refreshed; the room invite page
 * then re-sorts its friend list.
 */
public class FriendActiveEvent {
}
