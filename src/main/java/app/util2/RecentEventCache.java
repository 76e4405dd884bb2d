/*
 * Posts an UpdateEvent on the default EventBus at most once per uid, for as long as that uid stays
 * among the ten most recently used keys of an LRU cache.
 */
package app.util2;

import android.text.TextUtils;
import android.util.LruCache;

public class RecentEventCache {
    public static class UpdateEvent {
        private static UpdateEvent create() {
            return new UpdateEvent();
        }

        public static UpdateEvent obtain() {
            return UpdateEvent.create();
        }
    }

    private static LruCache<String, String> recent = new LruCache<>(10);

    public static boolean contains(int uid) {
        String key = "" + uid;
        if (recent.snapshot().containsKey(key)) {
            return true;
        }
        return false;
    }

    public static void postOnce(int uid) {
        String key = "" + uid;
        // get() refreshes the key's recency, whereas contains() reads a snapshot and leaves the
        // order unchanged.
        String exist = recent.get(key);
        if (TextUtils.isEmpty(exist)) {
            recent.put(key, key);
            org.greenrobot.eventbus.EventBus.getDefault().post(UpdateEvent.obtain());
        }
    }
}
