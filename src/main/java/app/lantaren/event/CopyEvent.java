package app.lantaren.event;

import roomevent.LongPressCancelEvent;

/**
 * Posted after a room message was copied (a long press on it); as a LongPressCancelEvent it keeps the room
 * screen from leaving on that long press.
 */
public class CopyEvent extends LongPressCancelEvent {
}
