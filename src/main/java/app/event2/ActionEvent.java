/*
 * Event object holding the Repository passed in at construction.
 */
package app.event2;

import im.message.content.Repository;

public class ActionEvent {
    private Repository action;

    public ActionEvent(Repository action) {
        this.action = action;
    }
}
