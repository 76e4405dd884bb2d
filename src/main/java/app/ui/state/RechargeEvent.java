package app.ui.state;

/**
 * Posted when the server notice says a recharge arrived; the balance is then reloaded. No payload.
 */
public class RechargeEvent {
}
