/*
 * Adds no fields of its own; the constructor only passes the JSON text to BaseMessage.
 */
package app.chat.message;

import app.chat.base.BaseMessage;

/**
 * 功   能: 无额外字段的消息
 */
public class PlainContractMessage extends BaseMessage {

    public PlainContractMessage(String data) {
        super(data);
    }
}
