/*
 * Model, presenter and view roles for bill dealings of one year, month and type. The presenter
 * takes the same three ints as the model request, and the view gets the result bean or an int
 * code.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.BillDealingsBean;
import net.ApiCallback;

public interface BillDealingsContracts {
    interface BillDealingsModel {
        void requestBillDealings(int year, int month, int type, ApiCallback<BillDealingsBean> callback);
    }

    interface BillDealingsPresenter {
        void onBillDealingsRequest(int year, int month, int type);
    }

    interface BillDealingsView extends BaseView {
        void showBillDealings(BillDealingsBean bill);
        void showBillDealingsError(int code);
    }
}
