package packageevent;

/**
 * Tells the shop screens that the backpack got new goods, so they show the new-goods mark on the backpack entry. No payload.
 */
public class PackageRefreshEvent {
}
