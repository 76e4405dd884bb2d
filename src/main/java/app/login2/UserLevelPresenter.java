package app.login2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserLevelBean;

import app.contract3.UserLevelContract;

import app.login.api.UserLevelApi;

import java.util.List;

import net.ApiCallback;

import app.account.SessionManager;
import app.presenter4.WeakObserverList;

/**
 * Loads a user's level list from UserLevelApi and passes it or the error code to UserLevelView.
 * Both public entry points end in fetchUserLevels and differ only in where the user id comes from.
 */
public class UserLevelPresenter extends WeakObserverList<UserLevelContract.UserLevelView> implements UserLevelContract.UserLevelPresenter {

    private UserLevelContract.UserLevelModel model;

    public UserLevelPresenter(UserLevelContract.UserLevelView view) {
        super(view);
        model = new UserLevelApi();
    }

    /**
     * Shared by both entry points; each call starts a new request, and results are dispatched in
     * the order their callbacks arrive.
     */
    private void fetchUserLevels(String userId) {
        model.loadUserLevels(userId, new ApiCallback<List<UserLevelBean>>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onLevelError(e.getCode()));
            }

            @Override
            public void onSuccess(List<UserLevelBean> list) {
                dispatch(view -> view.onLevelsLoaded(list));
            }
        });
    }

    @Override
    public void onLevelClick() {
        // With no logged-in user the id is an empty string and the request is still sent;
        // otherwise the numeric userId becomes its decimal text, e.g. 42 becomes "42".
        fetchUserLevels(SessionManager.getInstance().getUser() != null ?
                String.valueOf(SessionManager.getInstance().getUser().userId) : "");
    }

    @Override
    public void loadLevelDetail(String userId) {
        fetchUserLevels(userId);
    }

}
