package app.event2;

import im.message.content.IntimacyMessage2;

/**
 * Posted when a relation contract application (50006) arrives in private chat; as a ServiceEvent it has
 * the relations page reload its contracts and invites.
 */
public class IntimacyReceivedEvent extends ServiceEvent {
    public IntimacyMessage2 message;

    public IntimacyReceivedEvent(IntimacyMessage2 message) {
        super(message);
        // The message is kept typed here as well as being passed to the ServiceEvent base.
        this.message = message;
    }
}
