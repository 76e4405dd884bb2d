package event;

/**
 * Posted by Home to run the youth-mode (healthy model) check. No payload.
 */
public class HealthyCheckEvent {
}
