/*
 * Loads play info for a type and name through RoomPlayListApi, then shows the list on success or
 * the empty state on any failure.
 */
package app.presenter3;

import app.api.bridge.RoomPlayListApi;
import app.contract.PlayInfoContract;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.lantaren.bean.resp.RoomPlayInfo;

import java.util.List;

public class RoomPlayPresenter extends WeakObserverList<PlayInfoContract.View2> implements PlayInfoContract.Presenter {
    /**
     * Private and created inline, so unlike the public models of the sibling presenters it cannot
     * be swapped after construction.
     */
    private PlayInfoContract.Model roomPlayModel = new RoomPlayListApi();
    public RoomPlayPresenter(PlayInfoContract.View2 view) {
        super(view);
    }
    @Override
    public void onPlayInfoLoaded(int type, String name) {
        roomPlayModel.loadPlayInfo(type, name, new net.ApiCallback<List<RoomPlayInfo>>() {
            @Override
            public void onSuccess(List<RoomPlayInfo> bean) {
                dispatch(view -> view.showPlayInfo(bean));
            }
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.showEmpty());
            }
        });
    }
}
