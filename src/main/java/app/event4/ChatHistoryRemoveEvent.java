/*
 * Carries a CustomChatHistoryBean and a position as a MessageWithdrawEvent and keeps both in
 * public fields for handlers.
 */
package app.event4;

import chatevent.MessageWithdrawEvent;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

public class ChatHistoryRemoveEvent extends MessageWithdrawEvent {
    public CustomChatHistoryBean chatHistory;
    public int position;

    public ChatHistoryRemoveEvent(CustomChatHistoryBean chatHistory, int position) {
        super(chatHistory, position);
        this.chatHistory = chatHistory;
        this.position = position;
    }
}
