package chatevent;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

/**
 * Asks the open chat screen to drop a deleted message at its list position.
 */
public class MessageRemoveEvent {
    public CustomChatHistoryBean message;
    /**
     * Row index in the open chat's list when the event was posted.
     */
    public int position;

    public MessageRemoveEvent(CustomChatHistoryBean message, int position) {
        this.message = message;
        this.position = position;
    }
}
