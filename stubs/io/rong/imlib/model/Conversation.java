// Stand-in for RongCloud IM's Conversation (not served by any registry): a conversation's state in the local store.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType { NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM }

    private ConversationType conversationType;
    private String targetId;
    private boolean top;
    private int unreadMessageCount;
    private Message latestMessage;
    private String draft;
    private long sortTime;

    public Conversation(ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int count) { this.unreadMessageCount = count; }
    public Message getLatestMessage() { return latestMessage; }
    public void setLatestMessage(Message message) { this.latestMessage = message; }
    public String getDraft() { return draft; }
    public void setDraft(String draft) { this.draft = draft; }
    public long getSentTime() { return latestMessage == null ? sortTime : latestMessage.getSentTime(); }
    public long getReceivedTime() { return latestMessage == null ? sortTime : latestMessage.getReceivedTime(); }
    public void setSortTime(long sortTime) { this.sortTime = sortTime; }
}
