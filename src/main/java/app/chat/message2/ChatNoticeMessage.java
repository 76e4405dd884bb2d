/*
 * Chat notice type that adds nothing of its own; ContractBaseMessage's constructor parses the
 * content.
 */
package app.chat.message2;

import app.chat.message.ContractBaseMessage;

public class ChatNoticeMessage extends ContractBaseMessage {
    public ChatNoticeMessage(String content) {
        super(content);
    }
}
