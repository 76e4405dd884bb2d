package app.event;

/**
 * Asks the room views to redraw after a display setting changed.
 */
public class RoomDisplayRefreshEvent {
    public boolean flag;

    public RoomDisplayRefreshEvent(boolean flag) {
        this.flag = flag;
    }
}
