/*
 * Bottom sheet asking whether to use a goods item now. bindGoods stores the item and a flag. On
 * the use button, the flag decides between opening the relation wall directly with the item and
 * passing the item to the listener. The sheet closes in both cases, and it slides up from below
 * the screen and back down over 200 ms.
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

import app.binding.RelationCardApplyDialogBinding;
import app.network.AppConfig;
import app.ui.dialog2.PreparedDialog;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.Router;

import io.reactivex.functions.Consumer;

public class ShopGoodsUseDialog extends PreparedDialog<RelationCardApplyDialogBinding> implements Consumer<View> {


    public interface OnGoodsUseListener {
        void onUse(ShopGoodsInfoListBean goods);
    }

    private OnGoodsUseListener listener;
    private ShopGoodsInfoListBean goods;
    private int goodsType;
    /**
     * Set in bindGoods: true sends the use click straight to Router.openRelationWall, and false
     * sends it to the listener.
     */
    private boolean useDirectly;

    public ShopGoodsUseDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        // Bottom gravity pairs with the vertical slide animations, which start and end at the
        // lower edge.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public Animation getEnterAnimation() {
        TranslateAnimation enterAnimation = new TranslateAnimation(0, 0, DensityUtils.getScreenHeight(), 0);
        enterAnimation.setDuration(200);
        return enterAnimation;
    }

    @Override
    public void prepareContent() {
        ClickDebounce.throttleClick(binding.tvCancel,this);
        ClickDebounce.throttleClick(binding.tvUse,this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_use:
                // bindGoods must run before this click, or a null goods is passed on, whichever
                // path is taken.
                if(useDirectly){
                    Router.openRelationWall(getContext(), goods, true);
                }else{
                    if(listener !=null){
                        listener.onUse(goods);
                    }
                }
                // Closes after either path, so the listener or the router call runs before the
                // dismiss.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public Animation getExitAnimation() {
        // Moves from 0 down by one screen height, undoing the enter slide.
        TranslateAnimation exitAnimation = new TranslateAnimation(0, 0, 0, DensityUtils.getScreenHeight());
        exitAnimation.setDuration(200);
        return exitAnimation;
    }

    @Override
    public RelationCardApplyDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RelationCardApplyDialogBinding.inflate(inflater, parent, false);
    }

    public void bindGoods(ShopGoodsInfoListBean goods, int goodsType, boolean useDirectly) {
        this.goods = goods;
        this.goodsType = goodsType;
        this.useDirectly = useDirectly;

        // bindGoods sets only the picture and the name, and the picture path is expanded to a full
        // URL first.
        ImageLoader2.loadImage(binding.ivGoodsPic, AppConfig.toFullImageUrl(goods.getGoodsPic()));
        binding.tvGoodsName.setText(goods.getGoodsName());
    }

    public void setListener(OnGoodsUseListener listener) {
        this.listener = listener;
    }
}
