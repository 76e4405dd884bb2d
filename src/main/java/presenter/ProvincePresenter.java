/*
 * Loads the province list through RegionGateway and forwards the outcome to the view. The list
 * from a successful call is handed over whole, while a failure passes both the error code and the
 * message to showProvinceError.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.ProvinceItemBean;

import app.gift2.ProvinceContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.RegionGateway;
import net.ApiCallback;

import java.util.List;

public class ProvincePresenter extends WeakObserverList<ProvinceContracts.ProvinceView>
        implements ProvinceContracts.ProvincePresenter {

    private ProvinceContracts.ProvinceModel model;

    public ProvincePresenter(ProvinceContracts.ProvinceView view) {
        super(view);
        // The presenter keeps no copy of the list, so each onProvinceRequest call issues a fresh
        // request.
        this.model = new RegionGateway();
    }

    @Override
    public void onProvinceRequest() {
        this.model.requestProvinces(new ApiCallback<List<ProvinceItemBean>>() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.showProvinceError(e.getCode(), e.getMessage()));
            }

            @Override
            public void onSuccess(List<ProvinceItemBean> provinceItemBeans) {
                dispatch(view -> view.showProvinces(provinceItemBeans));
            }
        });
    }

}
