package app.image.cache;

import android.graphics.drawable.Drawable;

/**
 * A drawable cache on disk holding at most maxSize entries; it can be switched off.
 */
public class DiskLruCache implements ResourceCache<Drawable> {

    private final int maxSize;
    private final boolean enabled;

    /**
     * maxSize and enabled are fixed here; nothing in this class changes them later.
     */
    public DiskLruCache(int maxSize, boolean enabled) {
        this.maxSize = maxSize;
        this.enabled = enabled;
    }
}
