package event;

/**
 * Posted by HealthyManager when youth mode (healthy model) was turned on or off; as a HealthyModeChangedEvent it reaches the youth-mode page. No payload.
 */
public class HealthyModelChangedEvent extends HealthyModeChangedEvent {
}
