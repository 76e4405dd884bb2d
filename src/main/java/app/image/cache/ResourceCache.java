package app.image.cache;

/**
 * A cache of loaded resources of one kind.
 */
public interface ResourceCache<T> {
}
