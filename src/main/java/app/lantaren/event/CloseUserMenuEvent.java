package app.lantaren.event;

/**
 * Asks the open room menus and cards to close.
 */
public class CloseUserMenuEvent {
}
