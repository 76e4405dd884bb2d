package app.event3;

/**
 * Tells the login screens to close: the user is logged in.
 */
public class FinishLoginEvent {
}
