package app.lantaren.event;

/**
 * Asks the room to open the function menu.
 */
public class ToolbarClickEvent {
}
