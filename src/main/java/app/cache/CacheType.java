package app.cache;

/**
 * Where a cache keeps its entries.
 */
public enum CacheType {
    /**
     * Declared order fixes each constant's ordinal and the order of values().
     */
    MEMORY_CACHE,
    DISK_CACHE
}
