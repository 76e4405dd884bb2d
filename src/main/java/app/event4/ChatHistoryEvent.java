/*
 * Wraps a CustomChatHistoryBean as a MessageInsertEvent and keeps it in a public field for
 * handlers.
 */
package app.event4;

import chatevent.MessageInsertEvent;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

public class ChatHistoryEvent extends MessageInsertEvent {
    public CustomChatHistoryBean chatHistory;

    public ChatHistoryEvent(CustomChatHistoryBean chatHistory) {
        super(chatHistory);
        this.chatHistory = chatHistory;
    }
}
