package chatevent;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

/**
 * Asks the open chat screen to append a message.
 */
public class MessageInsertEvent {
    public CustomChatHistoryBean message;

    public MessageInsertEvent(CustomChatHistoryBean message) {
        this.message = message;
    }
}
