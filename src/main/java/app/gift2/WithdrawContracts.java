package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.DiamondWithdrawListBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.resp.WithdrawSignBean;
import net.ApiCallback;

import java.util.List;

/**
 * Contract for withdraw signing, listing, goods lookup and commit.
 */
public interface WithdrawContracts {
    interface WithdrawModel {
        void requestWithdrawSign(ApiCallback<List<WithdrawSignBean>> callback);
        /**
         * The list is filtered by an int amount.
         */
        void requestWithdrawList(int amount, ApiCallback<List<DiamondWithdrawListBean>> callback);
        /**
         * accountId, balance, goodsType, smsCode and smsType must be passed in this order.
         */
        void requestWithdrawCommit(String accountId, int balance, int goodsType, String smsCode, int smsType, ApiCallback<List<GoodsNumInfoBean>> callback);
        /**
         * The revoke needs only the withdrawal's extract number.
         */
        void requestWithdrawRevoke(String extractNo, ApiCallback<Object> callback);
    }

    interface WithdrawPresenter {
        void onWithdrawSignRequest();
        void onWithdrawList(int amount);
        void onWithdrawRevoke(int userExtractId, String extractNo);
        /**
         * The presenter passes all five fields on to the model's requestWithdrawCommit, in the same
         * order.
         */
        void onWithdrawCommit(String code, int orderId, int amount, String type, int count);
    }

    /**
     * Each step has its own int-coded error method.
     */
    interface WithdrawView extends BaseView {
        void showWithdrawSign(List<WithdrawSignBean> list);
        void showWithdrawList(List<DiamondWithdrawListBean> list);
        void showWithdrawGoods(List<GoodsNumInfoBean> list);
        void showWithdrawListError(int code);
        void showWithdrawCommitError(int code);
        void showWithdrawSignError(int code);
        void showWithdrawRevoked(int userExtractId);
        void showWithdrawRevokeError(int code);
    }
}
