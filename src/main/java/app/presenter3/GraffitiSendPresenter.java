/*
 * Sends one batch of graffiti gifts to several users and reports the result to the view. The drawn
 * items are prepared and serialized to JSON before a single model call. On success each target
 * gains friend integral, graffiti list events go out on the event bus, and the view receives the
 * response along with whether any item came from the package.
 */
package app.presenter3;

import app.api.bridge.GiftBatchSendApi;
import app.contract.GraffitiGiftContract;
import app.gift.FriendManager3;
import app.presenter4.WeakObserverList;
import app.util2.JsonUtils;
import app.lantaren.event.GraffitiListEvent;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.view.graffiti.GraffitiBean;

import java.util.List;

import net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

public class GraffitiSendPresenter extends WeakObserverList<GraffitiGiftContract.View2> implements GraffitiGiftContract.Presenter {

    private GraffitiGiftContract.Model model;

    public GraffitiSendPresenter(GraffitiGiftContract.View2 view) {
        super(view);
        model=new GiftBatchSendApi();
    }

    @Override
    public void onGiftBatchSent(int roomId, int roomType, final UserInfo[] toUsers, final int goodsId, final int comboCount, final List<GraffitiBean> graffitis, final int amount) {
        // castLocationArray is called on each bean before the list is turned into JSON, so the
        // serialized form reflects it. hadPackage turns true if at least one bean is a package
        // item and stays false for an empty list.
        boolean hadPackage = false;
        for (GraffitiBean bean : graffitis) {
            bean.castLocationArray();
            if (bean.isPackage()) {
                hadPackage = true;
            }
        }
        // Copied into a final local so the anonymous callback can read it.
        final boolean finalHadPackage = hadPackage;
        model.sendGiftBatch(roomId,roomType,toUsers,goodsId,comboCount, JsonUtils.toJson(graffitis), new ApiCallback<GiftSendRespBean>() {
            @Override
            public void onFailure(final ApiException e) {
                dispatch(new WeakObserverList.Callback<GraffitiGiftContract.View2>() {
                    @Override
                    public void onCall(GraffitiGiftContract.View2 view){
                        // Only the error code reaches the view; the graffiti list is not handed
                        // back.
                        view.onGiftRemoved(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(final GiftSendRespBean t) {
                // The integral added is the amount argument itself, the same for every target;
                // zero or a negative amount adds nothing.
                if(amount>0){
                    for(UserInfo userInfo:toUsers){
                        FriendManager3.getInstance().addFriendIntegral(userInfo.getUserId(),amount);
                    }
                }

                // one event is posted per target user
                for (UserInfo user : toUsers) {
                    // Every event carries the whole graffiti list, so with three targets, three
                    // events hold the same list.
                    EventBus.getDefault().post(new GraffitiListEvent(graffitis));
                }

                dispatch(new WeakObserverList.Callback<GraffitiGiftContract.View2>() {
                    @Override
                    public void onCall(GraffitiGiftContract.View2 view) {
                        view.showGiftResult(t,graffitis, finalHadPackage);
                    }
                });
            }
        });
    }
}
