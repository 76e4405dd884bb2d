/*
 * Holds one conversation row of the message list (the conversation, the peer's user info, and the
 * helper, friend and pinned flags) and supplies three comparators for sorting such rows. All three
 * apply the same leading order: null rows go last, helper rows first, then pinned rows before
 * unpinned ones. Only the final tie-breaker differs: the conversation's received time, the user's
 * last active time, or the user's integral value, each from largest to smallest.
 */
package com.brarito.guigui.chat.bean;

import com.brarito.guigui.login.bean.UserInfo;

import io.rong.imlib.model.Conversation;

import java.util.Comparator;

/**
 * <p>
 * 消息列表Bean
 */
public class MessageListBean {

    /**
     * 会话
     */
    public Conversation conversation;
    /**
     * 聊天用户的用户信息
     */
    public UserInfo userData;
    /**
     * 是否是小助手
     */
    public boolean isHelper = false;
    public boolean isFriend;
    /**
     * 是否置顶
     */
    public boolean isTop = false;


    /**
     * 按消息最后收到时间排序
     */
    public static class CompareByLastMessageTime implements Comparator<MessageListBean> {

        @Override
        public int compare(MessageListBean s1, MessageListBean s2) {
            // Null rows sort to the end: a null s2 returns -1 so s1 comes first, and a null s1
            // returns 1.
            if (s1 == null && s2 == null) {
                return 0;
            } else if (s2 == null) {
                return -1;
            }else if (s1 == null){
                return 1;
            }else {
                // Helper entries sort before all others; two helper entries compare equal.
                if (s2.isHelper || s1.isHelper) {
                    // Boolean.compare with the arguments swapped yields -1 when only s1 is the
                    // helper, which puts s1 first.
                    return Boolean.compare(s2.isHelper, s1.isHelper);
                } else {
                    // Pinned rows precede unpinned ones; when both or neither are pinned, the
                    // received time decides.
                    if (s1.isTop && !s2.isTop) {
                        return -1;
                    } else if (!s1.isTop && s2.isTop) {
                        return 1;
                    } else {
                        if (s1.conversation == null && s2.conversation == null) {
                            return 0;
                        } else if (s1.conversation == null) {
                            return 1;
                        } else if (s2.conversation == null) {
                            return -1;
                        } else {
                            // Arguments are swapped for newest first: s1 received at 5000 and s2
                            // at 3000 gives compare(3000, 5000) = -1, so s1 comes first.
                            return Long.compare(s2.conversation.getReceivedTime(), s1.conversation.getReceivedTime());
                        }
                    }
                }
            }
        }
    }

    /**
     * 按照人员活跃时间
     */
    public static class CompareByActiveTime implements Comparator<MessageListBean> {

        @Override
        public int compare(MessageListBean s1, MessageListBean s2) {
            if (s1 == null && s2 == null) {
                return 0;
            } else if (s2 == null) {
                return -1;
            }else if (s1 == null){
                return 1;
            }else {
                if (s1.isHelper || s2.isHelper) {
                    return Boolean.compare(s2.isHelper, s1.isHelper);
                }
                if (s1.isTop && !s2.isTop) {
                    return -1;
                } else if (!s1.isTop && s2.isTop) {
                    return 1;
                } else {
                    // Reversed compare puts the most recently active user first; both Long values
                    // must be non-null for compareTo.
                    Long active2 = s2.userData.getLastActiveTime();
                    Long active1 = s1.userData.getLastActiveTime();
                    return active2.compareTo(active1);
                }
            }
        }
    }


    /**
     * 按照人员CP值 高到低排序
     */
    public static class CompareByCp implements Comparator<MessageListBean> {

        @Override
        public int compare(MessageListBean s1, MessageListBean s2) {
            if (s1 == null && s2 == null) {
                return 0;
            } else if (s2 == null) {
                return -1;
            }else if (s1 == null){
                return 1;
            }else {
                if (s1.isHelper || s2.isHelper) {
                    return Boolean.compare(s2.isHelper, s1.isHelper);
                }
                if (s1.isTop && !s2.isTop) {
                    return -1;
                } else if (!s1.isTop && s2.isTop) {
                    return 1;
                } else {
                    int s2Cp = s2.userData.getIntegral();
                    int s1Cp = s1.userData.getIntegral();
                    // Highest integral first: s1 at 80 and s2 at 120 gives compare(120, 80) = 1,
                    // so s2 sorts ahead.
                    return Integer.compare(s2Cp, s1Cp);
                }
            }
        }
    }


}
