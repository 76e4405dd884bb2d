/*
 * Loads the users of the current LantaRenManager room through the UserInfoListApi model held by
 * BaseModelPresenter. It converts them to UserInfo and shows them sorted by user type, and a
 * failed load shows the empty view.
 */
package app.presenter3;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import app.gift.LantaRenManager;

import app.api.bridge.UserInfoListApi;

import app.contract.FriendContract;

import presenter.BaseModelPresenter;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RoomUserListPresenter extends BaseModelPresenter<UserInfoListApi, FriendContract.View2>
        implements FriendContract.Presenter {

    @Override
    public void onFriendsChanged() {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        model.loadFriends(roomId, roomType, new ApiCallback<List<UserInfoRespBean>>() {
            @Override
            public void onError(ApiException exception) {
                notifyView(view -> view.showEmptyView());
            }

            @Override
            public void onSuccess(List<UserInfoRespBean> response) {
                // Conversion and sorting run inside the notifyView callback, so a fresh list is
                // built for each view handed over.
                notifyView(view -> showSortedUsers(response, view));
            }
        });
    }

    private void showSortedUsers(List<UserInfoRespBean> response, FriendContract.View2 view) {
        ArrayList<UserInfo> models = new ArrayList<>();
        for (UserInfoRespBean userInfoResp : response) {
            models.add(userInfoResp.toUserInfo());
        }
        // Equal user types compare as 0, so the stable sort keeps their loaded order.
        Collections.sort(models, new Comparator<UserInfo>() {
            @Override
            public int compare(UserInfo userInfo, UserInfo t1) {
                // Sorts ascending by user type using comparisons rather than subtraction, so large
                // type values cannot overflow. For example, types [2, 0, 1] come out as [0, 1, 2].
                return userInfo.getUserType() < t1.getUserType() ? -1
                        : (t1.getUserType() < userInfo.getUserType() ? 1 : 0);
            }
        });
        view.showFriends(models);
    }
}
