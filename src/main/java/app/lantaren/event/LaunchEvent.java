package app.lantaren.event;

import bus.EventDispatcher;

public class LaunchEvent {

    public LaunchEvent() {
    }

    /**
     * Creates a new event and posts it.
     */
    public static void post() {
        EventDispatcher.getInstance().post(new LaunchEvent());
    }
}
