/*
 * Chat notice type that adds nothing of its own; UserPairMessage's constructor parses the content.
 */
package app.chat.message2;

import app.chat.message.UserPairMessage;

public class ChatNoticeExtMessage extends UserPairMessage {

    public ChatNoticeExtMessage(String content) {
        super(content);
    }
}
