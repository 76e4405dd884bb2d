/*
 * Loads one page of bills for a given type and shows the result on the attached view. The request
 * goes to a BillGateway model, and its callback turns any failure into the empty state and a
 * success into the returned bean, each handed to the view through the inherited dispatch.
 */
package presenter;

import app.gift2.BillContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.BillGateway;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.BillRespBean;
import net.ApiCallback;

public class BillPresenter2 extends WeakObserverList<BillContracts.BillView> implements BillContracts.BillPresenter {

    private BillContracts.BillModel model = new BillGateway();

    public BillPresenter2(BillContracts.BillView view) {
        super(view);
    }

    @Override
    public void onBillRequest(int type, int page, int size) {
        model.requestBill(type, page, size, new ApiCallback<BillRespBean>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showBillEmpty());
            }

            @Override
            public void onSuccess(BillRespBean billRespBean) {
                dispatch(v -> v.showBill(billRespBean));
            }
        });
    }
}
