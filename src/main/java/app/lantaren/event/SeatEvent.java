/*
 * Carries a single integer seat number with no range check.
 */
package app.lantaren.event;

public class SeatEvent {
    public int seat;


    public SeatEvent(int seat) {
        this.seat = seat;
    }
}
