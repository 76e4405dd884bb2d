package app.event;

/**
 * Posted by the room menu after a display setting changed (the seat avatar frames); the seats
 * are then rebuilt so the setting shows.
 */
public class RoomDisplayRefreshEvent {
    /**
     * The flag is carried as given. This class gives it no meaning.
     */
    public boolean flag;

    public RoomDisplayRefreshEvent(boolean flag) {
        this.flag = flag;
    }
}
