/*
 * Declares the gift panel's model, presenter and view: the model loads gift lists, a balance, a
 * recipient check and current-room info and sends gifts. The view receives tab, send, receive and
 * room results. Every model default forwards its arguments unchanged to one abstract method, and
 * every view default except showRoomStatus forwards to one abstract on-method, so an
 * implementation need only supply the abstract names. The pairings follow the code, not the names:
 * hideLoading reports tab success, showLoading reports a received gift, showBalance reports an
 * in-room failure and showGoodsNum delivers a room id.
 */
package feature.contract;

import com.brarito.guigui.chat.bean.CurrentRoomInfo;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface GiftPanelContract {


    interface Model{

        void requestGiftList(int type, ApiCallback apiCallback);

        void getUserValue(String userId, ApiCallback<Integer> callback);

        void checkAcceptUser(String acceptId, ApiCallback callback);

        void sendGift(String acceptId, int goodsId, int number, int fromType, int batchId, String commentId, ApiCallback<GoodsNumInfoBean> callback);

        void getCurrentRoomInfo(String roomId, ApiCallback<CurrentRoomInfo>callback);

        /** The names the presenter calls: friend integral state, new-user gift, peer's room, in-room id, send. */
        default void loadGiftTabs(int type, ApiCallback apiCallback) {
            requestGiftList(type, apiCallback);
        }

        /**
         * Forwards the acceptId and callback unchanged to checkAcceptUser; no room id is involved
         * at this level.
         */
        default void loadGiftConfig(String acceptId, ApiCallback callback) {
            checkAcceptUser(acceptId, callback);
        }

        default void loadCurrentRoomInfo(String roomId, ApiCallback<CurrentRoomInfo> callback) {
            getCurrentRoomInfo(roomId, callback);
        }

        /**
         * The balance arrives as an Integer through the typed callback that getUserValue fills.
         */
        default void loadBalance(String userId, ApiCallback<Integer> callback) {
            getUserValue(userId, callback);
        }

        /**
         * Loading a goods count and sending a gift are one call here: all six arguments go
         * unchanged to sendGift, whose callback yields a GoodsNumInfoBean.
         */
        default void loadGoodsNum(String acceptId, int goodsId, int number, int fromType, int batchId, String commentId, ApiCallback<GoodsNumInfoBean> callback) {
            sendGift(acceptId, goodsId, number, fromType, batchId, commentId, callback);
        }
    }


    interface Presenter {

        void requestGiftTab(int type);

        void requestGoodsNum(String acceptUserId);

        void requestBalance(String acceptUserId);

        /**
         * Unlike the model's sendGift, which takes a single batchId, this takes toType, isBatch
         * and disType as separate ints along with the panel bean.
         */
        void sendBatchGift(String acceptUserId, BaseGiftPanelBean panelBean, int goodsNum, int toType, int isBatch, int disType, String commentId);

        void sendGift(String acceptUserId, BaseGiftPanelBean goodsBagBean, int goodsNum, int fromType, String commentId);

        void requestGiftConfig(String roomId);

        /** Receiving a new-user gift is the request the presenter sends under requestBalance. */
        default void receiveNewUserGift(String giftKey) {
            requestBalance(giftKey);
        }
    }


    interface View2 extends BaseView {

        void onSendGiftFailed(int errorCode, int type);

        void onSendGiftSuccess(BaseGiftPanelBean goodsBagBean, int batchId, boolean success, GoodsNumInfoBean goodsNum, int type);

        /**
         * onInRoomLoaded and onInRoomFailed both take an int: the room id, or the error code.
         */
        void onInRoomLoaded(int roomId);

        void onGiftTabFailed(int errorCode);

        void onReceiveGiftFailed(int errorCode);

        void onSendPackageGiftSuccess(BaseGiftPanelBean goodsBagBean, int batchId, boolean success, GoodsNumInfoBean goodsNum);

        void onReceiveGiftSuccess();

        void onInRoomFailed(int errorCode);

        void onGiftTabSuccess();

        /**
         * An empty default, so a screen that has no use for the room status need not override it.
         */
        default void showRoomStatus(int errorCode) {}

        void onCurrentRoomLoaded(CurrentRoomInfo currentRoomInfo);

        /** The names the presenter reports under, each passed to the view's own name above. */
        default void hideLoading() {
            // A screen that overrides hideLoading instead of onGiftTabSuccess replaces this
            // forwarding, and tab success then no longer reaches onGiftTabSuccess.
            onGiftTabSuccess();
        }

        default void showGiftTab(int errorCode) {
            onGiftTabFailed(errorCode);
        }

        /**
         * Forwards only to onReceiveGiftSuccess; overriding showLoading replaces that forwarding
         * in the same way.
         */
        default void showLoading() {
            onReceiveGiftSuccess();
        }

        /**
         * An error code from a failed gift receive ends up in onReceiveGiftFailed.
         */
        default void showGiftCount(int errorCode) {
            onReceiveGiftFailed(errorCode);
        }

        default void showRoomInfo(CurrentRoomInfo currentRoomInfo) {
            onCurrentRoomLoaded(currentRoomInfo);
        }

        default void showGoodsNum(Integer roomId) {
            // Null is mapped before unboxing: showGoodsNum(null) calls onInRoomLoaded(0) and
            // showGoodsNum(1024) calls onInRoomLoaded(1024). Passing a null Integer straight to
            // the int parameter would throw a NullPointerException.
            onInRoomLoaded(roomId == null ? 0 : roomId);
        }

        default void showBalance(int errorCode) {
            // The int given to showBalance reaches onInRoomFailed unchanged, as its error code.
            onInRoomFailed(errorCode);
        }

        default void showBatchResult(BaseGiftPanelBean goodsBagBean, int batchId, boolean success, GoodsNumInfoBean goodsNum) {
            // Batch results carry no type argument, unlike showSendResult, and go to
            // onSendPackageGiftSuccess.
            onSendPackageGiftSuccess(goodsBagBean, batchId, success, goodsNum);
        }

        default void showGiftPage(int errorCode, int type) {
            // Passes a failed send's error code and type, in that order, to onSendGiftFailed.
            onSendGiftFailed(errorCode, type);
        }

        default void showSendResult(BaseGiftPanelBean goodsBagBean, int batchId, boolean success, GoodsNumInfoBean goodsNum, int type) {
            onSendGiftSuccess(goodsBagBean, batchId, success, goodsNum, type);
        }
    }
}
