/*
 * Records a chat message with the backend and reports the outcome to the attached views. With
 * fileUpload set, the bean is sent straight away. Otherwise the message is first inserted locally
 * as a sent outgoing RongCloud message, its local id is copied into the bean, and only then is the
 * bean sent. Beans with messageType 1 go through the model's loadChatHistory and all other types
 * through syncChatHistory. Every result, success or error, is handed to dispatch as a lambda on
 * the view.
 */
package presenters;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.chat.bean.CustomChatHistoryBean;

import app.presenter4.WeakObserverList;

import io.rong.imlib.RongIMClient.ResultCallback;

import feature.contract.ChatHistoryContract;

import im.rongyun.RongYunManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import models.ChatHistoryModel;

import net.ApiCallback;
import net.ProgressCallback;

public class ChatHistoryPresenter
        extends WeakObserverList<ChatHistoryContract.View2>
        implements ChatHistoryContract.Presenter {

    private ChatHistoryContract.Model model;

    public ChatHistoryPresenter(ChatHistoryContract.View2 view) {
        super(view);
        model = new ChatHistoryModel();
    }

    @Override
    public void requestChatHistory(String params, CustomChatHistoryBean historyBean, boolean fileUpload) {
        if (fileUpload) {
            if (historyBean.messageType != 1) {
                submitHistoryV2(params, historyBean, true);
            } else {
                submitHistory(params, historyBean, true);
            }
        } else {
            // The insert has to succeed first because its message id is written into the bean
            // before submission; if it fails, nothing is sent to the backend.
            RongYunManager.getInstance().insertOutgoingMessageNow(params, Message.SentStatus.SENT, historyBean.toChatMessage(), new ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    historyBean.rongCloudMessageId = message.getMessageId();
                    if (historyBean.messageType != 1) {
                        submitHistoryAsyncV2(params, historyBean, false);
                    } else {
                        submitHistoryAsync(params, historyBean, false);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // The RongCloud error code is used as the code and 0 as the data argument,
                    // since there is no ApiException on this path.
                    notifySendError(view -> view.showChatHistory(errorCode.getValue(), historyBean, false, 0));
                }
            });
        }
    }


    /**
     * 插入本地消息失败的返回
     */
    private void notifySendError(Callback<ChatHistoryContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyHistoryV2Success(Callback<ChatHistoryContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyHistoryV2Error(Callback<ChatHistoryContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyHistorySuccess(Callback<ChatHistoryContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyHistoryError(Callback<ChatHistoryContract.View2> callback) {
        dispatch(callback);
    }

    /**
     * Success shows the bean through showHistoryItem. An error passes the ApiException code and
     * data info to showChatHistory together with the same fileUpload flag, so the view can tell
     * which route failed.
     */
    private void submitHistory(String params, CustomChatHistoryBean historyBean, boolean fileUpload) {
        model.loadChatHistory(params, historyBean, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                notifyHistorySuccess(view -> view.showHistoryItem(historyBean, fileUpload));
            }

            @Override
            public void onError(ApiException e) {
                notifyHistoryError(view -> view.showChatHistory(e.getCode(), historyBean, fileUpload, e.getDataInfo()));
            }
        });
    }

    /**
     * Handles results the same way as submitHistory, but goes through syncChatHistory with a
     * ProgressCallback.
     */
    private void submitHistoryV2(String params, CustomChatHistoryBean historyBean, boolean fileUpload) {
        model.syncChatHistory(params, historyBean, new ProgressCallback() {
            @Override
            public void onSuccess(Object o) {
                notifyHistoryV2Success(view -> view.showHistoryItem(historyBean, fileUpload));
            }

            @Override
            public void onError(ApiException e) {
                notifyHistoryV2Error(view -> view.showChatHistory(e.getCode(), historyBean, fileUpload, e.getDataInfo()));
            }
        });
    }

    /**
     * Neither Async variant adds threading; both call the plain submit methods directly.
     */
    private void submitHistoryAsyncV2(String params, CustomChatHistoryBean historyBean, boolean fileUpload) {
        submitHistoryV2(params, historyBean, fileUpload);
    }

    private void submitHistoryAsync(String params, CustomChatHistoryBean historyBean, boolean fileUpload) {
        submitHistory(params, historyBean, fileUpload);
    }
}
