/*
 * Fetches the rooms the user follows and reports them to the attached view. onFollowRequest takes
 * no arguments, so every call sends the same request to the MyFollowGateway model; its callback
 * maps any error to the empty state and a successful list to showFollowRooms through the inherited
 * dispatch.
 */
package presenter;

import app.gift2.FollowContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.MyFollowGateway;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.resp.MyFollowRespBean;
import net.ApiCallback;

import java.util.List;

public class FollowRoomPresenter extends WeakObserverList<FollowContracts.FollowView> implements FollowContracts.FollowPresenter {

    private FollowContracts.FollowModel model = new MyFollowGateway();

    public FollowRoomPresenter(FollowContracts.FollowView view) {
        super(view);
    }

    @Override
    public void onFollowRequest() {
        model.requestFollowRooms(new ApiCallback<List<MyFollowRespBean.RoomShowInfoBean>>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showFollowEmpty());
            }

            @Override
            public void onSuccess(List<MyFollowRespBean.RoomShowInfoBean> roomShowInfoBeans) {
                dispatch(v -> v.showFollowRooms(roomShowInfoBeans));
            }
        });
    }
}
