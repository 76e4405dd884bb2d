package app.lantaren.event;

/**
 * Posted after a room message was copied.
 */
public class CopyEvent {
}
