package app.model;

/**
 * Posted by PackageManager2 when the package list has been loaded.
 */
public class PackageLoadedEvent {
}
