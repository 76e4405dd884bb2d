package feature.contract;

import com.brarito.guigui.friend.bean.resp.FriendInfoBean;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Model, presenter and view roles for loading one friend's info.
 */
public interface FriendContract {


    interface Model{

        void getFriendInfo(int lookUserId, ApiCallback<FriendInfoBean>callback);
    }

    interface Presenter {

        void loadFriendInfo(int lookUserId);

    }

    interface View2 extends BaseView {

        /**
         * Success hands the view a String id, not the FriendInfoBean the model returns.
         */
        void onFriendInfoSuccess(String id);

        void onFriendInfoFailed(String inputErrorMsg);
    }
}
