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
         * code, page, size, type and amount must be passed in this order.
         */
        void requestWithdrawGoods(String code, int page, int size, String type, int amount, ApiCallback<List<GoodsNumInfoBean>> callback);
        /**
         * The commit needs only the goods id.
         */
        void requestWithdrawCommit(String goodsId, ApiCallback<Object> callback);
    }

    interface WithdrawPresenter {
        void onWithdrawSignRequest();
        void onWithdrawList(int amount);
        void onWithdrawGoods(int status, String goodsId);
        /**
         * The presenter receives more fields than the model commit takes, so it has to reduce them
         * to a goods id.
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
        void showWithdrawResult(int amount);
        void showWithdrawSignError(int code);
        void showWithdrawListError(int code);
        void showWithdrawGoodsError(int code);
        void showWithdrawCommitError(int code);
    }
}
