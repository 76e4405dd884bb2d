package app.image.cache;

import android.graphics.drawable.Drawable;

/**
 * The one in-memory drawable cache.
 */
public class MemoryCache implements ResourceCache<Drawable> {

    /**
     * Built eagerly when the class loads; every caller shares this instance.
     */
    private static final MemoryCache INSTANCE = new MemoryCache();

    public static MemoryCache getInstance() {
        return INSTANCE;
    }
}
