/*
 * Handles the action dialog opened for one ex entry. It holds the activity and the tapped bean so
 * that the follow-up callbacks, RemarkCallback and DeleteConfirmCallback, can reach the presenter
 * and the entry.
 */
package com.brarito.guigui.friend.activity;

import app.ui.dialog2.ListDialog;
import app.popup.ChatInputPopup;
import app.util2.AppUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.bean.ExBean;

public class FriendOptionHandler implements ListDialog.ItemListener {
    public final ExListActivity activity;
    public final ExBean bean;

    public FriendOptionHandler(ExListActivity activity, ExBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem item, int position) {
        // Ids 111 and 222 come from showActionDialog in ExListActivity. 111 opens an input popup
        // whose sent text goes to RemarkCallback, 222 asks for confirmation through
        // DeleteConfirmCallback, and any other id does nothing.
        switch ((int) item.id) {
            case 111:
                ChatInputPopup popup = new ChatInputPopup(activity);
                popup.setOnSendListener(new RemarkCallback(this));
                popup.showAtBottom(activity.binding.recyclerView);
                break;
            case 222:
                AppUtils.showSingleOptionDialog(activity, activity.getString(R.string.text_ex_del_confirm), activity.getString(R.string.text_ex_del_confirm_btn), new DeleteConfirmCallback(this));
                break;
        }
    }

    @Override
    public void onCancel() {

    }
}
