package app.presenter3;

import app.api.bridge.RoomActionApi;
import app.contract.SeatContract;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;

import net.ApiCallback;

/**
 * Seat requests share one model call; the first argument picks the action, 1 for onSeatChanged and
 * 2 for onSeatLocked.
 */
public class SeatTypePresenter extends WeakObserverList<SeatContract.View2> implements SeatContract.Presenter {

    private SeatContract.Model model;

    public SeatTypePresenter(SeatContract.View2 view) {
        super(view);
        model = new RoomActionApi();
    }

    @Override
    public void onSeatChanged(int roomId, int status, final int userId) {
        // Action 1; on success the view is told the user's seat was removed, with the userId
        // passed in.
        model.requestSeat(1,roomId,status,userId,new ApiCallback<Object>() {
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
                        view.onCleared(userId);
                    }
                });
            }
        });
    }

    @Override
    public void onSeatLocked(int roomId, int status, final int userId) {
        // Action 2; the handling is the same as for action 1, so the view cannot tell the two
        // apart.
        model.requestSeat(2,roomId,status,userId,new ApiCallback<Object>() {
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
                        view.onCleared(userId);
                    }
                });
            }
        });
    }
}
