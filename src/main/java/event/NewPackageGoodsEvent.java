package event;

/**
 * Tells the vest shop that the backpack got new goods, so it shows the new-goods mark on the backpack entry. No payload.
 */
public class NewPackageGoodsEvent {
}
