/*
 * Declares the model, presenter and view roles for sending chat-history messages. The model
 * uploads with a plain ApiCallback and downloads with a ProgressCallback, and its two defaults
 * forward unchanged to those methods. The presenter has one entry point, requestChatHistory, whose
 * isLoad flag appears again in both view results. The view's two defaults likewise forward to
 * onSendMessageFailed and onSendMessageSuccess, so a screen need only implement those two.
 */
package feature.contract;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

import app.presenter4.BaseView;
import net.ApiCallback;
import net.ProgressCallback;

public interface ChatHistoryContract {


    interface Model {

        void uploadChatHistory(String userId, CustomChatHistoryBean customChatHistoryBean, ApiCallback callback);

        /**
         * Downloads take a ProgressCallback rather than an ApiCallback, so callers passing a plain
         * ApiCallback must use uploadChatHistory instead.
         */
        void downloadChatHistory(String userId, CustomChatHistoryBean customChatHistoryBean, ProgressCallback callback);

        /** The name the presenter sends text under. */
        default void loadChatHistory(String userId, CustomChatHistoryBean customChatHistoryBean, ApiCallback callback) {
            uploadChatHistory(userId, customChatHistoryBean, callback);
        }

        /** The name the presenter sends files (picture, voice) under. */
        default void syncChatHistory(String userId, CustomChatHistoryBean customChatHistoryBean, ProgressCallback callback) {
            downloadChatHistory(userId, customChatHistoryBean, callback);
        }
    }

    interface Presenter {

        /**
         * The isLoad flag passed here has the same name and type as the one carried by both view
         * callbacks, along with the same CustomChatHistoryBean.
         */
        void requestChatHistory(String userId, CustomChatHistoryBean customChatHistoryBean, boolean isLoad);

    }

    interface View2 extends BaseView {

        /**
         * msg is typed as Object, so its content is up to the caller; errorCode comes first, in
         * the same order as showChatHistory.
         */
        void onSendMessageFailed(int errorCode, CustomChatHistoryBean customChatHistoryBean, boolean isLoad, Object msg);

        void onSendMessageSuccess(CustomChatHistoryBean customChatHistoryBean, boolean isLoad);

        /** The name the presenter reports a failed send under. */
        default void showChatHistory(int errorCode, CustomChatHistoryBean customChatHistoryBean, boolean isLoad, Object msg) {
            onSendMessageFailed(errorCode, customChatHistoryBean, isLoad, msg);
        }

        /** The name the presenter reports a sent message under. */
        default void showHistoryItem(CustomChatHistoryBean customChatHistoryBean, boolean isLoad) {
            onSendMessageSuccess(customChatHistoryBean, isLoad);
        }


    }
}
