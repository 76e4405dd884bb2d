/*
 * Sends the edit state of every mic seat to the server. It also uses gift events to tell the view
 * which receivers have a non-zero state. updateMics builds one string from the seats. Both event
 * handlers look up each receiver's state through micApi.getState and call onGoodsSelected once for
 * each receiver whose state is not 0. Event-bus registration happens in the constructor and is
 * removed in onDestroy, which must be called to stop delivery.
 */
package app.presenter3;

import android.util.SparseArray;

import app.account.SessionManager;
import app.api.bridge.LevelApi;
import app.chat.message.LuckDrawMessage;
import app.contract.MicGoodsContract;
import app.gift.GoodsCache;
import app.presenter4.WeakObserverList;
import app.util2.EventBusUtils;
import app.lantaren.event.BatchGiftEvent;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.MicInfo;

import net.ApiCallback;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicStatePresenter extends WeakObserverList<MicGoodsContract.View2>
        implements MicGoodsContract.Presenter {

    public MicGoodsContract.Model micApi = new LevelApi();

    public MicStatePresenter(MicGoodsContract.View2 view) {
        super(view);
        EventBusUtils.register(this);
    }

    @Override
    public void updateMics(int id, SparseArray<MicInfo> micSparseArray) {
        // Seat states are joined in ascending SparseArray key order with no separator. For
        // example, states 1, 0 and 1 give "101", and an empty array gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < micSparseArray.size(); index++) {
            sb.append(micSparseArray.get(micSparseArray.keyAt(index)).getMicShowEditState());
        }
        micApi.requestGoods(id, sb.toString(), new ApiCallback<Object>() {
            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.showError(apiException.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                // On success the view shows the same string that was sent.
                dispatch(view -> view.showMessage(sb.toString()));
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BatchGiftEvent batchGiftEvent) {
        // Goods of type 10 are ignored entirely.
        if (batchGiftEvent.goods.goodsType == 10) {
            return;
        }
        // There is one dispatch for each receiver with a non-zero state, so a batch sent to three
        // such users produces three onGoodsSelected calls.
        Iterator<UserInfo> it = java.util.Arrays.asList(batchGiftEvent.users).iterator();
        while (it.hasNext()) {
            int state = micApi.getState(it.next().getUserId());
            if (state != 0) {
                dispatch(view -> view.onGoodsSelected(state, batchGiftEvent.goods, batchGiftEvent.count));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckDrawMessage luckDrawMessage) {
        // skip draws sent by the current user
        if (luckDrawMessage.senderId == SessionManager.getInstance().getUser().userId) {
            return;
        }
        // Only draws whose goods GoodsCache finds by type and id reach the view; unknown goods are
        // dropped.
        GoodsItemBean goods = GoodsCache.getInstance().getGoods(luckDrawMessage.goodsType, luckDrawMessage.goodsId);
        if (goods != null) {
            for (UserInfo userInfo : luckDrawMessage.getUsers()) {
                final int state = micApi.getState(userInfo.getUserId());
                // This is the same rule as for batch gifts: a state of 0 means no view call.
                if (state != 0) {
                    dispatch(view -> view.onGoodsSelected(state, goods, luckDrawMessage.count));
                }
            }
        }
    }
}
