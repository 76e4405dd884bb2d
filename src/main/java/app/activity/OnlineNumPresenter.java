/*
 * Fetches the online count through an OnlineNumApiImpl model and forwards the outcome to the view
 * through dispatch. On success the OnlineNumBean goes to showOnlineNum; on failure only the error
 * code goes to showOnlineCount. No state is held between calls.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.bean.OnlineNumBean;

import app.api.impl.OnlineNumApiImpl;
import app.presenter4.WeakObserverList;

import main.contract.OnlineNumContract;

import net.ApiCallback;

/**
 * Online number query
 */
public class OnlineNumPresenter extends WeakObserverList<OnlineNumContract.View2> implements OnlineNumContract.Presenter {

    private OnlineNumContract.Model onlineModel = new OnlineNumApiImpl();

    public OnlineNumPresenter(OnlineNumContract.View2 view) {
        super(view);
    }

    @Override
    public void requestOnlineNum() {
        // Nothing cancels or merges earlier requests, so repeated calls each lead to their own
        // view update.
        onlineModel.loadOnlineNum(new ApiCallback<OnlineNumBean>() {
            @Override
            public void onSuccess(OnlineNumBean onlineNumBean) {
                dispatch(view -> {
                    showOnlineNum(view, onlineNumBean);
                });

            }

            private void showOnlineNum(OnlineNumContract.View2 view, OnlineNumBean onlineNumBean) {
                view.showOnlineNum(onlineNumBean);
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> {
                    showOnlineCount(view, e);
                });
            }

            private void showOnlineCount(OnlineNumContract.View2 view, ApiException e) {
                // Only the code of the ApiException reaches the view.
                view.showOnlineCount(e.getCode());
            }
        });
    }
}
