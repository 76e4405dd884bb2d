package com.brarito.guigui.chat.activity;

import android.view.View;
import android.widget.TextView;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

import java.util.List;

import io.reactivex.functions.Consumer;

import app.ui.dialog2.LoadingDialog;

import app.api.UserApi2;

/**
 * Reports the conversation by sending the text of recent messages from the other side.
 */
public class ChatActivity$ReportMessagesClickListener implements Consumer<View> {

    public final ChatActivity activity;
    public final CustomChatHistoryBean bean;
    public final String reportedText;
    public final TextView textView;

    public ChatActivity$ReportMessagesClickListener(ChatActivity activity, CustomChatHistoryBean bean, String reportedTextFromNet, TextView textView) {
        this.activity = activity;
        this.bean = bean;
        this.reportedText = reportedTextFromNet;
        this.textView = textView;
    }

    @Override
    public void accept(View view) throws Exception {
        // Walks backwards, so the newest message comes first in the built string.
        List<CustomChatHistoryBean> messageList = ChatActivity.getMessageList(activity).getMessages();
        StringBuilder hashBuilder = new StringBuilder();
        int count = 0;
        // Collect up to five of the latest matching messages, comma-separated
        for (int index = messageList.size() - 1; index >= 0; --index) {
            // Only item type 2 with message types 1, 3 or 4 are counted; everything else is
            // skipped without counting.
            if (messageList.get(index).messageItemType == 2) {
                int msgType = messageList.get(index).messageType;
                if (msgType == 1 || msgType == 3 || msgType == 4) {
                    ++count;
                    hashBuilder.append(messageList.get(index).message);
                    // Stopping at five means no trailing comma; with fewer than five matches the
                    // string does end in a comma, for example "a,b,".
                    if (count >= 5) {
                        break;
                    } else {
                        hashBuilder.append(",");
                    }
                }
            }
        }
        // With no matching messages nothing is sent and no loading dialog appears.
        if (count > 0) {
            LoadingDialog.getInstance(activity).show();
            // The user id string must parse as an int, or this throws before the request is made.
            UserApi2.reportChatMessages(Integer.parseInt(ChatActivity.getUserId(activity)), hashBuilder.toString(), new ChatActivity$ReportMessagesClickListener$ReportMessagesCallback(this));
        }
    }
}
