/*
 * Loads pages of a room's users, places a chosen user on a mic seat and resets the user list,
 * passing each result to the view. onLoadPage turns response items into UserInfo objects.
 * onUserAction stores the returned seat in LantaRenManager and posts a MicEvent before notifying
 * the view. onPageReset only reports success or failure.
 */
package app.presenter3;

import app.api.bridge.PlaceholderRoomApi;
import app.contract.UserPageContract;
import app.gift.LantaRenManager;
import app.presenter4.WeakObserverList;
import app.lantaren.event.MicEvent;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.UserInfoPageRespBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import java.util.ArrayList;
import java.util.List;

import net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

public class UserListPresenter extends WeakObserverList<UserPageContract.View2> implements UserPageContract.Presenter {

    /**
     * Created in the constructor as a PlaceholderRoomApi; it is public, so it can be swapped.
     */
    public UserPageContract.Model model;

    public UserListPresenter(UserPageContract.View2 view) {
        super(view);
        model=new PlaceholderRoomApi();
    }

    @Override
    public void onLoadPage(int roomId,int page,int size) {
        model.loadUserPage(roomId,page,size,new ApiCallback<UserInfoPageRespBean>() {
            @Override
            public void onSuccess(final UserInfoPageRespBean t) {
                // A null response gives an empty list, so the view gets showUsers with no entries
                // instead of onLoadFailed.
                final List<UserInfo> users=new ArrayList<>();
                if(t!=null) {
                    for(UserInfoRespBean item:t.getList()) {
                        // Items are converted in response order, each through toUserInfo.
                        users.add(item.toUserInfo());
                    }
                }
                dispatch(new Callback<UserPageContract.View2>() {
                    @Override
                    public void onCall(UserPageContract.View2 view) {
                        view.showUsers(users);
                    }
                });
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(new Callback<UserPageContract.View2>() {
                    @Override
                    public void onCall(UserPageContract.View2 view) {
                        // The error itself is dropped; the view only learns that loading failed.
                        view.onLoadFailed();
                    }
                });
            }
        });
    }

    @Override
    public void onUserAction(int position,final int userId,final UserInfo userInfo) {
        // The Integer passed to the success callback is used as the mic id of the seat the user
        // now holds.
        model.checkFollowState(position, userId, userInfo, new ApiCallback<Integer>() {

            @Override
            public void onFailure(final ApiException e) {
                dispatch(new Callback<UserPageContract.View2>() {
                    @Override
                    public void onCall(UserPageContract.View2 view) {
                        view.onPageChanged(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Integer integer) {
                // The seat is stored in LantaRenManager before the MicEvent is posted, so
                // subscribers that look the mic up by id already see the new user.
                LantaRenManager.getInstance().setMicUser(integer, userInfo);
                // findMicById looks the seat up after setMicUser, so the event carries the updated
                // seat; the second argument is always 0 here.
                EventBus.getDefault().post(new MicEvent(LantaRenManager.getInstance().findMicById(integer), 0));

                dispatch(new Callback<UserPageContract.View2>() {
                    @Override
                    public void onCall(UserPageContract.View2 view) {
                        // Reports the id read from userInfo, not the userId argument.
                        view.onActionResult(userInfo.getUserId());
                    }
                });
            }
        });
    }

    @Override
    public void onPageReset(int roomId) {
        // A raw ApiCallback: the response is never read, and failure shows the empty state rather
        // than an error code.
        model.loadUserList(roomId,new ApiCallback() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(new Callback<UserPageContract.View2>() {
                    @Override
                    public void onCall(UserPageContract.View2 view) {
                        view.showEmpty();
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(new Callback<UserPageContract.View2>() {
                    @Override
                    public void onCall(UserPageContract.View2 view) {
                        view.onLoadFinished();
                    }
                });
            }
        });
    }
}
