package roomevent;

/**
 * Cancels a pending long-press exit of the room screen.
 */
public class LongPressCancelEvent {
}
