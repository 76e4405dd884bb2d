package app.event2;

import im.message.content.IntimacyMessage2;

/**
 * Posted when a relation contract application (50006) arrives in private chat.
 */
public class IntimacyReceivedEvent {
    public IntimacyMessage2 message;

    public IntimacyReceivedEvent(IntimacyMessage2 message) {
        this.message = message;
    }
}
