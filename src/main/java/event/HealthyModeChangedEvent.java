package event;

/**
 * Received when youth mode (healthy model) was turned on or off; the settings page redraws its state. No payload.
 */
public class HealthyModeChangedEvent {
}
