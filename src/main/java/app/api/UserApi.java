/*
 * Sends goods-draw, cached-voice, room-info, friend-integral and chat-message requests. The path
 * templates for the two cache lookups are filled with the user id by String.format. Chat messages
 * go out as multipart forms built from a ChatMessages.MessageBody. For images, the file body is
 * wrapped in ProgressRequestBody together with the ProgressCallback. Each request ends in the same
 * map and IoMainTransformers chain as the other API classes.
 */
package app.api;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.chat.bean.CurrentRoomInfo;
import com.brarito.guigui.login.bean.UserInfo;

import java.io.File;

import chat.ChatMessages;
import net.ApiCallback;
import net.ProgressCallback;
import app.network.AppConfig;
import app.network.HttpManager;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.schedule.IoMainTransformers;
import app.upload.ProgressRequestBody;
import app.util2.MediaFileUtils;

public class UserApi {

    public static void requestGoodsDraw(String goodsId, ApiCallback<Object> apiCallback) {
        String path = AppConfig.getConfigValue("goods_draw");
        HttpManager.getInstance().getApi().drawGoods(path, goodsId).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestCachedVoice(String userId, ApiCallback<Integer> apiCallback) {
        String path = AppConfig.getConfigValue("cache_user_voice");
        // The configured value is a String.format pattern filled with userId. If it holds a
        // conversion with no matching argument, such as two %s, format throws
        // MissingFormatArgumentException before any request is made.
        path = String.format(path, userId);
        HttpManager.getInstance().getApi().getCachedUserVoice(path).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestVoiceUserInfo(String userId, ApiCallback<CurrentRoomInfo> apiCallback) {
        String path = AppConfig.getConfigValue("cache_voice_user_info");
        // Same template filling as requestCachedVoice, under its own configuration key.
        path = String.format(path, userId);
        HttpManager.getInstance().getApi().getCurrentRoomInfo(path).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void requestFriendIntegral(int state, ApiCallback<Object> apiCallback) {
        String path = AppConfig.getConfigValue("friend_integral_state");
        // state is sent unchanged to setFriendIntegralState; the callback receives Object.
        HttpManager.getInstance().getApi().setFriendIntegralState(path, state).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void sendImageMessage(ChatMessages.MessageBody user_message, ProgressCallback apiCallback) {
        String path = AppConfig.getConfigValue("user_message");

        // For image messages the content field is read as a local file path rather than as text.
        File file = new File(user_message.content);

        // A missing file is reported to the callback as ApiException code -9, and nothing is sent.
        // The check happens before any request body is built.
        if (!file.exists()) {
            apiCallback.onError(new ApiException(-9, "发送失败：文件不存在"));
            return;
        }

        // The part is always labelled image/jpg, whatever the file's actual format.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        ProgressRequestBody imageProgressBody = new ProgressRequestBody<>(imageBody, apiCallback);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("user_id", user_message.userId);
        builder.addFormDataPart("message_id", String.valueOf(user_message.messageId));
        builder.addFormDataPart("message_type", String.valueOf(user_message.messageType));
        builder.addFormDataPart("message_extern", user_message.messageExtern);
        // The filename goes through MediaFileUtils.escapeUnicode first, and the part body is the
        // ProgressRequestBody wrapper rather than the raw file body.
        builder.addFormDataPart("message_file", MediaFileUtils.escapeUnicode(file.getName()), imageProgressBody);
        // FORM makes the whole body multipart/form-data.
        builder.setType(MultipartBody.FORM);
        MultipartBody requestBody = builder.build();

        HttpManager.getInstance().getApi().sendUserMessage(path, requestBody).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void sendTextMessage(ChatMessages.MessageBody user_message, ApiCallback apiCallback) {
        String path = AppConfig.getConfigValue("user_message");

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("user_id", user_message.userId);
        builder.addFormDataPart("message_id", String.valueOf(user_message.messageId));
        builder.addFormDataPart("message_type", String.valueOf(user_message.messageType));
        // Same form fields as sendImageMessage, except that content is sent as the message text
        // instead of as a file part.
        builder.addFormDataPart("message", user_message.content);
        builder.addFormDataPart("message_extern", user_message.messageExtern);
        builder.setType(MultipartBody.FORM);

        MultipartBody requestBody = builder.build();
        HttpManager.getInstance().getApi().sendUserMessage(path, requestBody).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }

    public static void rollbackMessage(String targetUserId, String messageId, ApiCallback<Object> apiCallback) {
        String path = AppConfig.getConfigValue("user_rollback_message");

        // Identifies the message by targetUserId and messageId, plus the current user's JSON.
        HttpManager.getInstance().getApi().rollbackUserMessage(path, targetUserId, messageId,
                LantaRenApi.userToJsonString(UserInfo.buildSelf())).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }
}
