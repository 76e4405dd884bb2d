/*
 * Model, presenter and view roles for a user's goods of one type. The model returns a list, and
 * the view has separate methods for the list and for a count.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import net.ApiCallback;

import java.util.List;

public interface GoodsNumContracts {
    interface GoodsNumModel {
        void requestGoodsNum(int userId, int type, ApiCallback<List<GoodsNumInfoBean>> callback);
    }

    interface GoodsNumPresenter {
        void onGoodsNumRequest(int userId, int type);
    }

    interface GoodsNumView extends BaseView {
        void showGoodsNumCount(int count);
        void showGoodsNumList(List<GoodsNumInfoBean> list);
    }
}
