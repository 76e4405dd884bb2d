package app.event4;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

/**
 * Event that carries a chat history entry that changed.
 */
public class ChatHistoryUpdateEvent {
    public CustomChatHistoryBean chatHistory;

    public ChatHistoryUpdateEvent(CustomChatHistoryBean chatHistory) {
        this.chatHistory = chatHistory;
    }
}
