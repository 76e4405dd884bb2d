/*
 * Sends a gift, or the next hit of a combo, to the users chosen in the latest BatchGiftEvent.
 * onEvent(BatchGiftEvent) stores the target users, goods, amount, send, price and target types,
 * anonymity, combo count and send id in fields. onGiftSent builds its request from those fields,
 * so a stored positive id must arrive first. On success it updates either the crystal balance or
 * the package stock, posts a new BatchGiftEvent and adds friend integral for each target.
 * onEvent(UserIdMessage) drops a user from the stored targets.
 */
package app.presenter3;

import app.api.bridge.GiftSendApi;
import app.chat.message.UserIdMessage;
import app.chat2.BalanceManager;
import app.contract.GiftSendContract;
import app.gift.FriendManager3;
import app.gift.PackageManager2;
import app.gift.LantaRenManager;
import app.presenter4.WeakObserverList;
import app.util2.EventBusUtils;
import app.lantaren.event.BatchGiftEvent;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftSendPresenter extends WeakObserverList<GiftSendContract.View2> implements GiftSendContract.Presenter {

    /**
     * Created in the constructor as a GiftSendApi; it is public, so it can be replaced before a
     * send.
     */
    public GiftSendContract.Model model;

    private UserInfo[] selectedUsers;
    private GoodsItemBean goods;
    private int amount;
    /**
     * Zero until a BatchGiftEvent with a positive send times id arrives; onGiftSent makes no
     * request while it is not positive.
     */
    private long giftSendId;
    private int sendType;
    private int priceType;
    private int targetType;
    private boolean anonymous;
    private int comboCount;

    public GiftSendPresenter() {
        model=new GiftSendApi();
        EventBusUtils.register(this);
    }

    @Override
    public void onGiftSent() {
        // A zero or negative id means no combo is in progress: the view gets code -9 and no
        // request is made.
        if(giftSendId> 0) {
            // This is only checked once the id is positive. onEvent stores the users together with
            // the id, and a UserIdMessage may since have shrunk the array to empty.
            if(selectedUsers.length>0) {
                // anonymous sends of type 2 go out as type 1
                int sendTypeTem=sendType==2&&anonymous?1:sendType;
                model.sendGiftToUsers(LantaRenManager.getInstance().getRoomId(),LantaRenManager.getInstance().getRoomType(),targetType,amount,sendTypeTem,priceType,UserInfo.buildSelf(),selectedUsers,giftSendId,comboCount,new ApiCallback<GiftSendRespBean>() {

                    @Override
                    public void onFailure(final ApiException e) {
                        dispatch(new Callback<GiftSendContract.View2>() {
                            @Override
                            public void onCall(GiftSendContract.View2 view) {
                                notifyError(e, view);
                            }
                        });
                    }

                    private void notifyError(ApiException e,GiftSendContract.View2 view) {
                        // The server error code goes to the same view method that the local -9
                        // results use.
                        view.onComboUpdated(e.getCode(), sendType);
                    }

                    @Override
                    public void onSuccess(GiftSendRespBean t) {
                        // An empty response ends the send silently, with no view callback and no
                        // balance change.
                        if(t==null) {
                            return;
                        }
                        // Send type 1 takes the returned count as the new crystal balance; any
                        // other type stores it as the count of the returned goods id in the
                        // package.
                        if(sendType==1){
                            BalanceManager.getInstance().setCrystalCount(t.getGoodsNumInfo().getGoodsNum());
                        } else {
                            PackageManager2.getInstance().updatePackage(t.getGoodsNumInfo().getGoodsId(), t.getGoodsNumInfo().getGoodsNum());
                        }
                        UserInfo from = UserInfo.buildSelf();
                        // Carries the server's send times id and count, which
                        // onEvent(BatchGiftEvent) reads as sendTimesId when the event reaches it,
                        // so the next combo send can reuse it.
                        EventBus.getDefault().post(new BatchGiftEvent(from, selectedUsers , goods, amount, sendType,priceType,
                                t.getSendTimesId(),t.getSendTimes(),targetType,anonymous,comboCount));
                        for(UserInfo userInfo:selectedUsers){
                            // Each target gets worth times amount. For example, a gift worth 10
                            // sent 3 at a time adds 30 to every selected user.
                            FriendManager3.getInstance().addFriendIntegral(userInfo.getUserId(),goods.getGoodsWorth()*amount);
                        }
                    }
                });
            } else {
                dispatch(new Callback<GiftSendContract.View2>() {
                    @Override
                    public void onCall(GiftSendContract.View2 view) {
                        notifyEmptyTargets(view);
                    }
                });
            }
        } else {
            dispatch(new Callback<GiftSendContract.View2>() {
                @Override
                public void onCall(GiftSendContract.View2 view) {
                    notifyNoSendAmount(view);
                }
            });
        }
    }

    private void notifyNoSendAmount(GiftSendContract.View2 view) {
        view.onComboUpdated(-9, sendType);
    }

    private void notifyEmptyTargets(GiftSendContract.View2 view) {
        // Uses the same -9 code as notifyNoSendAmount, so the view cannot tell an empty target
        // list from a missing send id.
        view.onComboUpdated(-9, sendType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BatchGiftEvent event) {
        final long id=event.sendTimesId;
        // A positive id starts or continues a combo. Any other id leaves the stored fields as they
        // were and only ends the gift flow in the view.
        if(id>0){
            this.giftSendId=id;
            this.selectedUsers=event.users;
            this.goods=event.goods;
            this.amount=event.amount;
            this.sendType=event.sendType;
            this.priceType=event.priceType;
            this.targetType=event.targetType;
            this.anonymous=event.anonymous;
            this.comboCount=event.comboCount;
            dispatch(new Callback<GiftSendContract.View2>() {
                @Override
                public void onCall(GiftSendContract.View2 view) {
                    view.hideGiftPanel();
                }
            });
        } else {
            dispatch(new Callback<GiftSendContract.View2>() {
                @Override
                public void onCall(GiftSendContract.View2 view) {
                    view.onGiftDone();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdMessage message) {
        // Nothing is stored before the first BatchGiftEvent, so the array can be null here.
        if(selectedUsers==null||selectedUsers.length==0){
            return;
        }
        // The array is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and its remove would throw.
        List<UserInfo> users=new ArrayList<>(Arrays.asList(selectedUsers));
        // contains and remove go by UserInfo equality, and remove takes out only the first match.
        if(users.contains(message.user)){
            users.remove(message.user);
            selectedUsers=users.toArray(new UserInfo[0]);
            // When the last target leaves, the view shows the gift animation; a later onGiftSent
            // then takes the empty-targets branch.
            if(selectedUsers.length<=0){
                dispatch(new Callback<GiftSendContract.View2>() {
                    @Override
                    public void onCall(GiftSendContract.View2 view) {
                        view.showGiftAnim();
                    }
                });
            }
        }
    }
}
