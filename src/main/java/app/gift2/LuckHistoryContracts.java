/*
 * Model, presenter and view roles for the luck history and a user's luck goods. The history is
 * paged by an int page, and both goods requests take no arguments and return a
 * UserLuckGoodsInfoBean.
 */
package app.gift2;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.LuckHistoryInfoBean;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;
import net.ApiCallback;

import java.util.List;

public interface LuckHistoryContracts {
    interface LuckHistoryModel extends BaseModel {
        void requestLuckHistory(int page, ApiCallback<List<LuckHistoryInfoBean>> callback);
        void requestLuckGoodsDetail(ApiCallback<UserLuckGoodsInfoBean> callback);
        void requestUserLuckGoods(ApiCallback<UserLuckGoodsInfoBean> callback);
    }

    interface LuckHistoryPresenter {
        void onLuckHistoryPage(int page);
        void onLuckHistoryRequest();
        void onLuckGoodsDetailRequest();
    }

    interface LuckHistoryView extends BaseView {
        /**
         * A tab selection callback sits on the view alongside the show methods, taking the
         * selected index.
         */
        void onRankTabSelected(int index);
        void showLuckHistory(List<LuckHistoryInfoBean> list);
        void showLuckHistoryCount(int count);
        void showLuckGoodsResult(UserLuckGoodsInfoBean goods);
        void showLuckGoodsDetail(UserLuckGoodsInfoBean goods);
        /**
         * The error value is an int, even though it is named message.
         */
        void showLuckGoodsError(int message);
    }
}
