/*
 * Plays the room's gift animations from EventBus messages, each handled on the main thread and
 * routed into the GiftShowView or roomLevelAnimView held by the binding. Lucky-draw messages from
 * other users and batch gift events go to showGifts, except goods type 112, which is queued singly
 * with enqueueGift. Batch messages become a gift rain, trades a gift list and graffiti events a
 * graffiti display. Gift messages of type 0 or 1 play the room level animation. Queued gift
 * animations are cleared when the view is destroyed.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.account.SessionManager;

import androidx.annotation.NonNull;

import app.base.BaseFragment;

import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.view.GiftShowView;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;

import im.message.content.GiftBroadcastEvent;

import app.binding.RoomGiftShowBinding;

import app.lantaren.event.BatchGiftEvent;
import app.lantaren.event.GraffitiListEvent;

import org.greenrobot.eventbus.Subscribe;

import message.GiftMessage;

import app.gift.GoodsCache;

import app.chat.message.GiftBatchMessage;
import app.chat.message.LuckDrawMessage;
import app.chat.message.SimpleMessage;

import org.greenrobot.eventbus.ThreadMode;

import app.event2.TradeEvent;

/**
 * Voice-room gift display controller.
 * Listens to gift-related events and delegates
 * animated gift display to {@link GiftShowView}.
 */
public class RoomGiftPresenter extends BaseFragment<RoomActivity, RoomGiftShowBinding> {

    @Override
    public void onDestroyView() {
        // Clears pending gift queues before the superclass destroys the view, while binding still
        // refers to it.
        binding.giftShowView.clearQueues();
        super.onDestroyView();
    }

    @Override
    public RoomGiftShowBinding createViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomGiftShowBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Without this the @Subscribe handlers below never fire.
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckDrawMessage event) {
        // Draws sent by the logged-in user are ignored here.
        if (event.userId == SessionManager.getInstance().getUser().userId) {
            return;
        }

        // Without a cached goods definition there is nothing to draw, so the message is dropped.
        GoodsItemBean goods = GoodsCache.getInstance().getGoodsById(event.goodsId);
        if (goods == null) {
            return;
        }
        // Goods type 112 is queued with only the first receiver, so this branch needs at least one
        // receiver in the list.
        if (event.goodsType == 112) {
            binding.giftShowView.enqueueGift(event.getSender(), event.getReceivers().get(0), goods);
        } else {
            // Quantity is goodsNum times sendTimes when sendTimesId > 0, e.g. 5 × 10 = 50;
            // otherwise it is goodsNum alone. The last argument is true only when index is 1.
            binding.giftShowView.showGifts(event.getSender(), event.getReceivers().toArray(new UserInfo[0]),
                    goods,
                    event.sendTimesId > 0 ? event.goodsNum * event.sendTimes : event.goodsNum,
                    event.sendTimesId,
                    event.index == 1);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftBatchMessage giftMessage) {
        // Looks goods up by both type and id; when no entry is found, nothing is queued.
        GoodsItemBean goodsItemBeans = GoodsCache.getInstance().getGoods(giftMessage.goodsType, giftMessage.goodsId);
        if (goodsItemBeans != null) {
            // Rain count is goodsNum × sendTimes, e.g. 3 × 4 = 12, shown at the cached goods
            // grade.
            binding.giftShowView.enqueueRain(giftMessage.goodsId, giftMessage.goodsNum * giftMessage.sendTimes, goodsItemBeans.getGoodsGrade());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleMessage event) {
        handleGiftMessage(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftBroadcastEvent event) {
        // Only broadcasts with messageKind 3 and messageType 0 get through, so a type 1 broadcast
        // never plays here, while a type 1 SimpleMessage does.
        if (event.messageKind == 3 && event.messageType == 0) {
            handleGiftMessage(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BatchGiftEvent event) {
        // Same quantity rule as lucky draws: goodsNum × sendTimes when sendTimesId > 0, otherwise
        // goodsNum.
        binding.giftShowView.showGifts(event.sender, event.receivers, event.goods,
                event.sendTimesId > 0 ? event.goodsNum * event.sendTimes : event.goodsNum, event.sendTimesId,
                event.index == 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TradeEvent event) {
        binding.giftShowView.showGiftList(event.sender, event.receiver, event.goods);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiListEvent event) {
        binding.giftShowView.showGraffiti(event.beans);
    }

    private void handleGiftMessage(GiftMessage event) {
        // Types 0 and 1 play the room level animation; every other type is ignored.
        switch (event.messageType) {
            case 0:
            case 1:
                binding.roomLevelAnimView.play(event);
                break;
        }
    }
}
