/*
 * Declares the friend list: the Model loads UserInfoRespBean entries for a type and title, View2
 * shows a list of UserInfo or an empty view, and the Presenter is told when friends change.
 */
package app.contract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;

public interface FriendContract{

    interface Model extends BaseModel {
        void loadFriends(int type, int title, ApiCallback<List<UserInfoRespBean>> apiCallback);
    }

    interface View2 extends BaseView {
        void showFriends(List<UserInfo> friendInfoList);

		void showEmptyView();
    }

    interface Presenter {
        void onFriendsChanged();
    }

}
