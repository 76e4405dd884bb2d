/*
 * Fetches a fresh chat token from the server and tells the registered views how the request went.
 * The view passed to the constructor becomes the first weakly held observer. fetchToken asks the
 * forwarding model, and the model's callback stores the token and dispatches the outcome to every
 * view that is still reachable.
 */
package im.token;

import com.brarito.guigui.base.request.exception.ApiException;

import app.account.SessionManager;
import app.dispatch.StringResultForwarder;
import app.presenter4.WeakObserverList;
import app.util2.Logger;
import app.util2.SharedPrefs;
import net.ApiCallback;
import views.ViewContract;

/**
 * 融云Token Presenter
 */
public class RongTokenPresenter extends WeakObserverList<ViewContract.ViewCallback> implements ViewContract.Refreshable {

    /** 融云Token Model */
    private ViewContract.ResultCallback tokenModel = new StringResultForwarder();

    public RongTokenPresenter(ViewContract.ViewCallback callback) {
        super(callback);
    }

    /** 后台刷新融云Token，并视情况下通知到View */
    @Override
    public void fetchToken() {
        tokenModel.fetchChatToken(new ApiCallback<String>() {
            @Override
            public void onError(ApiException e) {
                // Failure passes the error code to onTokenFetchFailed on every live view; no token is
                // stored.
                notifyViewsFailure(RongTokenPresenter.this, (view) -> {
                    view.onTokenFetchFailed(e.getCode());
                });
            }

            @Override
            public void onSuccess(String token) {
                Logger.debug("ExampleRongYun", "从服务端获取最新Token成功，保存至Sp中");
                // 更新Sp中保存的Token
                SharedPrefs.getInstance()
                        .putString("RONG_CLOUD_TOKEN" + SessionManager.getInstance().getUser().userId, token);

                // The token has already been saved under RONG_CLOUD_TOKEN plus the current user's
                // id, one entry per account, before any view is told to connect with it.
                notifyViewsSuccess(RongTokenPresenter.this, (view) -> {
                    view.connectWithToken(token);
                });
            }
        });

    }

    /**
     * Both helpers just dispatch on the given presenter; having two only names success and failure
     * at the call site.
     */
    public static void notifyViewsSuccess(RongTokenPresenter presenter, WeakObserverList.Callback<ViewContract.ViewCallback> callback) {
        presenter.dispatch(callback);
    }

    public static void notifyViewsFailure(RongTokenPresenter presenter, WeakObserverList.Callback<ViewContract.ViewCallback> callback) {
        presenter.dispatch(callback);
    }
}
