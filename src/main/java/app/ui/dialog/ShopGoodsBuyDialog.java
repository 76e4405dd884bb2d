/*
 * Bottom sheet that shows one shop goods item with its picture, name, description and price, and
 * asks the user to buy it. bindGoods fills the views and picks the background from the goods type.
 * The buy button only calls the listener and leaves the sheet open, while cancel dismisses it.
 * Like the other bottom sheets, it slides up from below the screen and back down over 200 ms.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;

import app.binding.DialogRelationCardBuyBinding;
import app.network.AppConfig;
import app.ui.dialog2.PreparedDialog;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;

import io.reactivex.functions.Consumer;

public class ShopGoodsBuyDialog extends PreparedDialog<DialogRelationCardBuyBinding> implements Consumer<View> {

    public interface OnGoodsBuyListener {
        void onBuy();
    }

    public ShopGoodsBuyDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        // Bottom gravity keeps the sheet on the lower edge, where the slide animations start and
        // end.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * This field is public as well as settable through setBuyListener; either way, it is read only
     * when buy is clicked.
     */
    public OnGoodsBuyListener buyListener;
    private ShopGoodsInfoListBean goods;
    private int goodsType;

    @Override
    public Animation getEnterAnimation() {
        // fromY equals the screen height, so the sheet starts fully off-screen below and rises to
        // 0.
        TranslateAnimation enterAnimation = new TranslateAnimation(0, 0, DensityUtils.getScreenHeight(), 0);
        enterAnimation.setDuration(200);
        return enterAnimation;
    }

    @Override
    public void prepareContent() {
        ClickDebounce.throttleClick(binding.tvBuy,this);
        ClickDebounce.throttleClick(binding.tvCancel,this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_buy:
                // With no listener, the buy click has no effect, and this class never closes the
                // sheet on buy.
                if(buyListener != null){
                    buyListener.onBuy();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public Animation getExitAnimation() {
        // Reverse of the enter slide, moving from 0 down by one screen height.
        TranslateAnimation exitAnimation = new TranslateAnimation(0, 0, 0, DensityUtils.getScreenHeight());
        exitAnimation.setDuration(200);
        return exitAnimation;
    }

    @Override
    public DialogRelationCardBuyBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogRelationCardBuyBinding.inflate(inflater, parent, false);
    }

    public void setBuyListener(OnGoodsBuyListener buyListener) {
        this.buyListener = buyListener;
    }

    public void bindGoods(ShopGoodsInfoListBean goods, int goodsType) {
        this.goods = goods;
        this.goodsType = goodsType;

        // Types 1, 2 and 3 each pick their own background image; any other type keeps the layout's
        // background.
        switch (goodsType) {
            case 1:
                binding.llBackground.setBackgroundResource(R.mipmap.bg_cp_buy);
                break;
            case 2:
                binding.llBackground.setBackgroundResource(R.mipmap.bg_gay_friend_buy);
                break;
            case 3:
                binding.llBackground.setBackgroundResource(R.mipmap.bg_sisters_buy);
                break;
        }

        // The goods picture path is turned into a full URL before loading; goods must be non-null
        // and the binding ready.
        ImageLoader2.loadImage(binding.ivGoodsPic, AppConfig.toFullImageUrl(goods.getGoodsPic()));
        binding.tvGoodsName.setText(goods.getGoodsName());
        binding.tvGoodsDesc.setText(goods.getGoodsDesc());
        // The price is the goods' consume number, formatted by NumberFormatUtils with 0 as its
        // second argument.
        binding.tvPrice.setText(NumberFormatUtils.formatNumber(goods.getConsumeGoodsNum(), 0));
    }
}
