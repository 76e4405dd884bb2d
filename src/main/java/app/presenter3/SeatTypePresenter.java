/*
 * Clears state on one seat of a room through a RoomActionApi model and tells the view the outcome.
 * The two public methods differ only in the action code. Both report success with the seat index
 * they were given, and failure with the server's error code.
 */
package app.presenter3;

import app.api.bridge.RoomActionApi;
import app.contract.SeatContract;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;

import net.ApiCallback;

/**
 * Seat requests share one model call; the first argument picks the action, 1 for clearMicrophoneFire and
 * 2 for clearMicrophoneGifts.
 */
public class SeatTypePresenter extends WeakObserverList<SeatContract.View2> implements SeatContract.Presenter {

    /**
     * Created in the constructor as a RoomActionApi.
     */
    private SeatContract.Model model;

    public SeatTypePresenter(SeatContract.View2 view) {
        super(view);
        model = new RoomActionApi();
    }

    @Override
    public void clearMicrophoneFire(int roomId, int roomType, final int micIndex) {
        // Action 1; on success the view is told the seat's fire was cleared, with the micIndex
        // passed in.
        model.requestSeat(1,roomId,roomType,micIndex,new ApiCallback<Object>() {
            @Override
            public void onFailure(final ApiException e) {
                dispatch(new Callback<SeatContract.View2>() {
                    @Override
                    public void onCall(SeatContract.View2 view) {
                        // Failure carries only the error code, not the seat index, so the view
                        // must keep track of which seat it asked about.
                        view.onClearFailed(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(new Callback<SeatContract.View2>() {
                    @Override
                    public void onCall(SeatContract.View2 view) {
                        view.onCleared(micIndex);
                    }
                });
            }
        });
    }

    /**
     * Action 2 ends in the same onCleared and onClearFailed calls as action 1, so the view cannot
     * tell from the callback which kind of clearing finished.
     */
    @Override
    public void clearMicrophoneGifts(int roomId, int roomType, final int micIndex) {
        model.requestSeat(2,roomId,roomType,micIndex,new ApiCallback<Object>() {
            @Override
            public void onFailure(final ApiException e) {
                dispatch(new Callback<SeatContract.View2>() {
                    @Override
                    public void onCall(SeatContract.View2 view) {
                        view.onClearFailed(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(new Callback<SeatContract.View2>() {
                    @Override
                    public void onCall(SeatContract.View2 view) {
                        view.onCleared(micIndex);
                    }
                });
            }
        });
    }
}
