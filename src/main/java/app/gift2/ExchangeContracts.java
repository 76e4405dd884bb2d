/*
 * Model, presenter and view roles for an exchange request. The presenter takes the same six values
 * as the model, in the same order, and the model reports through an ApiCallback with an Object
 * result.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import net.ApiCallback;

public interface ExchangeContracts {
    interface ExchangeModel {
        void requestExchange(String code, int orderId, int amount, int count, int status, String type, ApiCallback<Object> callback);
    }

    interface ExchangePresenter {
        void onExchangeRequest(String code, int orderId, int amount, int count, int status, String type);
    }

    interface ExchangeView extends BaseView {
        void showExchangeResult(GoodsNumInfoBean info);
        /**
         * Errors carry both the ApiException and an int code, so the view can read the exception
         * as well as the code.
         */
        void showExchangeError(ApiException exception, int code);
    }
}
