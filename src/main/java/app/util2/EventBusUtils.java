package app.util2;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    /**
     * Checks first because EventBus throws when the same subscriber registers twice.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }


    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

}
