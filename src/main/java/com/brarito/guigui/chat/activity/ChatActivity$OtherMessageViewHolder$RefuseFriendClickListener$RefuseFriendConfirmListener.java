package com.brarito.guigui.chat.activity;

import com.brarito.guigui.R;
import com.hjq.toast.ToastUtils;

import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;

/**
 * Runs when the user confirms the single option in the refuse dialog.
 */
public class ChatActivity$OtherMessageViewHolder$RefuseFriendClickListener$RefuseFriendConfirmListener implements ListDialog.ItemListener {

    public final ChatActivity$OtherMessageViewHolder$RefuseFriendClickListener clickListener;

    public ChatActivity$OtherMessageViewHolder$RefuseFriendClickListener$RefuseFriendConfirmListener(ChatActivity$OtherMessageViewHolder$RefuseFriendClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem item, int position) {
        // State 4 means a choice was already made, so a second request is blocked with a toast.
        if (ChatActivity.getFriendInfo(clickListener.holder.activity).getFriendState() == 4) {
            ToastUtils.show(R.string.you_already_select);
            return;
        }
        // The loading dialog shown here must be dismissed by whatever handles the presenter's
        // reply.
        LoadingDialog.getInstance(clickListener.holder.activity).show();
        ChatActivity.getFriendPresenter(clickListener.holder.activity).acceptFriend(ChatActivity.getUserId(clickListener.holder.activity));
        // The bean is stored after the request starts so the reply handler can update that
        // message.
        ChatActivity.setPendingMessage(clickListener.holder.activity, clickListener.bean);
    }

    @Override
    public void onCancel() {

    }
}
