/*
 * Carries a single integer count, unchecked, so negative values pass through.
 */
package app.lantaren.event;

public class CountEvent {
    public int count;

    public CountEvent(int count) {

        this.count = count;

    }

}
