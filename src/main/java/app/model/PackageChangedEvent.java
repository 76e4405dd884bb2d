package app.model;

/**
 * Posted by PackageManager2 when the user's package (backpack goods) changed; carries no data.
 */
public class PackageChangedEvent {
}
