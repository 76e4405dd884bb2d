package app.holder2;

/**
 * Posted when unread counts may have changed; receivers re-read them from RongCloud.
 */
public class UnreadRefreshEvent {
}
