/*
 * The static post method builds a fresh ValueEvent with the given integer and posts it on the
 * default EventBus.
 */
package app.event2;

public class ValueEvent {
    public int value = 0;

    public static void post(int value) {
        ValueEvent event = new ValueEvent();
        event.value = value;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
