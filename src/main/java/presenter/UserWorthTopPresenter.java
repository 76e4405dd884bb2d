/*
 * Requests a user's worth ranking through the inherited model and hands the result, or a bare
 * failure, to the view.
 */
package presenter;

import app.gift2.WorthRankContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.UserWorthGateway;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.UserWorthTopInfoBean;

import net.ApiCallback;

import java.util.List;

public class UserWorthTopPresenter extends BaseModelPresenter<UserWorthGateway, WorthRankContracts.WorthRankView> implements WorthRankContracts.WorthRankPresenter {
    /**
     * Both static helpers only forward the callback to the inherited dispatch.
     */
    public static void showWorthTop(UserWorthTopPresenter userWorthTopPresenter, WeakObserverList.Callback callback) {
        userWorthTopPresenter.dispatch(callback);
    }

    public static void showWorthTopError(UserWorthTopPresenter userWorthTopPresenter, WeakObserverList.Callback callback) {
        userWorthTopPresenter.dispatch(callback);
    }

    @Override
    public void onWorthRankRequest(String userId) {
        // Sends the user id to requestWorthRank. Success passes the list to showWorthRank. Failure
        // calls showWorthRankError without the error code, so the view cannot tell one failure
        // from another.
        this.model.requestWorthRank(userId, new ApiCallback<List<UserWorthTopInfoBean>>() {
            @Override
            public void onError(ApiException e) {
                UserWorthTopPresenter.showWorthTopError(UserWorthTopPresenter.this,
                        (WeakObserverList.Callback<WorthRankContracts.WorthRankView>) view -> view.showWorthRankError());
            }

            @Override
            public void onSuccess(List<UserWorthTopInfoBean> list) {
                UserWorthTopPresenter.showWorthTop(UserWorthTopPresenter.this,
                        (WeakObserverList.Callback<WorthRankContracts.WorthRankView>) view -> view.showWorthRank(list));
            }
        });
    }
}
