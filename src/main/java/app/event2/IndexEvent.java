/*
 * Event carrying one public integer index, stored without any range check.
 */
package app.event2;

public class IndexEvent {
    public int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
