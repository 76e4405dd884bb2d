/*
 * Keeps the chat's messages in one list and sets each message's isShowTime flag when a message is
 * appended at the bottom or inserted at the top, by comparing it with its neighbour. getMessages
 * hands out the live list itself, and the short names such as add and insertHistory only forward
 * to the long ones.
 */
package app.chat;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageList {

    private static final long TIME_GAP_MS = 60_000L;

    private List<CustomChatHistoryBean> messages = new ArrayList<>();

    /**
     * 根据消息列表计算每条消息是否需要显示时间
     *
     * @param mPosition    时间较早的消息位置
     * @param mNextMessage 紧随其后的消息位置
     * @param checkTop     是否为在顶部插入的消息
     */
    private void updateShowTime(int mPosition, int mNextMessage,boolean checkTop) {
        //如果信息只有一条那么就只显示对话时间就可以。
        if (messages.size() == 1) {
            // With a single message there is no neighbour to compare with, so that message shows
            // its time.
            messages.get(0).isShowTime = true;
            return;
        }
        if (messages.size() < mNextMessage) {
            return;
        }

        // If the earlier of the two messages has messageItemType 3, the later one shows its time
        // without any gap check.
        if (messages.get(mPosition).messageItemType == 3) {
            messages.get(mNextMessage).isShowTime = true;
            return;
        }
        // Example: sendTime 0 and 90,000 differ by more than 60,000, so a bottom append flags the
        // new last message and a top insert flags the new first one; at 30,000 apart a bottom
        // append changes nothing, while a top insert moves the flag from the old first message to
        // the new one.
        if (Math.abs(messages.get(mPosition).sendTime - messages.get(mNextMessage).sendTime) > TIME_GAP_MS) {
            if (checkTop){
                messages.get(mPosition).isShowTime = true;
            }else {
                messages.get(mNextMessage).isShowTime = true;
            }
        } else {
            if (checkTop) {
                messages.get(mPosition).isShowTime = true;
                messages.get(mNextMessage).isShowTime = false;
            }
        }
    }

    public void addMessage(CustomChatHistoryBean message) {
        messages.add(message);
        // Compares the previous last message with the new one; on a list that was empty the size-1
        // branch returns before index -1 is read.
        updateShowTime(messages.size() -2, messages.size() - 1,false);
    }

    public void addMessageAtTop(CustomChatHistoryBean message) {
        messages.add(0, message);
        updateShowTime(0, 1,true);

    }

    public void clearMessages() {
        messages.clear();
    }

    public List<CustomChatHistoryBean> getMessages() {
        return messages;
    }

    public boolean removeMessage(CustomChatHistoryBean message) {
        return messages.remove(message);
    }

    public void setMessage(int position, CustomChatHistoryBean message) {
        try {

            // Any failure, such as a position outside the list, is swallowed and leaves the list
            // unchanged; neither this nor removeMessage recomputes isShowTime.
            messages.set(position, message);
        } catch (Exception ignored) {
        }
    }

    // The names the chat screen calls these under.

    public void add(CustomChatHistoryBean message) {
        addMessage(message);
    }

    /**
     * A history item older than everything shown goes in at the top.
     */
    public void insertHistory(CustomChatHistoryBean message) {
        addMessageAtTop(message);
    }

    public void clear() {
        clearMessages();
    }

    public boolean remove(CustomChatHistoryBean message) {
        return removeMessage(message);
    }

    public void replace(int position, CustomChatHistoryBean message) {
        setMessage(position, message);
    }
}
