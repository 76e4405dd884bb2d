/*
 * Model, presenter and view roles for fetching a CancelAccountCdBean. The view gets the bean on
 * success, while its error method takes an int named msg.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.CancelAccountCdBean;
import net.ApiCallback;

public interface CancelAccountContracts {
    interface CancelAccountModel {
        void requestCancelAccountCd(ApiCallback<CancelAccountCdBean> callback);
    }

    interface CancelAccountPresenter {
        void onCancelAccountCdRequest();
    }

    interface CancelAccountView extends BaseView {
        void showCancelAccountCd(CancelAccountCdBean cdBean);
        void showCancelAccountError(int msg);
    }
}
