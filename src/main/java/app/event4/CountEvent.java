package app.event4;

/**
 * Event that carries a single count value.
 */
public class CountEvent {
    public int count;

    public CountEvent(int count) {
        this.count = count;
    }

}
