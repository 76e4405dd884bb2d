/*
 * Pairs an integer index with a boolean flag, both set once at construction.
 */
package app.lantaren.event;

public class IndexFlagEvent {
    public int index;
    public boolean flag;

    public IndexFlagEvent(int index, boolean flag) {
        this.index = index;
        this.flag = flag;
    }
}
