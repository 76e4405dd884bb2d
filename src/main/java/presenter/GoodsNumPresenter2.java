/*
 * Sends a goods exchange request and reports the outcome to the attached view. The six request
 * arguments go unchanged to the GoodsTradeGateway model; a failure is shown with the exception and
 * the product id, and a success is turned into a GoodsNumInfoBean before dispatch hands it to the
 * view.
 */
package presenter;

import app.gift2.ExchangeContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.GoodsTradeGateway;
import app.util2.JsonUtils;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import net.ApiCallback;

public class GoodsNumPresenter2 extends WeakObserverList<ExchangeContracts.ExchangeView> implements ExchangeContracts.ExchangePresenter {

    private String tag = "RelationCardUsePresenter";

    /**
     * Public, so code holding the presenter can put another ExchangeModel here before calling
     * onExchangeRequest.
     */
    public ExchangeContracts.ExchangeModel model = new GoodsTradeGateway();

    public GoodsNumPresenter2(ExchangeContracts.ExchangeView view) {
        super(view);
    }

    @Override
    public void onExchangeRequest(String sn, int pdId, int num, int buyType, int pdType, String metaData) {
        model.requestExchange(sn, pdId, num, buyType, pdType, metaData, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                // pdId is captured from the request arguments, so the view learns which product
                // the failed exchange was for.
                dispatch(v -> v.showExchangeError(e, pdId));
            }

            @Override
            public void onSuccess(Object response) {
                // The response arrives untyped; round-trip it through JSON to get the bean
                GoodsNumInfoBean bean = JsonUtils.fromJson(JsonUtils.toJson(response), GoodsNumInfoBean.class);
                dispatch(v -> v.showExchangeResult(bean));
            }
        });

    }
}
