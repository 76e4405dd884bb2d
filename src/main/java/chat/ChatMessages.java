package chat;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

/**
 * Request bodies of the private-chat relay (server key "user_message").
 */
public class ChatMessages {

    /**
     * One message for the server: for text content is the text, for pictures and voice the local
     * file path.
     */
    public static class MessageBody {
        public String userId;
        public String messageId;
        public int messageType;
        public String messageExtern;
        public String content;

        public MessageBody(String userId, CustomChatHistoryBean bean) {
            this.userId = userId;
            this.messageId = bean.serverMessageId;
            this.messageType = bean.messageType;
            // Null extern and message go out as empty strings, so the body never carries nulls.
            this.messageExtern = bean.message_extern == null ? "" : bean.message_extern;
            this.content = bean.message == null ? "" : bean.message;
        }
    }
}
