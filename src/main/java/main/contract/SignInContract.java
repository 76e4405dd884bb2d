/*
 * Defines the roles for daily sign-in and repair signing. The model loads the daily sign info,
 * loads repair goods by goods type through two methods with the same signature, and loads repair
 * sign info by goods id. The presenter requests the daily sign, loads goods by type, and offers
 * repairSign and requestRepair by goods id. The view receives the sign list or its failure, repair
 * goods through two methods, repair info, an int code, a loading state and a repair failure.
 */
package main.contract;

import com.brarito.guigui.main.bean.DailySignInfoBean;
import com.brarito.guigui.main.bean.RepairSignInfoBean;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface SignInContract {
    interface Model{

        void loadRepairGoodsByType(int goods_type, ApiCallback<List<RepairSignInfoBean.SignGoodsInfoBean>> callback);
        void loadRepairGoods(int goods_type, ApiCallback<List<RepairSignInfoBean.SignGoodsInfoBean>> callback);
        void loadDailySign(ApiCallback<DailySignInfoBean> callback);
        void loadRepairSignInfo(int goods_id, ApiCallback<RepairSignInfoBean> callback);
    }

    interface Presenter {

        void requestDailySign();
        void loadSignGoods(int goods_type);
        void repairSign(int goods_id);
        void requestRepair(int goods_id);

    }

    interface View2 extends BaseView {
        void getDailySignListSuccess(DailySignInfoBean dailySignInfoBean);
        void showRepairGoodsPage(List<RepairSignInfoBean.SignGoodsInfoBean> goods);
        void showRepairGoods(List<RepairSignInfoBean.SignGoodsInfoBean> goods);
        void showRepairInfo(RepairSignInfoBean info);
        void showRepairCount(int code);
        void getDailySignListFailed();
        void showSignLoading();
        void requestRepairFailed();
    }
}
