/*
 * Model, presenter and view roles for fetching balance goods. The presenter's no-argument request
 * leads to a typed list callback, and the view gets the list or an int error code.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.BalanceGoodsBean;
import net.ApiCallback;

import java.util.List;

public interface BalanceContracts {
    interface BalanceModel {
        void requestBalanceGoods(ApiCallback<List<BalanceGoodsBean>> callback);
    }

    interface BalancePresenter {
        void onBalanceRequest();
    }

    interface BalanceView extends BaseView {
        void showBalanceGoods(List<BalanceGoodsBean> list);
        void showBalanceError(int code);
    }
}
