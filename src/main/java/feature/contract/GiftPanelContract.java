package feature.contract;

import com.brarito.guigui.chat.bean.CurrentRoomInfo;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for the gift panel: list, user value, recipient check, sending gifts and room info.
 */
public interface GiftPanelContract {


    interface Model{

        /**
         * The callback is raw, so the list result type is not fixed by this contract.
         */
        void requestGiftList(int type, ApiCallback apiCallback);

        void getUserValue(String userId, ApiCallback<Integer> callback);

        void checkAcceptUser(String acceptId, ApiCallback callback);

        /**
         * batchId is an int here, while the presenter's isBatch also takes an int; the model
         * receives it as batchId.
         */
        void sendGift(String acceptId, int goodsId, int number, int fromType, int batchId, String commentId, ApiCallback<GoodsNumInfoBean> callback);

        void getCurrentRoomInfo(String roomId, ApiCallback<CurrentRoomInfo>callback);
    }


    interface Presenter {

        void loadGiftList(int type);

        void loadUserValue(String acceptUserId);

        void checkAcceptUser(String acceptUserId);

        /**
         * Panel gifts carry toType, isBatch and disType; package gifts below carry only fromType.
         */
        void sendPanelGift(String acceptUserId, BaseGiftPanelBean panelBean, int goodsNum, int toType, int isBatch, int disType, String commentId);

        void sendPackageGift(String acceptUserId, BaseGiftPanelBean goodsBagBean, int goodsNum, int fromType, String commentId);

        void loadCurrentRoomInfo(String roomId);
    }


    interface View2 extends BaseView {

        void onGiftError(int id, int errorCode);

        /**
         * The view learns both the sent item and the new goods count; success may be false with a
         * result still passed.
         */
        void onGiftSent(BaseGiftPanelBean goodsBagBean, int batchId, boolean success, GoodsNumInfoBean goodsNum, int type);

        /**
         * setCoin and refreshCoin both take a coin count as an int.
         */
        void setCoin(int coin);

        void setCurrentIndex(int currentIndex);

        void setDisType(int disType);

        void onPackageGiftSent(BaseGiftPanelBean goodsBagBean, int batchId, boolean success, GoodsNumInfoBean goodsNum);

        void onCheckUserSuccess();

        void refreshCoin(int coin);

        void onCheckUserFailed();

        void setGoodPrice(int goodPrice);

        void onCurrentRoomInfo(CurrentRoomInfo currentRoomInfo);
    }
}
