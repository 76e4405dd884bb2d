/*
 * Confirmation listener for erasing one ex entry: choosing the dialog item asks the owning
 * activity's presenter to erase the handler's bean. It then shows the shared loading dialog, which
 * eraseExSuccess or eraseExFailed dismisses.
 */
package com.brarito.guigui.friend.activity;

import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;

public class DeleteConfirmCallback implements ListDialog.ItemListener {
    public final FriendOptionHandler handler;

    public DeleteConfirmCallback(FriendOptionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onItemSelected(ListDialog.ListItem listItem, int position) {
        handler.activity.presenter.eraseEx(handler.bean);
        LoadingDialog.getInstance(handler.activity).show();
    }
}
