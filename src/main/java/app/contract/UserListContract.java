/*
 * Declares the kicked-user list. The Presenter searches, pages and unkicks users by room. The
 * Model sends the unkick and the paged load with callbacks. View2 shows the page or a user and
 * reports outcomes. A separate View maps SearchView's result names onto three abstract methods,
 * and UserListView adds nothing to it.
 */
package app.contract;

import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import net.ApiCallback;

import app.presenter4.BaseView;

import com.brarito.guigui.login.bean.UserInfo;

import java.util.List;

public interface UserListContract {

    interface Model {
        void unkickUsers(int roomId, String roomType, String userIds, ApiCallback apiCallback);

        /**
         * Results come back as PageBean<UserInfoRespBean>, the type View2.showUserList takes.
         */
        void loadUserList(int roomId, String roomType, int searchUserId, int index, int pageSize, ApiCallback<PageBean<UserInfoRespBean>> apiCallback);
    }

    interface View2 extends BaseView {
        void onUnkickError();

        void onUnkickSuccess();

        void onLoadFinished();

        void onSearchUserFailed(int code);

        void showUserList(PageBean<UserInfoRespBean> userList);

        void showUserInfo(UserInfoRespBean info);
    }

    /**
     * The user search list (SearchView's people tab) that UserListPresenter reports to: a first
     * page, a further page, and a failure of either, under SearchView's names.
     */
    interface View extends app.mvp.UserSearchContract.View {
        void appendUsers(List<UserInfo> users, boolean hasMore);

        void reloadUserViews();

        void reloadUsersAfterChange();

        default void showMoreUsers(List<UserInfo> users, boolean hasMore) {
            // hasMore passes through unchanged.
            appendUsers(users, hasMore);
        }

        default void showSearchError() {
            // Neither error default carries a code: a failed search goes to reloadUserViews, a
            // failed further page to reloadUsersAfterChange.
            reloadUserViews();
        }

        default void showMoreError() {
            reloadUsersAfterChange();
        }
    }

    /**
     * Declares no members, so any UserListView is a View under another name.
     */
    interface UserListView extends View {
    }

    interface Presenter {
        void searchUser(int roomId, String roomType, int userId);

        void loadUserPage(int roomId, String roomType, int index, int pageSize);

        void unkickUsers(int roomId, String roomType, String userIds);
    }
}
