/*
 * Carries a CustomChatHistoryBean and a position as a MessageRemoveEvent and keeps both in public
 * fields for handlers.
 */
package app.event4;

import chatevent.MessageRemoveEvent;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

public class ChatHistoryPositionEvent extends MessageRemoveEvent {
    public CustomChatHistoryBean chatHistory;
    public int position;

    public ChatHistoryPositionEvent(CustomChatHistoryBean chatHistory, int position) {
        super(chatHistory, position);
        this.chatHistory = chatHistory;
        this.position = position;
    }
}
