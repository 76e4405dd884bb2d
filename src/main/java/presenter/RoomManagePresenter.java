/*
 * Sends moderation requests for rooms and users (bans, resets and credit level updates) to a
 * UserRelationGateway model. Every handler builds an anonymous ApiCallback whose onError passes
 * only the exception's code to showRoomOpError and whose onSuccess calls showRoomOpSuccess with no
 * data. Because all operations report through the same two view methods, a view that issues
 * several requests cannot tell from the callback which one finished.
 */
package presenter;

import app.gift2.CoinContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.UserRelationGateway;
import com.brarito.guigui.base.request.exception.ApiException;
import net.ApiCallback;

/**
 * Presenter for the patrol's resets and bans; every handler forwards its arguments straight to the model and
 * reports back through dispatch, so the views see only the callback result, never a return value.
 */
public class RoomManagePresenter extends WeakObserverList<CoinContracts.CoinView> implements CoinContracts.CoinPresenter {

    /**
     * Created once per presenter instance; every handler below sends its request through this same
     * gateway.
     */
    private CoinContracts.CoinModel model = new UserRelationGateway();

    /**
     * Unlike the other constructor, no view is handed to the superclass here.
     */
    public RoomManagePresenter() {
    }

    public RoomManagePresenter(CoinContracts.CoinView view) {
        super(view);
    }

    /**
     * The argument order (uId, roomId, banTime) is passed through unchanged, so callers must match
     * the model's parameter order.
     */
    @Override
    public void onProhibitRoom(int uId, int roomId,long banTime) {
        model.requestProhibitRoom(uId, roomId,banTime, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                // Only the numeric code leaves the exception; its message and any other fields
                // never reach the view.
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                // The response object o is ignored, so success carries no payload to the view.
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }
    @Override
    public void onResetRoomName(int uId, String roomName) {
        // uId and roomName go to the model as given; no length or null check happens here.
        model.requestResetRoomName(uId,roomName, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }
    @Override
    public void onResetNickName(int uId, String nickName) {
        // Same shape as onResetRoomName, but keyed by the user id alone with no room id.
        model.requestResetNickName(uId,nickName, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }
    @Override
    public void onResetVoiceBack(int uId, String roomBackground) {
        // roomBackground is passed through untouched with uId; the presenter does not validate it.
        model.requestResetVoiceBack(uId,roomBackground, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }
    @Override
    public void onResetUserDesc(int uId) {
        // Only the user id is sent, so the request built here carries no replacement text.
        model.requestResetUserDesc(uId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }
    /**
     * Both strings are forwarded in the order received; swapping background and extern at the call
     * site would not be caught here.
     */
    @Override
    public void onResetUserBack(int uId,String background,String extern) {
        model.requestResetUserBack(uId,background,extern, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }
    @Override
    public void onUpdateRoomCreditLevel(int uId, int roomId,long time) {
        // time is a long and reaches the model unconverted, matching the banTime handling in
        // onProhibitRoom.
        model.requestUpdateRoomCreditLevel(uId,roomId,time, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }

    @Override
    public void onResetUserBackWall(int uId,String pic) {
        // pic is forwarded as received; an empty or null string is not filtered here.
        model.requestResetUserBackWall(uId,pic, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }

    @Override
    public void onResetRoomPlayDes(int uId, int roomId) {
        // Takes the room id alongside the user id, unlike the user-level resets that send uId
        // alone or with one string.
        model.requestResetRoomPlayDes(uId,roomId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }

    /**
     * banTime stays a long the whole way to the model, so no narrowing happens in this presenter.
     */
    @Override
    public void onUpdateUserCreditLevel(int uid, long banTime,String reason) {
        model.requestUpdateUserCreditLevel(uid,banTime,reason, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                // Errors here share showRoomOpError with the room operations, so the view sees the
                // same error path for user credit updates.
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }

    /**
     * The headPic goes to the model unchecked; a null headPic reaches the request as null.
     */
    @Override
    public void onResetUserHead(int uid, String headPic) {
        model.requestResetUserHead(uid, headPic, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }
    @Override
    public void onProhibitUser(int uId, long banTime) {
        // Unlike onProhibitRoom, no room id is passed; only uId and banTime reach the model.
        model.requestProhibitUser(uId, banTime, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(v -> v.showRoomOpError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showRoomOpSuccess());
            }
        });
    }
}
