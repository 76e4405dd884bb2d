package app.event3;

/**
 * Posted when the phone number has been bound.
 */
public class PhoneBindEvent {
}
