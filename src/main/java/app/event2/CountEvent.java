/*
 * Event carrying one public integer count, stored exactly as given.
 */
package app.event2;

public class CountEvent {
    public int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
