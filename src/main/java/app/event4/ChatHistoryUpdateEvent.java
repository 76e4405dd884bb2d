/*
 * Wraps a CustomChatHistoryBean as a MessageUpdateEvent and keeps it in a public field for
 * handlers.
 */
package app.event4;

import chatevent.MessageUpdateEvent;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

public class ChatHistoryUpdateEvent extends MessageUpdateEvent {
    public CustomChatHistoryBean chatHistory;

    public ChatHistoryUpdateEvent(CustomChatHistoryBean chatHistory) {
        super(chatHistory);
        this.chatHistory = chatHistory;
    }
}
