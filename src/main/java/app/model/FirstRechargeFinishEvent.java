package app.model;

/**
 * Posted when the server reports a first-recharge package as completed.
 */
public class FirstRechargeFinishEvent {
}
