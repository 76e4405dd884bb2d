package app.gift;

/**
 * Per-room data that LantaRenManager resets when the user leaves a room. No other class in the
 * tree stores anything here, so a reset has nothing to drop yet.
 */
public class RoomDataHelper {
    private static volatile RoomDataHelper instance;

    /**
     * Lazy creation, checked twice, with a volatile field so no thread sees a half-built instance.
     */
    public static RoomDataHelper getInstance() {
        if (instance == null) {
            synchronized (RoomDataHelper.class) {
                if (instance == null) {
                    instance = new RoomDataHelper();
                }
            }
        }
        return instance;
    }

    public void reset() {
    }
}
