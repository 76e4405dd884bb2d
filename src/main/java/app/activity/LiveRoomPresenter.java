/*
 * Submits and refreshes a countdown through a RoomInviteApiImpl model. requestSubmitCountdown
 * sends the channel and time. On success it tells the view onSubmitSuccess; on failure it passes
 * the error code to showCountdown. refreshCountdown calls loadCountdown, but both of its callbacks
 * are empty, so its result never reaches the view.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;

import app.api.impl.RoomInviteApiImpl;
import app.presenter4.WeakObserverList;

import main.contract.CountdownContract;

import net.ApiCallback;

public class LiveRoomPresenter extends WeakObserverList<CountdownContract.View2> implements CountdownContract.Presenter {

    private CountdownContract.Model liveModel = new RoomInviteApiImpl();

    public LiveRoomPresenter(CountdownContract.View2 view) {
        super(view);
    }

    @Override
    public void requestSubmitCountdown(String channel, long time) {
        // The callback is raw, with no type argument, so the success payload arrives as Object and
        // is ignored.
        liveModel.submitCountdown(channel, time, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                dispatch(view -> {
                    showCountdownStart(view);
                });

            }

            private void showCountdownStart(CountdownContract.View2 view) {
                view.onSubmitSuccess();
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> {
                    showCountdown(view, e);
                });
            }

            private void showCountdown(CountdownContract.View2 view, ApiException e) {
                view.showCountdown(e.getCode());
            }
        });
    }

    @Override
    public void refreshCountdown() {
        // Neither the response nor an error is acted on, so a failed refresh is silent.
        liveModel.loadCountdown(new ApiCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
