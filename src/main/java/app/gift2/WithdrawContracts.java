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
         * The list is fetched one page at a time.
         */
        void requestWithdrawList(int page, ApiCallback<List<DiamondWithdrawListBean>> callback);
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
        void onWithdrawList(int page);
        void onWithdrawRevoke(int userExtractId, String extractNo);
        /**
         * The presenter passes all five fields on to the model's requestWithdrawCommit, in the same
         * order.
         */
        void onWithdrawCommit(String accountId, int balance, int goodsType, String smsCode, int smsType);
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
