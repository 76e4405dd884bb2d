/*
 * Model, presenter and view roles for a user's luck goods, fetched one page at a time, with
 * results wrapped in a PageBean.
 */
package app.gift2;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;
import net.ApiCallback;

public interface LuckGoodsContracts {
    /**
     * 结果通过回调返回
     */
    interface LuckGoodsModel extends BaseModel {
        void requestLuckGoods(int userId, int page, ApiCallback<PageBean<LuckGoodsInfoBean>> callback);
    }

    interface LuckGoodsPresenter {
        void onLuckGoodsRequest(int userId, int page);
    }

    interface LuckGoodsView extends BaseView {
        void showLuckGoods(PageBean<LuckGoodsInfoBean> pageBean);

        /**
         * Errors reach the view as an int code only.
         */
        void showLuckGoodsError(int code);
    }
}
