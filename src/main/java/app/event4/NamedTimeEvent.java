/*
 * Carries a name and a time; only the name goes to the MessagesReadEvent superclass.
 */
package app.event4;

import chatevent.MessagesReadEvent;

public class NamedTimeEvent extends MessagesReadEvent {
    public String name;
    public long time;

    public NamedTimeEvent(String name, long time) {
        super(name);
        this.name = name;
        this.time = time;
    }

}
