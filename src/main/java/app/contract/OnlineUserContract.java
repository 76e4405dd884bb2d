/*
 * Declares the online user list. The Model returns users synchronously. View2 shows them and
 * handles page and user selection. The Presenter exposes the room's users, and getOnlineUsers
 * forwards to getRoomUsers, so implementers write only the latter.
 */
package app.contract;

import com.brarito.guigui.login.bean.UserInfo;

import java.util.List;

import app.presenter4.BaseView;

public interface OnlineUserContract {

    interface Model {
        List<UserInfo> getOnlineUsers();
    }

    interface View2 extends BaseView {
        void onPageSelected2(int postion);

        void showOnlineUsers(List<UserInfo> onlineUsers);

        void onUserSelected(UserInfo userInfo);
    }

    interface Presenter {
        List<UserInfo> getRoomUsers();

        /** The same list under the name the screens call. */
        default List<UserInfo> getOnlineUsers() {
            return getRoomUsers();
        }
    }

}
