/*
 * Carries a count as a MessageViolationEvent and keeps it in a public field.
 */
package app.event4;

import chatevent.MessageViolationEvent;

public class CountEvent extends MessageViolationEvent {
    public int count;

    public CountEvent(int count) {
        super(count);
        this.count = count;
    }

}
