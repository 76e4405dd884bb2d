package chatevent;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

/**
 * Asks the open chat screen to replace a withdrawn message at its list position with a notice.
 */
public class MessageWithdrawEvent {
    public CustomChatHistoryBean message;
    /**
     * Row index of the withdrawn message; that row is replaced, not removed.
     */
    public int position;

    public MessageWithdrawEvent(CustomChatHistoryBean message, int position) {
        this.message = message;
        this.position = position;
    }
}
