package app.event2;

/**
 * Asks the mic seats to redraw.
 */
public class MicRefreshEvent {
}
