package app.event4;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

/**
 * Event that carries a removed chat history entry and the position it was at.
 */
public class ChatHistoryRemoveEvent {
    public CustomChatHistoryBean chatHistory;
    public int position;

    public ChatHistoryRemoveEvent(CustomChatHistoryBean chatHistory, int position) {
        this.chatHistory = chatHistory;
        this.position = position;
    }
}
