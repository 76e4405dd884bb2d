/*
 * Sends mic lock, unlock, mute, unmute, timer and profit requests through ProfitApi. After a
 * successful reply most handlers update the shared mic record in the LantaRenManager singleton,
 * broadcast it on EventBus, then notify the view. Every failure callback only tells the view, so
 * local mic state is left as it was when a request fails. Room id and type are forwarded to the
 * API as given, while mics are looked up locally by micId alone.
 */
package app.presenter3;

import app.api.bridge.ProfitApi;
import app.contract.ProfitContract;
import app.gift.LantaRenManager;
import app.presenter4.WeakObserverList;
import app.lantaren.event.MicEvent;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.brarito.guigui.lantaren.bean.resp.AccuProfitRespBean;

import org.greenrobot.eventbus.EventBus;

public class MicPresenter extends WeakObserverList<ProfitContract.View2> implements ProfitContract.Presenter {

    /**
     * Public and non-final, so the ProfitApi default can be replaced after construction.
     */
    public ProfitContract.Model micModel = new ProfitApi();
    public MicPresenter(ProfitContract.View2 view) {
        super(view);
    }

    @Override
    public void unlockMicrophone(int roomId, int roomType, int micId) {
        // Each success updates the cached mic in LantaRenManager and posts a MicEvent with 2
        // before notifying the view; a missing mic skips the update but the view is still
        // notified.
        micModel.unlockMicrophone(roomId, roomType, micId, new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {
                // The lookup happens when the reply arrives, not when the request was sent, so it
                // sees whatever the manager holds at that moment.
                MicInfo micInfo = LantaRenManager.getInstance().findMicById(micId);
                if (micInfo != null) {
                    // State 2 is set here and in unbanMicrophoneVoice; lockMicrophone sets 1 and
                    // banMicrophoneVoice sets 3.
                    micInfo.setMicState(2);
                    EventBus.getDefault().post(new MicEvent(micInfo, 2));
                }
                dispatch(view -> view.onUnlockMicrophoneSuccess(micId));
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onUnlockMicrophoneError());
            }
        });
    }

    @Override
    public void lockMicrophone(int roomId, int roomType, int micId) {
        micModel.lockMicrophone(roomId, roomType, micId, new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {
                // Locking fetches the mic through clearMicUser rather than findMicById, so the
                // manager's clearing step runs before the state is set to 1.
                MicInfo micInfo = LantaRenManager.getInstance().clearMicUser(micId);
                if (micInfo != null) {
                    micInfo.setMicState(1);
                    // If the locked mic is the one getCurrentMicInfo reports, leaveMic runs before
                    // the event is posted; the null check keeps getMicId from being called when
                    // there is no current mic.
                    if (LantaRenManager.getInstance().getCurrentMicInfo() != null && LantaRenManager.getInstance().getCurrentMicInfo().getMicId() == micId) {
                        LantaRenManager.getInstance().leaveMic();
                    }
                    // The event carries 2 here as in every handler of this class, so that argument
                    // alone does not tell a lock from the other changes; the new state is on the
                    // MicInfo.
                    EventBus.getDefault().post(new MicEvent(micInfo, 2));
                }
                dispatch(view -> view.onLockMicrophoneSuccess(micId));
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onLockMicrophoneError());
            }
        });
    }

    @Override
    public void banMicrophoneVoice(int roomId, int roomType, int micId) {
        micModel.banMicrophoneVoice(roomId, roomType, micId, new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {
                MicInfo micInfo = LantaRenManager.getInstance().findMicById(micId);
                if (micInfo != null) {
                    micInfo.setMicState(3);
                    EventBus.getDefault().post(new MicEvent(micInfo, 2));
                }
                dispatch(view -> view.onBanMicrophoneVoiceSuccess(micId));
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onBanMicrophoneVoiceError());
            }
        });
    }

    @Override
    public void unbanMicrophoneVoice(int roomId, int roomType, int micId) {
        micModel.unbanMicrophoneVoice(roomId, roomType, micId, new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {
                MicInfo micInfo = LantaRenManager.getInstance().findMicById(micId);
                if (micInfo != null) {
                    micInfo.setMicState(2);
                    EventBus.getDefault().post(new MicEvent(micInfo, 2));
                }
                dispatch(view -> view.onUnbanMicrophoneVoiceSuccess(micId));
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onUnbanMicrophoneVoiceError());
            }
        });
    }

    @Override
    public void onYearChanged(int type, int duration, int micId) {
        micModel.loadYearlyProfit(type, duration, micId, new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {
                MicInfo micInfo = LantaRenManager.getInstance().findMicById(micId);
                if (micInfo != null) {
                    // A successful yearly-profit load resets the cached mic's profits to 0 and
                    // broadcasts that, then asks the view to show daily data; the response bean
                    // itself is never read.
                    micInfo.setProfits(0);
                    EventBus.getDefault().post(new MicEvent(micInfo, 2));
                }
                dispatch(view -> view.showDaily(micId));
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onError());
            }
        });
    }

    @Override
    public void startMicrophoneTime(int roomId, int roomType, int micId, long seconds) {
        micModel.startMicrophoneTime(roomId, roomType, micId, seconds, new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {
                // Starting the timer changes no local mic record and posts no event; only the view
                // is told.
                dispatch(view -> view.onStartMicrophoneTimeSuccess(micId));
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onStartMicrophoneTimeError());
            }
        });
    }

    @Override
    public void onTotalChanged(int micId, int duration) {
        micModel.loadAccuProfit(micId, duration, new net.ApiCallback<AccuProfitRespBean>() {
            @Override
            public void onSuccess(AccuProfitRespBean bean) {
                // The typed callback hands the AccuProfitRespBean straight to the view without
                // touching LantaRenManager.
                dispatch(view -> view.showAccuProfit(bean));
            }

            @Override
            public void onFailure(ApiException e) {
                // A failed load only hides the loading indicator; no error method is called on the
                // view.
                dispatch(view -> view.hideLoading());
            }
        });
    }
}
