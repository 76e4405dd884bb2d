/*
 * Contract for a mall screen: the presenter reacts to dress-up category selection and goods count
 * changes, the model loads paged goods counts and a dress-up mall bean, and the view shows them, a
 * loading type or an error code.
 */
package app.shop.mvp;

import com.brarito.guigui.shop.bean.DressUpMallBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface MallContract {

    interface MallView extends BaseView {
        void showLoading(int type);

        void showGoodsNums(List<GoodsNumInfoBean> list);

        void showError(int errorCode);

        void showDressUpMall(DressUpMallBean mallBean);
    }

    interface MallPresenter {
        void onDressUpSelected(int categoryId);

        void onGoodsCountChanged(int count, int goodsId);
    }

    interface MallModel {
        void loadGoodsNums(int type, int page, ApiCallback<List<GoodsNumInfoBean>> callback);

        void loadDressUpMall(int type, ApiCallback<DressUpMallBean> callback);
    }
}
