package levelevent;

/**
 * Posted when an upgrade animation or the noble reward dialog is gone, so the next queued upgrade
 * can show.
 */
public class UpgradeDismissEvent {
}
