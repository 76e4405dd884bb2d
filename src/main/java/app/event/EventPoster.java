/*
 * Posts a fresh EventPoster instance on EventBus's default bus, so subscribers listen for this
 * type itself.
 */
package app.event;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {
    public static void postEvent() {
        EventBus.getDefault().post(new EventPoster());
    }
}
