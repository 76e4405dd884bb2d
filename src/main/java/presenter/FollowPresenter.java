/*
 * Fetches the follow list of one user from FollowListGateway and shows it in the view.
 * onFollowListRequest forwards the user id. Success passes the MyFollowRespBean to showFollowList
 * through postFollowInfos, and failure goes through postFollowError into the inherited dispatch.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.resp.MyFollowRespBean;

import app.gift2.FollowListContracts;

import gateway.FollowListGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class FollowPresenter
        extends WeakObserverList<FollowListContracts.FollowListView>
        implements FollowListContracts.FollowListPresenter {
    private FollowListContracts.FollowListModel followModel;

    public FollowPresenter(FollowListContracts.FollowListView view) {
        super(view);
        followModel = new FollowListGateway();
    }

    public static void postFollowInfos(FollowPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postFollowError(FollowPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    @Override
    public void onFollowListRequest(long userId) {
        // userId is a long and is passed through unchanged.
        followModel.requestFollowList(userId,new ApiCallback<MyFollowRespBean>() {
            @Override
            public void onSuccess(MyFollowRespBean data) {
                postFollowInfos(FollowPresenter.this,
                        (WeakObserverList.ViewAction<FollowListContracts.FollowListView>) view -> view.showFollowList(data));
            }

            @Override
            public void onError(ApiException e) {
                // The ApiException is dropped: every failure ends in showFollowEmpty with no
                // arguments, so the view cannot learn the error code from this path.
                postFollowError(FollowPresenter.this,
                        (WeakObserverList.ViewAction<FollowListContracts.FollowListView>) view -> view.showFollowEmpty());
            }
        });

    }

}
