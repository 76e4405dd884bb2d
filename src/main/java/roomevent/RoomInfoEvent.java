package roomevent;

/**
 * Posted when the friend or room relation data changed, so room and friend lists refresh.
 */
public class RoomInfoEvent {
}
