/*
 * Drives a luck-roll screen: three view events each start one asynchronous LuckModel request, and
 * each request's success or failure goes to its own view method. Results flow from the model's
 * ApiCallback into a private dispatchLuck method, which wraps the view call in a Callback for the
 * inherited dispatch. The letter-suffixed dispatchers are paired by request, not by letter order:
 * E and F serve the times lookup, C and D the history, and A and B the roll itself. No state is
 * kept between calls, so a roll neither waits on nor checks the times lookup.
 */
package app.presenter2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.shop.bean.RollResultBean;
import com.brarito.guigui.userCenter.bean.LuckHistoryInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;

import java.util.List;

import app.presenter4.WeakObserverList;

import app.shop.mvp.LuckContract;

import apiimpl.LuckApiImpl;

import net.ApiCallback;

public class LuckPresenterImpl extends WeakObserverList<LuckContract.LuckView> implements LuckContract.LuckPresenter {
    /**
     * Model created for each presenter instance; all three requests go through it.
     */
    private LuckContract.LuckModel luckModel = new LuckApiImpl();

    public LuckPresenterImpl(LuckContract.LuckView view) {
        super(view);
    }

    private void dispatchLuckA(final RollResultBean result) {
        dispatch(new Callback<LuckContract.LuckView>() {
            @Override
            public void onCall(LuckContract.LuckView view) {
                view.showRollResult(result);
            }
        });
    }

    /**
     * A failed roll is reported through showRollCost with the exception's code, not through
     * showRollError, which serves the history request instead.
     */
    private void dispatchLuckB(final ApiException e) {
        dispatch(new Callback<LuckContract.LuckView>() {
            @Override
            public void onCall(LuckContract.LuckView view) {
                view.showRollCost(e.getCode());
            }
        });
    }

    private void dispatchLuckC(final List<LuckHistoryInfoBean> items) {
        dispatch(new Callback<LuckContract.LuckView>() {
            @Override
            public void onCall(LuckContract.LuckView view) {
                view.showLuckHistory(items);
            }
        });
    }

    private void dispatchLuckD(final ApiException e) {
        dispatch(new Callback<LuckContract.LuckView>() {
            @Override
            public void onCall(LuckContract.LuckView view) {
                view.showRollError(e.getCode());
            }
        });
    }

    private void dispatchLuckE(final UserLuckTimesInfoBean bean) {
        dispatch(new Callback<LuckContract.LuckView>() {
            @Override
            public void onCall(LuckContract.LuckView view) {
                view.showLuckTimes(bean);
            }
        });
    }

    /**
     * A failed times lookup closes the roll dialog through hideRollDialog, passing the error code.
     */
    private void dispatchLuckF(final ApiException e) {
        dispatch(new Callback<LuckContract.LuckView>() {
            @Override
            public void onCall(LuckContract.LuckView view) {
                view.hideRollDialog(e.getCode());
            }
        });
    }

    @Override
    public void onRollClick(int type) {
        luckModel.loadLuckTimes(type, new ApiCallback<UserLuckTimesInfoBean>() {
            @Override
            public void onError(ApiException exception) {
                dispatchLuckF(exception);
            }

            @Override
            public void onSuccess(UserLuckTimesInfoBean bean) {
                dispatchLuckE(bean);
            }
        });
    }

    @Override
    public void onLuckTypeSelected(int typeId) {
        luckModel.loadLuckHistory(typeId, new ApiCallback<List<LuckHistoryInfoBean>>() {
            @Override
            public void onError(ApiException exception) {
                dispatchLuckD(exception);
            }

            @Override
            public void onSuccess(List<LuckHistoryInfoBean> bean) {
                dispatchLuckC(bean);
            }
        });
    }

    /**
     * Type and count are forwarded unchanged: onRollCount(1, 10) passes 1 and 10 to rollLuck, and
     * the returned RollResultBean goes to showRollResult.
     */
    @Override
    public void onRollCount(int type, int count) {
        luckModel.rollLuck(type, count, new ApiCallback<RollResultBean>() {
            @Override
            public void onError(ApiException exception) {
                dispatchLuckB(exception);
            }

            @Override
            public void onSuccess(RollResultBean bean) {
                dispatchLuckA(bean);
            }
        });
    }
}
