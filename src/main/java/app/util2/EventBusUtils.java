package app.util2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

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

    /**
     * Whether the subscriber's class, or one of its superclasses below base, declares @Subscribe
     * methods (EventBus throws when a subscriber without any registers).
     */
    public static boolean hasSubscribeMethods(Object subscriber, Class<?> base) {
        for (Class<?> c = subscriber.getClass(); c != null && c != base; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

}
