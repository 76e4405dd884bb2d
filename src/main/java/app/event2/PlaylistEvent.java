package app.event2;

/**
 * Posted by RoomMusicManager when the playlist changed.
 */
public class PlaylistEvent {
}
