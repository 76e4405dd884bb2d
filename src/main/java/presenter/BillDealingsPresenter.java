/*
 * Requests one page of bill dealings from BillDealingsGateway and reports it to the view.
 * onBillDealingsRequest forwards type, page and size. The callback turns a BillDealingsBean into
 * showBillDealings, or an error into showBillDealingsError with the exception's code. Each result
 * is wrapped as a ViewAction and sent through a static post helper into dispatch from
 * WeakObserverList.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.BillDealingsBean;

import app.gift2.BillDealingsContracts;

import app.usercenter.gateway.BillDealingsGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class BillDealingsPresenter
        extends WeakObserverList<BillDealingsContracts.BillDealingsView>
        implements BillDealingsContracts.BillDealingsPresenter {
    private BillDealingsContracts.BillDealingsModel billDealingsModel;

    public BillDealingsPresenter(BillDealingsContracts.BillDealingsView view) {
        super(view);
        billDealingsModel = new BillDealingsGateway();
    }

    public static void postBillDealings(BillDealingsPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postBillDealingsError(BillDealingsPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    @Override
    public void onBillDealingsRequest(int type, int page, int size) {
        // No paging state is kept here; each call carries its own page and size, so the caller
        // tracks which page comes next.
        billDealingsModel.requestBillDealings(type, page, size, new ApiCallback<BillDealingsBean>() {
            @Override
            public void onSuccess(BillDealingsBean data) {
                postBillDealings(BillDealingsPresenter.this,
                        (WeakObserverList.ViewAction<BillDealingsContracts.BillDealingsView>) view -> view.showBillDealings(data));
            }

            @Override
            public void onError(ApiException e) {
                postBillDealingsError(BillDealingsPresenter.this,
                        (WeakObserverList.ViewAction<BillDealingsContracts.BillDealingsView>) view -> view.showBillDealingsError(e.getCode()));
            }
        });
    }
}
