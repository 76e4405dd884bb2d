package presenter;

import app.gift2.CoinContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.UserRelationGateway;
import com.brarito.guigui.base.request.exception.ApiException;
import net.ApiCallback;

/**
 * Presenter for the coin requests; every handler forwards its arguments straight to the model and
 * reports back through dispatch, so the views see only the callback result, never a return value.
 */
public class RoomManagePresenter extends WeakObserverList<CoinContracts.CoinView> implements CoinContracts.CoinPresenter {

    /**
     * The model is created here and cannot be swapped in, so each presenter instance talks to its
     * own UserRelationGateway.
     */
    private CoinContracts.CoinModel model = new UserRelationGateway();

    /**
     * Builds the presenter with no view passed to the superclass constructor, so dispatch calls
     * made before any view is attached have no view given here to reach.
     */
    public RoomManagePresenter() {
    }

    /**
     * The given view is handed to the superclass, which holds the views that dispatch reaches.
     */
    public RoomManagePresenter(CoinContracts.CoinView view) {
        super(view);
    }

    /**
     * The argument order (uId, source, coinNum) is passed through unchanged, so callers must match
     * the model's parameter order.
     */
    @Override
    public void onCoinAdd(int uId, int source,long coinNum) {
        model.requestProhibitRoom(uId, source,coinNum, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                // Only the numeric code of the ApiException reaches the view; its message and
                // cause are dropped here.
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                // The success payload is ignored; the view gets no data from the response.
                dispatch(v -> v.showCoinError());
            }
        });
    }
    /**
     * The string argument is forwarded as is, with no null or empty check before the request.
     */
    @Override
    public void onCoinTransfer(int uId, String roomName) {
        model.requestResetRoomName(uId,roomName, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showCoinError());
            }
        });
    }
    @Override
    public void onCoinExchange(int uId, String orderId) {
        model.requestResetNickName(uId,orderId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showCoinError());
            }
        });
    }
    @Override
    public void onCoinWithdraw(int uId, String roomBackground) {
        model.requestResetVoiceBack(uId,roomBackground, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showCoinError());
            }
        });
    }
    @Override
    public void onCoinRefund(int uId) {
        model.requestResetUserDesc(uId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showCoinError());
            }
        });
    }
    /**
     * Both strings are forwarded in the order received; swapping orderId and s1 at the call site
     * would not be caught here.
     */
    @Override
    public void onCoinFreeze(int uId,String orderId,String s1) {
        model.requestResetUserBack(uId,orderId,s1, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showCoinError());
            }
        });
    }
    @Override
    public void onCoinUnfreeze(int uId, int source,long coinNum) {
        model.requestUpdateRoomCreditLevel(uId,source,coinNum, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showCoinError());
            }
        });
    }

    @Override
    public void onCoinReward(int uId,String s) {
        model.requestResetUserBackWall(uId,s, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showCoinError());
            }
        });
    }

    @Override
    public void onCoinBind(int uId, int ruid) {
        model.requestResetRoomPlayDes(uId,ruid, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showCoinError());
            }
        });
    }

    /**
     * coinNum stays a long the whole way to the model, so no narrowing happens in this presenter.
     */
    @Override
    public void onCoinUnbind(int uid, long coinNum,String orderId) {
        model.requestUpdateUserCreditLevel(uid,coinNum,orderId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showCoinError());
            }
        });
    }

    /**
     * The token goes to the model unchecked; a null token reaches the request as null.
     */
    @Override
    public void onCoinVerify(int uid, String token) {
        model.requestResetUserHead(uid, token, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showCoinError());
            }
        });
    }
    @Override
    public void onCoinClose(int uId, long coinNum) {
        model.requestProhibitUser(uId, coinNum, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showCoinState(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showCoinError());
            }
        });
    }
}
