/*
 * Event object holding the Repository passed in at construction in a private field.
 */
package app.event2;

import im.message.content.Repository;

public class ServiceEvent {
    private Repository action;

    public ServiceEvent(Repository action) {
        this.action = action;
    }
}
