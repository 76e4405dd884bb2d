package feature.contract;

import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

import app.presenter4.BaseView;
import net.ApiCallback;
import net.ProgressCallback;

/**
 * Roles for syncing chat history in either direction.
 */
public interface ChatHistoryContract {


    interface Model {

        void uploadChatHistory(String userId, CustomChatHistoryBean customChatHistoryBean, ApiCallback callback);

        /**
         * Download uses a ProgressCallback while upload uses a plain ApiCallback.
         */
        void downloadChatHistory(String userId, CustomChatHistoryBean customChatHistoryBean, ProgressCallback callback);
    }

    interface Presenter {

        /**
         * isLoad picks the direction and is echoed back in both view callbacks.
         */
        void syncChatHistory(String userId, CustomChatHistoryBean customChatHistoryBean, boolean isLoad);

    }

    interface View2 extends BaseView {

        void onChatHistoryFailed(int errorCode, CustomChatHistoryBean customChatHistoryBean, boolean isLoad, Object msg);

        void onChatHistorySuccess(CustomChatHistoryBean customChatHistoryBean, boolean isLoad);


    }
}
