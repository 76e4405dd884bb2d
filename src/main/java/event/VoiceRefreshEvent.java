package event;

/**
 * Asks Home to reload its room-list tab. No payload.
 */
public class VoiceRefreshEvent {
}
