/*
 * Carries a single integer scroll offset; its sign and range are unchecked.
 */
package app.lantaren.event;

public class ScrollEvent {
    public int offset;


    public ScrollEvent(int offset) {
        this.offset = offset;
    }
}
