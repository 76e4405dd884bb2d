/*
 * Model, presenter and view roles for a bill filtered by year, month and type. The view gets the
 * BillRespBean, or an empty state that carries no data.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.BillRespBean;
import net.ApiCallback;

public interface BillContracts {
    interface BillModel {
        void requestBill(int year, int month, int type, ApiCallback<BillRespBean> callback);
    }

    interface BillPresenter {
        void onBillRequest(int year, int month, int type);
    }

    interface BillView extends BaseView {
        void showBill(BillRespBean bill);
        void showBillEmpty();
    }
}
