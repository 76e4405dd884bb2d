/*
 * Marker event whose static post() publishes a new instance on the default EventBus.
 */
package app.lantaren.event;

import org.greenrobot.eventbus.EventBus;

public class LaunchEvent {

    public LaunchEvent() {
    }

    public static void post() {
        EventBus.getDefault().post(new LaunchEvent());
    }
}
