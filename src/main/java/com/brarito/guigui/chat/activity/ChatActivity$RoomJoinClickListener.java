package com.brarito.guigui.chat.activity;

import android.view.View;

import app.dialog.TextConfirmDialog;

import app.account.SessionManager;

import com.brarito.guigui.R;
import com.brarito.guigui.chat.bean.CurrentRoomInfo;

import app.util2.Router;

import io.reactivex.functions.Consumer;

/**
 * Click handler that opens the room shown in a chat message, asking for a password first when
 * needed.
 */
public class ChatActivity$RoomJoinClickListener implements Consumer<View> {

    public final ChatActivity activity;
    public final CurrentRoomInfo roomInfo;

    public ChatActivity$RoomJoinClickListener(ChatActivity activity, CurrentRoomInfo roomInfo) {
        this.activity = activity;
        this.roomInfo = roomInfo;
    }

    @Override
    public void accept(View view) throws Exception {
        // The password prompt is skipped when the user is already in this same room; it appears
        // only when no room is current or the room differs.
        if (SessionManager.getInstance().getRoomInfo() == null || roomInfo.roomId != SessionManager.getInstance().getRoomInfo().getRoomId()) {
            // Only state 1 leads to the dialog; any other state falls through and opens directly.
            if (roomInfo.roomState == 1) {
                new TextConfirmDialog(activity).setCallback(new ChatActivity$RoomJoinClickListener$RoomJoinConfirmListener(this)).setTitleRes(R.string.text_confirm).show();
                // Returning here leaves the room opening to the dialog callback.
                return;
            }
        }
        String nickName = ChatActivity.getFriendInfo(activity).getUser().getNickName();
        // Same call as the confirm path, but with an empty password.
        Router.openRoomWithExtra(activity, roomInfo.roomId, 0, "", 1, nickName);
    }
}
