package app.event2;

/**
 * Posted when the activity entries changed; the entry views reload their list.
 */
public class ActivityEvent {
}
