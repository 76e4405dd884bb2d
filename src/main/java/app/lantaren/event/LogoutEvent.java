/*
 * Marker event whose private constructor means instances come only from post(), which publishes to
 * the default EventBus.
 */
package app.lantaren.event;

import org.greenrobot.eventbus.EventBus;

public class LogoutEvent {
    private LogoutEvent() {

    }

    public static void post() {
        EventBus.getDefault().post(new LogoutEvent());
    }
}
