package event;

/**
 * Received when youth mode (healthy model) was turned on or off; the youth-mode page redraws its state,
 * and as a StateEvent it reaches the settings page too. No payload.
 */
public class HealthyModeChangedEvent extends StateEvent {
}
