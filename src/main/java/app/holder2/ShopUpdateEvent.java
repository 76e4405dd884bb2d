package app.holder2;

/**
 * Posted when the shop's goods lists were refreshed, so the Me tab shows the shop's new-goods tip.
 */
public class ShopUpdateEvent {
}
