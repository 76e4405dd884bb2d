/*
 * Model, presenter and view roles for one bill record's detail, keyed by record id, category and
 * amount. The view receives the same BillRespBean type as the bill, or an empty state.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.BillRespBean;
import net.ApiCallback;

public interface BillDetailContracts {
    interface BillDetailModel {
        void requestBillDetail(int recordId, int category, int amount, ApiCallback<BillRespBean> callback);
    }

    interface BillDetailPresenter {
        void onBillDetailRequest(int recordId, int category, int amount);
    }

    interface BillDetailView extends BaseView {
        void showBillDetail(BillRespBean bill);
        void showBillDetailEmpty();
    }
}
