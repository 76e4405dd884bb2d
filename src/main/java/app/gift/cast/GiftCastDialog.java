/*
 * Shows a dialog that offers to convert an amount of one gift into another gift and reports the
 * user's choice. setupCast must run first. It looks up the target goods in GoodsCache and builds a
 * GiftInfo for it through GiftInfoCache. It then computes how many target gifts the old amount
 * yields and fills in the texts and images. Clicks are throttled by ClickDebounce and routed to
 * accept. On confirm, accept reports the target gift, send id and count to the GiftCastCallback;
 * on decline it calls onFail. Both paths then dismiss the dialog.
 */
package app.gift.cast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GiftCastItemBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.GiftInfo;

import app.gift.GiftCastManager;
import app.gift.GiftInfoCache;
import app.gift.GoodsCache;

import app.binding.GiftCastDialogBinding;

import io.reactivex.functions.Consumer;

import app.util2.ClickDebounce;
import app.util2.ImageLoader2;

import app.network.AppConfig;

import app.ui.dialog2.BaseDialog;

/**
 * @Description: 礼物转换弹窗
 */
public
class GiftCastDialog extends BaseDialog<GiftCastDialogBinding> implements Consumer<View> {
    /**
     * Receives the outcome: onSuccess on confirm, or onFail on decline or when setupCast cannot
     * resolve the target gift.
     */
    private GiftCastManager.GiftCastCallback callback;
    private GiftInfo targetGift;     // 转换后的礼物
    /**
     * Stored by setupCast so the confirm click can report its goods send id; accept reads it
     * without a null check, so setupCast must have run before confirm.
     */
    private GiftCastItemBean.GiftCastItemData castItemData;
    private int convertCount;    // 转化数量

    public GiftCastDialog(@NonNull Context context, GiftCastManager.GiftCastCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void setupListeners() {
        // accept handles only the tv_cast and tv_no_cast ids; a click on any view whose id matches
        // neither is ignored.
        ClickDebounce.throttleClick(binding.castText, this);
        ClickDebounce.throttleClick(binding.noCastText, this);
        ClickDebounce.throttleClick(binding.castLayout, this);
    }

    /**
     * Both handled cases tell the callback before dismissing, so the caller gets the outcome as
     * the dialog closes.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cast:
                if (null != callback) {
                    callback.onSuccess(targetGift, castItemData.getGoodsSendId(), convertCount);
                }
                dismiss();
                break;
            case R.id.tv_no_cast:
                if (null != callback) {
                    callback.onFail();
                }
                dismiss();
                break;
        }
    }

    @Override
    public GiftCastDialogBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return GiftCastDialogBinding.inflateAttach(layoutInflater, viewGroup, false);
    }

    /**
     * Returns false after calling callback.onFail when the goods lookup or GiftInfo creation gives
     * null, and the views are then left unfilled. On true, targetGift and convertCount are ready
     * for the confirm click.
     */
    public boolean setupCast(String oldGoodsName,String oldGoodsIconUrl, int goodsNum, GiftCastItemBean.GiftCastItemData giftCastItemData) {
        castItemData = giftCastItemData;
        GoodsItemBean goodsItemBean = GoodsCache.getInstance().getGoods(giftCastItemData.getGoodsType(), giftCastItemData.getGoodsId());
        if (null == goodsItemBean) {
            callback.onFail();
            return false;
        }
        // The target gift takes the cast item's send id and the goods' own worth.
        targetGift = GiftInfoCache.getInstance().createGiftInfo(goodsItemBean, castItemData.getGoodsSendId(), goodsItemBean.goodsWorth, "");
        if (null == targetGift) {
            callback.onFail();
            return false;
        }
        // 转化数量
        convertCount = goodsNum / giftCastItemData.getSendNum();
        // 文字
        String content = "你可把 " + oldGoodsName + "x" + goodsNum + " 转换成 " + targetGift.getGoodsName() + "x" + convertCount + " 礼物价值不变";
        // convertCount comes from integer division: 10 old gifts with a send number of 3 give 3
        // new gifts, and the remainder of 1 is dropped. A send number of 0 throws
        // ArithmeticException before this line.
        binding.descText.setText(content);
        // 旧礼物
        binding.oldGiftName.setText(oldGoodsName + "x" + goodsNum);
        // 新礼物
        binding.newGiftName.setText(targetGift.getGoodsName() + "x" + convertCount);
        // 显示图片
        ImageLoader2.loadImage(binding.oldGiftImage, AppConfig.toFullImageUrl(oldGoodsIconUrl));
        // The new icon comes from the built GiftInfo, not from the caller, and is resolved through
        // AppConfig.toFullImageUrl just as the old one.
        ImageLoader2.loadImage(binding.newGiftImage, AppConfig.toFullImageUrl(targetGift.getGoodsIcon()));
        return true;
    }
}
