package app.model;

/**
 * Posted after BalanceManager's values changed; listeners read the new values from BalanceManager.
 */
public class BalanceChangedEvent {
}
