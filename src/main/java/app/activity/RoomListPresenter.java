/*
 * Loads a room list through a RoomListApiImpl model, passing sort, path and id unchanged, and
 * reports back to the view through dispatch. The two private showRoomList overloads are chosen by
 * argument type. A RoomListRespBean goes to onRoomList, and an ApiException becomes
 * onRoomListFailed with its code.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.bean.RoomListRespBean;

import app.api.impl.RoomListApiImpl;
import app.presenter4.WeakObserverList;

import main.contract.RoomListContract;

import net.ApiCallback;

/**
 * Room list loading
 */
public class RoomListPresenter extends WeakObserverList<RoomListContract.View2> implements RoomListContract.Presenter {

    private RoomListContract.Model roomListModel = new RoomListApiImpl();

    public RoomListPresenter(RoomListContract.View2 view) {
        super(view);
    }

    @Override
    public void loadRoomList(String sort, int path, int id) {
        roomListModel.loadRoomList(sort, path, id, new ApiCallback<RoomListRespBean>() {
            @Override
            public void onSuccess(RoomListRespBean roomListRespBean) {
                dispatch(view -> {
                    showRoomList(view, roomListRespBean);
                });
            }

            private void showRoomList(RoomListContract.View2 view, RoomListRespBean list) {
                view.onRoomList(list);
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> {
                    // e is an ApiException, so Java picks the second showRoomList overload here,
                    // not the bean one.
                    showRoomList(view, e);
                });
            }

            private void showRoomList(RoomListContract.View2 view, ApiException e) {
                view.onRoomListFailed(e.getCode());
            }
        });
    }
}
