/*
 * Carries a single integer index with no bounds check.
 */
package app.lantaren.event;

public class IndexEvent {
    public int index;


    public IndexEvent(int index) {
        this.index = index;
    }
}
