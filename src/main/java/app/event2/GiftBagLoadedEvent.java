package app.event2;

/**
 * Posted by GiftBagManager once the gift bag has been loaded.
 */
public class GiftBagLoadedEvent {
}
