/*
 * Carries start and end integers; nothing enforces that start does not exceed end.
 */
package app.lantaren.event;

public class RangeEvent {
    public int start;
    public int end;

    public RangeEvent(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
