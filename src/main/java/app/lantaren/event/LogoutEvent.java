package app.lantaren.event;

import bus.EventDispatcher;

public class LogoutEvent {
    private LogoutEvent() {

    }

    /**
     * The constructor is private, so this is the only way to send the event.
     */
    public static void post() {
        EventDispatcher.getInstance().post(new LogoutEvent());
    }
}
