/*
 * Model, presenter and view roles for the followed rooms. The model hands back RoomShowInfoBean
 * items nested in MyFollowRespBean, and the view shows them or an empty state.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.resp.MyFollowRespBean;
import net.ApiCallback;

import java.util.List;

public interface FollowContracts {
    interface FollowModel {
        void requestFollowRooms(ApiCallback<List<MyFollowRespBean.RoomShowInfoBean>> callback);
    }

    interface FollowPresenter {
        void onFollowRequest();
    }

    interface FollowView extends BaseView {
        void showFollowRooms(List<MyFollowRespBean.RoomShowInfoBean> rooms);
        void showFollowEmpty();
    }
}
