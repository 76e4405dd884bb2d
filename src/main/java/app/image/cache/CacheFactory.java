package app.image.cache;

import app.cache.CacheType;

/**
 * Hands out the cache of the given type.
 */
public interface CacheFactory<T> {
    /**
     * Hands out the cache for cacheType, with the isLeft flag as the caller gives it.
     */
    ResourceCache<T> create(CacheType cacheType, boolean isLeft);
}
