package app.event2;

/**
 * Posted by RoomMusicManager when the playlist changed; the music panel then shows the new list.
 */
public class PlaylistEvent {
}
