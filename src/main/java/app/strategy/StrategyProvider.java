package app.strategy;

/**
 * Supplies the Strategy for the current user.
 */
public interface StrategyProvider {
    /**
     * Returns the Strategy picked for the current user type.
     */
    Strategy getStrategy();
}
