/*
 * Hands out drawable caches by type: memory requests get the shared MemoryCache singleton, and
 * anything else gets one disk cache built lazily from the size and enabled flag given at
 * construction. The nested Builder supplies those two values, defaulting to size 300 with the disk
 * cache off.
 */
package app.image.cache;

import android.graphics.drawable.Drawable;

import app.cache.CacheType;

public class DrawableCacheFactory implements CacheFactory<Drawable> {

    private final int maxSize;
    private final boolean diskCacheEnabled;

    private DiskLruCache diskCache;

    public DrawableCacheFactory(int maxSize, boolean diskCacheEnabled) {
        this.maxSize = maxSize;
        this.diskCacheEnabled = diskCacheEnabled;
    }

    private ResourceCache<Drawable> getDiskCache() {
        // Built on the first request and then reused, so every non-memory create call returns the
        // same instance; isLeft is not consulted.
        if (diskCache == null) {
            diskCache = new DiskLruCache(maxSize, diskCacheEnabled);
        }
        return diskCache;
    }

    @Override
    public ResourceCache<Drawable> create(CacheType cacheType, boolean isLeft) {
        return cacheType == CacheType.MEMORY_CACHE ? MemoryCache.getInstance() : getDiskCache();
    }

    public static class Builder {
        private static final int DEFAULT_SIZE = 300;

        private final int maxSize;
        private boolean diskCache;

        public Builder() {
            this(DEFAULT_SIZE);
        }

        public Builder(int maxSize) {
            this.maxSize = maxSize;
        }

        public Builder setDiskCache(boolean diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        public DrawableCacheFactory build() {
            return new DrawableCacheFactory(maxSize, diskCache);
        }
    }
}
