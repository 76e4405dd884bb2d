package app.event3;

/**
 * Posted when an account picked after login is in; as a FinishLoginEvent it closes the login
 * screens.
 */
public class LoginSuccessEvent extends FinishLoginEvent {
}
