/*
 * Receives the text sent from the input popup, shows the loading dialog, and asks the activity's
 * presenter to reunite with the handler's bean using that text. reuniteSuccess or reuniteFailed
 * then dismisses the loader.
 */
package com.brarito.guigui.friend.activity;

import app.ui.dialog2.LoadingDialog;
import app.popup.ChatInputPopup;

public class RemarkCallback implements ChatInputPopup.OnSendListener {
    public final FriendOptionHandler handler;

    public RemarkCallback(FriendOptionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSend(String text) {
        LoadingDialog.getInstance(handler.activity).show();
        handler.activity.presenter.reunite(handler.bean, text);
    }
}
