package notice;

/**
 * A followed room has news: the Me tab shows the red point on "my followed rooms". No payload.
 */
public class FollowRoomRedPointEvent {
}
