package app.lantaren.event;

/**
 * Asks the room to open the music panel.
 */
public class MusicOpenEvent {
}
