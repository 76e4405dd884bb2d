package app.gift;

/**
 * Per-room cache that LantaRenManager clears when the user leaves a room. No other class in the
 * tree caches anything here, so a clear has nothing to drop yet.
 */
public class RoomCacheHelper {
    /**
     * Double-checked lazy creation. The field is volatile so no thread can see a half-built
     * instance.
     */
    private static volatile RoomCacheHelper instance;

    public static RoomCacheHelper getInstance() {
        if (instance == null) {
            synchronized (RoomCacheHelper.class) {
                if (instance == null) {
                    instance = new RoomCacheHelper();
                }
            }
        }
        return instance;
    }

    public void clear() {
    }
}
