package com.brarito.guigui.chat.activity;

import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

import io.reactivex.functions.Consumer;

import app.util2.AppUtils;

/**
 * Opens a one-option confirm dialog; nothing is sent until the option is chosen.
 */
public class ChatActivity$OtherMessageViewHolder$RefuseFriendClickListener implements Consumer<View> {

    public final ChatActivity.OtherMessageViewHolder holder;
    public final CustomChatHistoryBean bean;

    public ChatActivity$OtherMessageViewHolder$RefuseFriendClickListener(ChatActivity.OtherMessageViewHolder holder, CustomChatHistoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void accept(View view) throws Exception {
        AppUtils.showSingleOptionDialog(holder.activity, holder.activity.getString(R.string.refuse_depth_friend_confirm), holder.activity.getString(R.string.text_confirm), new ChatActivity$OtherMessageViewHolder$RefuseFriendClickListener$RefuseFriendConfirmListener(this));
    }
}
