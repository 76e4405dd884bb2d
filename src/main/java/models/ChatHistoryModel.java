package models;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

import app.api.UserApi;
import chat.ChatMessages;
import feature.contract.ChatHistoryContract;
import net.ApiCallback;
import net.ProgressCallback;

/**
 * Sends private-chat messages to the server relay: text goes up as form fields, pictures and
 * voice as a file upload with progress.
 */
public class ChatHistoryModel implements ChatHistoryContract.Model {

    @Override
    public void uploadChatHistory(String userId, CustomChatHistoryBean customChatHistoryBean, ApiCallback callback) {
        // This is the text send path, whatever the method name says. The peer id and bean are
        // wrapped into one body.
        UserApi.sendTextMessage(new ChatMessages.MessageBody(userId, customChatHistoryBean), callback);
    }

    @Override
    public void downloadChatHistory(String userId, CustomChatHistoryBean customChatHistoryBean, ProgressCallback callback) {
        // This is the picture and voice upload; progress reaches the ProgressCallback.
        UserApi.sendImageMessage(new ChatMessages.MessageBody(userId, customChatHistoryBean), callback);
    }
}
