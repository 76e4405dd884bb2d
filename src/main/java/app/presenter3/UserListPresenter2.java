/*
 * Wraps UserListApi for three uses: paging through a room's users, searching for one user, and
 * unkicking users. Paging and search share loadUserList. Paging passes user id 0 with the caller's
 * index and page size, and search passes the user id with index 0 and size 10.
 */
package app.presenter3;

import app.api.bridge.UserListApi;
import app.contract.UserListContract;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import net.ApiCallback;

import java.util.List;

public class UserListPresenter2 extends WeakObserverList<UserListContract.View2>
        implements UserListContract.Presenter {

    private UserListContract.Model api = new UserListApi();

    public UserListPresenter2(UserListContract.View2 view) {
        super(view);
    }

    @Override
    public void loadUserPage(int roomId, String roomType, int index, int pageSize) {
        api.loadUserList(roomId, roomType, 0, index, pageSize, new ApiCallback<PageBean<UserInfoRespBean>>() {
            @Override
            public void onFailure(ApiException apiException) {
                // A paging failure only ends the loading state; no error code reaches the view.
                dispatch(view -> view.onLoadFinished());
            }

            @Override
            public void onSuccess(PageBean<UserInfoRespBean> pageBean) {
                dispatch(view -> view.showUserList(pageBean));
            }
        });
    }

    @Override
    public void searchUser(int roomId, String roomType, int userId) {
        api.loadUserList(roomId, roomType, userId, 0, 10, new ApiCallback<PageBean<UserInfoRespBean>>() {
            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.onSearchUserFailed(apiException.getCode()));
            }

            @Override
            public void onSuccess(PageBean<UserInfoRespBean> datas) {
                // Only the first result is shown. An empty list goes to onSearchUserFailed with
                // code 0, so the view handles it through the same method as request errors.
                List<UserInfoRespBean> list = datas.getList();

                if (list.size() > 0) {
                    dispatch(view -> view.showUserInfo(list.get(0)));
                } else {
                    dispatch(view -> view.onSearchUserFailed(0));
                }
            }
        });
    }

    @Override
    public void unkickUsers(int roomId, String roomType, String userIds) {
        // userIds is forwarded as a single string without checking.
        api.unkickUsers(roomId, roomType, userIds, new ApiCallback() {
            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.onUnkickError());
            }

            @Override
            public void onSuccess(Object result) {
                dispatch(view -> view.onUnkickSuccess());
            }
        });
    }

}
