package event;

/**
 * Asks Home to show the loading dialog and check for an app upgrade. No payload.
 */
public class ShowLoadingEvent {
}
