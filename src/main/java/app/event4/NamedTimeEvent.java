package app.event4;

/**
 * Event that carries a name and a long time value.
 */
public class NamedTimeEvent {
    public String name;
    public long time;

    public NamedTimeEvent(String name, long time) {
        this.name = name;
        this.time = time;
    }

}
