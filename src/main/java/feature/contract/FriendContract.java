/*
 * Defines the roles for loading a friend's info by the viewed user's int id. The model's
 * loadFriendInfo default forwards unchanged to getFriendInfo, and the view exposes two String
 * setters, showNickname and showRemarks.
 */
package feature.contract;

import com.brarito.guigui.friend.bean.resp.FriendInfoBean;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface FriendContract {


    interface Model{

        void getFriendInfo(int lookUserId, ApiCallback<FriendInfoBean>callback);

        /** The name the presenter calls. */
        default void loadFriendInfo(int lookUserId, ApiCallback<FriendInfoBean> callback) {
            getFriendInfo(lookUserId, callback);
        }
    }

    interface Presenter {

        void requestFriendInfo(int lookUserId);

    }

    interface View2 extends BaseView {

        void showNickname(String id);

        void showRemarks(String remarks);
    }
}
