package event;

/**
 * Received by the settings page when a state it shows was changed on another screen (youth mode turned on
 * or off): it redraws that row. No payload.
 */
public class StateEvent {
}
