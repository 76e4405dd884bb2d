package app.event4;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

/**
 * Event that carries one chat history entry.
 */
public class ChatHistoryEvent {
    public CustomChatHistoryBean chatHistory;

    public ChatHistoryEvent(CustomChatHistoryBean chatHistory) {
        this.chatHistory = chatHistory;
    }
}
