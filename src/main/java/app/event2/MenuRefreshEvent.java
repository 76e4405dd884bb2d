package app.event2;

/**
 * Asks the room function menu to rebuild its items.
 */
public class MenuRefreshEvent {
}
