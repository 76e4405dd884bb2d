package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;
import net.ApiCallback;

import java.util.HashMap;
import java.util.List;

/**
 * Contract for relation contracts: list, pending invites, accept, reject and remove.
 */
public interface ProfileContracts {
    interface ProfileModel {
        void requestContractList(int userId, ApiCallback<Object> callback);
        /**
         * Accepting and rejecting an invite take the inviter's UserInfo together with its draw key.
         */
        void requestContractAccept(UserInfo info, String drawKey, ApiCallback callback);
        void requestContractReject(UserInfo info, String drawKey, ApiCallback callback);
        /**
         * Accepting and rejecting by the inviter's user id take the relation id instead of a
         * UserInfo.
         */
        void requestContractAcceptByUserId(int userId, String relationId, ApiCallback callback);
        /**
         * The presenter passes its relation id along unchanged.
         */
        void requestContractRejectByUserId(int userId, String relationId, ApiCallback callback);
        void requestContractRemove(int userId, ApiCallback callback);
        void requestContractWait(ApiCallback<List<ContractWaitProcessBean>> callback);
    }

    interface ProfilePresenter {
        void onContractWaitRequest();
        void onContractReject(UserInfo info, String drawKey);
        void onContractAccept(UserInfo info, String drawKey);
        void onContractRemove(int userId);
        void onContractAcceptByUserId(int userId, String relationId);
        void onContractRejectByUserId(int userId, String relationId);
        void onContractListRequest(int userId);
    }

    /**
     * Most calls report failure through their own int-coded error method.
     */
    interface ProfileView extends BaseView {
        void onWaitProcessListFailed(int errorId);
        /**
         * Three contract lists, a map of doubles keyed by String, and a map of goods lists are
         * delivered in one call.
         */
        void onContractListLoaded(List<UserContractInfoBean> col1, List<UserContractInfoBean> col2, List<UserContractInfoBean> col3, HashMap<String, Double> col4, HashMap<String, List<ShopGoodsInfoListBean>> info);
        void onRejectContractSuccess(UserInfo info);
        void onAcceptContractSuccess(UserInfo info);
        void onContractError(int errorId);
        void onWaitProcessListLoaded(List<ContractWaitProcessBean> list);
        void onRejectContractFailed(int errorId);
        void onContractListLoadFailed(int errorId);
        void onRemoveContractSuccess(int userId);
        void onRemoveContractFailed(int errorId);

        /**
         * The private chat's own names for the other relation results; it passes the remaining
         * calls above on to some of these. Other views need not implement them.
         */
        default void onAcceptContractFailed(int errorId) {}
        default void onContractApplyFailed(int errorId) {}
        default void onContractCancelFailed(int errorId) {}
        default void onContractDissolveFailed(int errorId) {}
        default void onContractRenewFailed(int errorId) {}
        default void onContractListFailed(int errorId) {}
    }
}
