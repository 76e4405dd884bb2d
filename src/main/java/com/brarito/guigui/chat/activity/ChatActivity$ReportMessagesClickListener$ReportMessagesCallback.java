package com.brarito.guigui.chat.activity;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.hjq.toast.ToastUtils;

import io.rong.imlib.model.Message;

import net.ApiCallback;

import app.util2.AppUtils;

import app.ui.dialog2.LoadingDialog;

import im.rongyun.RongYunManager;

/**
 * Handles the server reply to a chat report; both paths close the loading dialog opened before the
 * request.
 */
public class ChatActivity$ReportMessagesClickListener$ReportMessagesCallback extends ApiCallback {

    public final ChatActivity$ReportMessagesClickListener clickListener;

    public ChatActivity$ReportMessagesClickListener$ReportMessagesCallback(ChatActivity$ReportMessagesClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Object bean) {
        LoadingDialog.getInstance(clickListener.activity).dismiss();
        // The same status value goes to the local bean and to the IM store so the list and later
        // reloads agree.
        Message.ReceivedStatus status = new Message.ReceivedStatus(333);
        clickListener.bean.receiveState = 333;
        // Null callback: the result of saving the status is not awaited or checked.
        RongYunManager.getInstance().setReceivedStatus(clickListener.bean.rongCloudMessageId, status, null);
        ChatActivity.showReportedTextFromActivity(clickListener.activity, clickListener.reportedText, clickListener.textView);
        ToastUtils.show(R.string.already_report);
    }

    @Override
    public void onError(ApiException e) {
        LoadingDialog.getInstance(clickListener.activity).dismiss();
        // Only the error code reaches the user; the message text is not shown.
        AppUtils.showRequestErrorToast(e.getCode());
    }
}
