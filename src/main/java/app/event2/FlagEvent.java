/*
 * Event carrying one public boolean flag that is set at construction.
 */
package app.event2;

public class FlagEvent {
    public boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
