/*
 * Adds nothing to GiftMessage; the constructor only forwards the JSON text to it.
 */
package app.chat.message;

import message.GiftMessage;

/**
 * 功   能: 简单消息
 */
public class SimpleMessage extends GiftMessage {

    public SimpleMessage(String data) {
        super(data);
    }
}
