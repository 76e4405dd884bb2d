package com.brarito.guigui.chat.activity;

import app.dialog.TextConfirmDialog;

import app.util2.Router;

/**
 * Runs after the user confirms the room dialog and opens the room with whatever password was
 * typed.
 */
public class ChatActivity$RoomJoinClickListener$RoomJoinConfirmListener implements TextConfirmDialog.TextConfirmCallback {

    public final ChatActivity$RoomJoinClickListener clickListener;

    public ChatActivity$RoomJoinClickListener$RoomJoinConfirmListener(ChatActivity$RoomJoinClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(String password) {
        // Uses the chat partner's nickname, so the friend info must already be loaded when the
        // dialog is confirmed.
        String nickName = ChatActivity.getFriendInfo(clickListener.activity).getUser().getNickName();
        Router.openRoomWithExtra(clickListener.activity, clickListener.roomInfo.roomId, 0, password, 1, nickName);
    }
}
