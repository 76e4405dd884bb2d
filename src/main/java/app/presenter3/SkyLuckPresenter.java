/*
 * Loads sky-luck entries for a selected kind through a SkyLuckApi model and passes the list, or
 * the error code, to the view.
 */
package app.presenter3;

import app.api.bridge.SkyLuckApi;
import app.contract.SkyLuckContract;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.lantaren.bean.resp.RoomSkyLuckBean;

import java.util.List;

import net.ApiCallback;

public class SkyLuckPresenter extends WeakObserverList<SkyLuckContract.View2> implements SkyLuckContract.Presenter {

    private SkyLuckContract.Model model;

    public SkyLuckPresenter(SkyLuckContract.View2 view) {
        super(view);
        this.model = new SkyLuckApi();
    }

    @Override
    public void onSkyLuckSelected(String kind) {
        // The error code goes to onSkyLuckChanged, and the list reaches showSkyLuckList exactly as
        // returned.
        model.loadSkyLuck(kind, new ApiCallback<List<RoomSkyLuckBean>>() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onSkyLuckChanged(e.getCode()));
            }

            @Override
            public void onSuccess(List<RoomSkyLuckBean> data) {
                dispatch(view -> view.showSkyLuckList(data));
            }
        });
    }
}
