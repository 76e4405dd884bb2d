/*
 * Carries a single int position as a plain event object.
 */
package app.event4;

public class PositionEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }

}
