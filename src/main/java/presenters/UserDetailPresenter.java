/*
 * Loads one user's detail by userCommonId and passes either the bean or the error code to the view
 * through dispatch.
 */
package presenters;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import app.presenter4.WeakObserverList;

import feature.contract.UserDetailContract;

import models.UserDetailModel;

import net.ApiCallback;

public class UserDetailPresenter
        extends WeakObserverList<UserDetailContract.View2>
        implements UserDetailContract.Presenter {

    /**
     * One model per presenter, built in the constructor.
     */
    private UserDetailContract.Model model;

    public UserDetailPresenter(UserDetailContract.View2 view) {
        super(view);
        model = new UserDetailModel();
    }

    @Override
    public void requestUserDetail(String userCommonId) {
        model.loadUserDetail(userCommonId, new ApiCallback<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean bean) {
                // The bean is forwarded as received, without a null check.
                notifyUserDetail(view -> view.showUserDetail(bean));
            }

            @Override
            public void onError(ApiException e) {
                // Errors go to showFollowState with only their code.
                notifyUserError(view -> view.showFollowState(e.getCode()));
            }
        });
    }


    /**
     * 用户资料返回
     */
    private void notifyUserDetail(Callback<UserDetailContract.View2> callback) {
        dispatch(callback);
    }

    /**
     * 用户资料的错误返回
     */
    private void notifyUserError(Callback<UserDetailContract.View2> callback) {
        dispatch(callback);
    }
}
