/*
 * Carries one integer position with no bounds check.
 */
package app.lantaren.event;

public class PositionEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
