package chatevent;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

/**
 * Asks the open chat screen to replace the row with the same RongCloud message id.
 */
public class MessageUpdateEvent {
    /**
     * Matched to the existing row by its RongCloud message id, not by position.
     */
    public CustomChatHistoryBean message;

    public MessageUpdateEvent(CustomChatHistoryBean message) {
        this.message = message;
    }
}
