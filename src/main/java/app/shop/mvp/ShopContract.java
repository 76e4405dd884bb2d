/*
 * Contract for a shop tab screen: the presenter receives the selected tab position, the model
 * loads shop info by type as a raw HashMap, and the view shows shops or an error code.
 */
package app.shop.mvp;

import com.brarito.guigui.shop.bean.ShopInfoBean;

import java.util.HashMap;
import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface ShopContract {

    interface ShopView extends BaseView {
        void showShopList(List<ShopInfoBean> list);

        void showShopError(int errorCode);
    }

    interface ShopPresenter {
        void onShopTabSelected(int position);
    }

    interface ShopModel {
        void loadShopInfo(int type, ApiCallback<HashMap> callback);
    }
}
