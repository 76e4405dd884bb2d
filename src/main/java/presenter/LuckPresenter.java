/*
 * Drives three independent requests against the LuckHistoryGateway held in the model field
 * inherited from BaseModelPresenter: the user's luck goods, a typed luck history list and the luck
 * goods detail. Each call receives its result asynchronously through an ApiCallback and relays it
 * to the view with notifyView. Every failure path first shows an error toast for the exception
 * code and then hands that same code to a view method. The three calls share no state here, so
 * they can be issued in any order.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.LuckHistoryInfoBean;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;

import app.gift2.LuckHistoryContracts;

import java.util.List;

import app.usercenter.gateway.LuckHistoryGateway;

import app.util2.AppUtils;

import net.ApiCallback;

public class LuckPresenter extends BaseModelPresenter<LuckHistoryGateway, LuckHistoryContracts.LuckHistoryView> implements LuckHistoryContracts.LuckHistoryPresenter {

    @Override
    public void onLuckHistoryRequest() {
        model.requestUserLuckGoods(new ApiCallback<UserLuckGoodsInfoBean>() {
            @Override
            public void onSuccess(UserLuckGoodsInfoBean data) {
                notifyView(view -> {
                    view.showLuckGoodsResult(data);
                });
            }

            @Override
            public void onError(ApiException exception) {
                AppUtils.showRequestErrorToast(exception.getCode());
                notifyView(view -> {
                    // On failure the view receives only the error code, through onRankTabSelected;
                    // no goods bean is passed.
                    view.onRankTabSelected(exception.getCode());
                });
            }
        });
    }

    @Override
    public void onLuckHistoryPage(int type) {
        // The type argument is forwarded unchanged, and a success hands the whole list to the view
        // in one showLuckHistory call.
        model.requestLuckHistory(type, new ApiCallback<List<LuckHistoryInfoBean>>() {
            @Override
            public void onSuccess(List<LuckHistoryInfoBean> data) {
                notifyView(view -> {
                    view.showLuckHistory(data);

                });
            }

            @Override
            public void onError(ApiException exception) {
                AppUtils.showRequestErrorToast(exception.getCode());
                notifyView(view->{
                    view.showLuckGoodsError(exception.getCode());
                });
            }
        });
    }

    @Override
    public void onLuckGoodsDetailRequest() {
        model.requestLuckGoodsDetail(new ApiCallback<UserLuckGoodsInfoBean>() {
            @Override
            public void onSuccess(UserLuckGoodsInfoBean data) {
                notifyView(view -> {
                    view.showLuckGoodsDetail(data);

                });
            }

            @Override
            public void onError(ApiException exception) {
                // As in the other two handlers, the toast is shown first, outside notifyView, and
                // the view then gets the same code.
                AppUtils.showRequestErrorToast(exception.getCode());
                notifyView(view -> {
                    view.showLuckHistoryCount(exception.getCode());
                });
            }
        });
    }
}
