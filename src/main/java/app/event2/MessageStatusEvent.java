/*
 * Event pairing an integer message id with a Message.ReceivedStatus; both fields are public and
 * mutable.
 */
package app.event2;

import io.rong.imlib.model.Message;

public class MessageStatusEvent {
    public int messageId;
    public Message.ReceivedStatus status;

    public MessageStatusEvent(int messageId, Message.ReceivedStatus status) {
        this.messageId = messageId;
        this.status = status;
    }
}
