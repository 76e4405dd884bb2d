package app.event2;

/**
 * Posted when the server reports that a gift bag bought for the backpack was delivered.
 */
public class GiftBagSentEvent {
}
