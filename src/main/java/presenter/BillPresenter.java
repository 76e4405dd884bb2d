/*
 * Fetches one page of bill details through a BillGateway and forwards the outcome to the attached
 * view. The view given to the constructor is handed to the WeakObserverList superclass, and each
 * result reaches it through notifyView. A success shows the returned bean, and a failure switches
 * the view to its empty state.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.BillRespBean;

import app.gift2.BillDetailContracts;

import app.usercenter.gateway.BillGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class BillPresenter extends WeakObserverList<BillDetailContracts.BillDetailView> implements BillDetailContracts.BillDetailPresenter {
    private BillDetailContracts.BillDetailModel model = new BillGateway();

    public BillPresenter(BillDetailContracts.BillDetailView view) {
        super(view);
    }

    @Override
    public void onBillDetailRequest(int page, int type, int year) {
        model.requestBillDetail(page, type, year, new ApiCallback<BillRespBean>() {
            @Override
            public void onSuccess(BillRespBean data) {
                notifyView(view -> {
                    view.showBillDetail(data);
                });
            }

            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    view.showBillDetailEmpty();
                });
            }
        });
    }
}
