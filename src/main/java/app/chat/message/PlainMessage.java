/*
 * Wraps raw content in a BaseMessage with no fields of its own.
 */
package app.chat.message;

import app.chat.base.BaseMessage;

public class PlainMessage extends BaseMessage {

    public PlainMessage(String content) {
        super(content);
    }
}
