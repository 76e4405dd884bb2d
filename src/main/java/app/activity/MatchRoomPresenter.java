/*
 * Asks a MatchRoomApiImpl model to match a room and reports the outcome to the view through the
 * inherited dispatch. A successful MxMatchRoomResultBean goes unchanged to showMatchRoom. An
 * ApiException is reduced to its code and passed to showMatchProgress. No state is kept between
 * calls, so each requestMatchRoom is independent.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.MxMatchRoomResultBean;

import app.api.impl.MatchRoomApiImpl;
import app.presenter4.WeakObserverList;

import main.contract.MatchRoomContract;

import net.ApiCallback;

/**
 * Room matching
 */
public class MatchRoomPresenter extends WeakObserverList<MatchRoomContract.View2> implements MatchRoomContract.Presenter {

    private MatchRoomContract.Model matchModel = new MatchRoomApiImpl();

    public MatchRoomPresenter(MatchRoomContract.View2 view) {
        super(view);
    }

    @Override
    public void requestMatchRoom() {
        matchModel.matchRoom(new ApiCallback<MxMatchRoomResultBean>() {
            @Override
            public void onSuccess(MxMatchRoomResultBean mxMatchRoomResultBean) {
                dispatch(view -> {
                    showMatchRoom(view, mxMatchRoomResultBean);
                });
            }

            private void showMatchRoom(MatchRoomContract.View2 view, MxMatchRoomResultBean mxMatchRoomResultBean) {
                // The result bean is forwarded without a null check.
                view.showMatchRoom(mxMatchRoomResultBean);
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> {
                    showMatchProgress(view, e);
                });
            }

            private void showMatchProgress(MatchRoomContract.View2 view, ApiException e) {
                // Only the numeric code is kept; the exception message is dropped.
                view.showMatchProgress(e.getCode());
            }
        });
    }
}
