/*
 * Lists, searches, bans and unbans users in a room through a RoomMessageApi model, and reports
 * each outcome to the view. loadUserBanList and searchUserBanList both call getUserList. The first
 * pages through with the caller's index and page size and passes 0 as the third argument. The
 * second passes the search value there and reads only the first entry of a ten-entry page.
 */
package app.presenter3;

import app.api.bridge.RoomMessageApi;
import app.contract.RoomListContract;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

import net.ApiCallback;

public class RoomUserListPresenter2 extends WeakObserverList<RoomListContract.View2> implements RoomListContract.Presenter {

    private RoomListContract.Model model;

    public RoomUserListPresenter2(RoomListContract.View2 view) {
        super(view);
        this.model = new RoomMessageApi();
    }

    @Override
    public void loadUserBanList(int roomId, int roomType, int index, int pageSize) {
        // The third argument is fixed at 0 here; only searchUserBanList puts a value in it.
        model.getUserList(roomId, roomType, 0, index, pageSize, new ApiCallback<PageBean<UserInfoRespBean>>() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onUserBanListError());
            }

            @Override
            public void onSuccess(PageBean<UserInfoRespBean> data) {
                dispatch(view -> view.showUserBanList(data));
            }
        });
    }

    @Override
    public void unbanMessageWithText(int roomId, int roomType, String userIds) {
        // An empty string is sent in the text slot, and userIds is passed as given.
        model.unbanMessageWithText(roomId, roomType, userIds, "", new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onUnbanMessageError());
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.onUnbanMessageSuccess());
            }
        });
    }

    @Override
    public void banMessageWithText(int roomId, int roomType, int userId, long duration, String userJson) {
        // userJson is passed through unchanged, along with the user id and duration.
        model.banMessageWithText(roomId, roomType, userId, duration, userJson, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onBanMessageError());
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.onBanMessageSuccess());
            }
        });
    }

    @Override
    public void searchUserBanList(int roomId, int roomType, int surfing) {
        // Always requests the first page, with 10 entries.
        model.getUserList(roomId, roomType, surfing, 0, 10, new ApiCallback<PageBean<UserInfoRespBean>>() {

            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onUserBanSearchError(e.getCode()));
            }

            @Override
            public void onSuccess(PageBean<UserInfoRespBean> data) {
                List<UserInfoRespBean> list = data.getList();
                // An empty result list is reported as onUserBanSearchError(0), while a server
                // failure passes its own code; a search with no match therefore gives code 0.
                if (list.size() > 0) {
                    dispatch(view -> view.showUserInfo(list.get(0)));
                } else {
                    dispatch(view -> view.onUserBanSearchError(0));
                }
            }
        });
    }
}
