/*
 * Model, presenter and view roles for loading provinces. The view gets the list, or an int error
 * id together with a String named dispose.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.ProvinceItemBean;
import net.ApiCallback;

import java.util.List;

public interface ProvinceContracts {
    interface ProvinceModel {
        void requestProvinces(ApiCallback<List<ProvinceItemBean>> callback);
    }

    interface ProvincePresenter {
        void onProvinceRequest();
    }

    interface ProvinceView extends BaseView {
        void showProvinces(List<ProvinceItemBean> list);
        void showProvinceError(int errorId, String dispose);
    }
}
