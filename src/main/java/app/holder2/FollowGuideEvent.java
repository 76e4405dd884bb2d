package app.holder2;

import notice.FollowRoomRedPointEvent;

/**
 * Posted the first time the user follows a room; as a FollowRoomRedPointEvent it marks "my followed rooms"
 * on the Me tab.
 */
public class FollowGuideEvent extends FollowRoomRedPointEvent {
}
