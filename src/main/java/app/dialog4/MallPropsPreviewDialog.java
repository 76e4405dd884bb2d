/*
 * Previews a single prop item from the shop with its picture, description and the price of its
 * first option, and lets the user buy or gift that option. bindGoods takes option 0 as
 * selectedBean, so the goods must carry at least one option. Buy and send share a diamond balance
 * check keyed on consume type. Buy asks the presenter to purchase quantity 1 and shows a loading
 * dialog until showGoodsNums or showError; send opens the relation wall and closes the preview. On
 * success, the returned balances are applied, type 113 triggers a package reload, and a
 * BalanceChangedEvent is posted.
 */
package app.dialog4;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.presenter2.DressUpPresenterImpl;

import com.brarito.guigui.R;
import com.brarito.guigui.shop.bean.DressUpMallBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoBeanListBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;
import app.binding.DialogMallPropsPreviewBinding;
import app.chat2.BalanceManager;
import app.gift.PackageManager2;
import app.network.AppConfig;
import io.reactivex.functions.Consumer;
import app.shop.mvp.MallContract;
import app.ui.dialog2.BaseDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;
import app.util2.Logger;
import app.util2.Router;
import app.model.BalanceChangedEvent;

import java.util.List;

public class MallPropsPreviewDialog extends BaseDialog<DialogMallPropsPreviewBinding> implements Consumer<View>, MallContract.MallView {

    /**
     * Set only by bindGoods from the first option; buy and send return early while it is null.
     */
    private ShopGoodsInfoBeanListBean selectedBean;
    private ShopGoodsInfoListBean goods;
    /**
     * Created with this dialog as its view, so purchase results arrive at showGoodsNums and
     * showError.
     */
    private DressUpPresenterImpl purchasePresenter;
    private final String TAG = "MallPropsPreviewDialog";
    private Context context;

    public MallPropsPreviewDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public DialogMallPropsPreviewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogMallPropsPreviewBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        // Strike-through styling for the original price view.
        binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ClickDebounce.throttleClick(binding.buyText, this);
        ClickDebounce.throttleClick(binding.sendText, this);
        purchasePresenter = new DressUpPresenterImpl(this);
    }

    @Override
    public void accept(View view) throws Exception{
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tv_buy:
                if (selectedBean == null) {
                    return;
                }
                // Type 101 draws on the colour diamond balance and every other type on green
                // diamonds. The cost is the option's consume goods number.
                if (selectedBean.getConsumeGoodsType() == 101) {
                    //彩钻
                    if (BalanceManager.getInstance().getColorDiamondNum() < selectedBean.getConsumeGoodsNum()) {
                        AppUtils.showBalanceInsufficientDialog(getContext());
                        return;
                    }
                } else {
                    //绿钻
                    if (BalanceManager.getInstance().getGreenDiamondNum() < selectedBean.getConsumeGoodsNum()) {
                        AppUtils.showBalanceInsufficientDialog(getContext());
                        return;
                    }
                }

                // Stays visible until a presenter callback dismisses it.
                LoadingDialog.getInstance(context).show();
                Logger.debug(TAG, "购买===" + selectedBean.toString());
                Logger.debug(TAG, "购买===" + selectedBean.getGoodsShopId());
                // Buys exactly one unit of the selected option.
                purchasePresenter.onGoodsCountChanged(selectedBean.getGoodsShopId(), 1);
                break;
            case R.id.tv_send:
                if (selectedBean == null) {
                    return;
                }
                // Gifting checks the sender's own balance the same way before opening the relation
                // wall.
                if (selectedBean.getConsumeGoodsType() == 101) {
                    //彩钻
                    if (BalanceManager.getInstance().getColorDiamondNum() < selectedBean.getConsumeGoodsNum()) {
                        AppUtils.showBalanceInsufficientDialog(getContext());
                        return;
                    }
                } else {
                    //绿钻
                    if (BalanceManager.getInstance().getGreenDiamondNum() < selectedBean.getConsumeGoodsNum()) {
                        AppUtils.showBalanceInsufficientDialog(getContext());
                        return;
                    }
                }
                Logger.debug(TAG, "赠送===" + selectedBean.toString());
                Logger.debug(TAG, "赠送===" + selectedBean.getGoodsShopId());
                Router.openRelationWall(getContext(), selectedBean, false);
                dismiss();
                break;
        }
    }

    public void bindGoods(ShopGoodsInfoListBean goods) {
        this.goods = goods;
        binding.nameText.setText(goods.getGoodsName());
        ImageLoader2.loadImage(binding.goodsIcon, AppConfig.toFullImageUrl(goods.getGoodsPic()));
        // get(0) needs a non-empty option list; later options are never offered here.
        ShopGoodsInfoBeanListBean infoBeanListBean = goods.getShopGoodsInfoBeanList().get(0);
        selectedBean = infoBeanListBean;
        updateDiamondIcon(infoBeanListBean);
        binding.descText.setText(goods.getGoodsDesc());
        binding.fragmentNumText.setText(NumberFormatUtils.formatNumber(infoBeanListBean.getConsumeGoodsNum(), 0));

    }

    /**
     * Icon mapping follows the buy check: 101 shows the colour diamond, and 100 or any other type
     * shows green.
     */
    private void updateDiamondIcon(ShopGoodsInfoBeanListBean item) {
        if (item.getConsumeGoodsType() == 100) {
            //绿钻
            binding.imageIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_green_diamond));
        } else if (item.getConsumeGoodsType() == 101) {
            //彩钻
            binding.imageIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_color_diamond));
        } else {
            binding.imageIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_green_diamond));
        }
    }

    @Override
    public void showError(int code) {
        LoadingDialog.getInstance(context).dismiss();
        switch (code) {
            case 60020:
                ToastUtils.show("物品不存在");
                break;
            case 60024:
                ToastUtils.show("你已永久拥有该物品");
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
        dismiss();
    }

    @Override
    public void showLoading(int flag) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void showGoodsNums(List<GoodsNumInfoBean> goodsNumInfoBeanList) {
        LoadingDialog.getInstance(context).dismiss();
        ToastUtils.show("购买成功");
        //更改余额
        for (GoodsNumInfoBean bean : goodsNumInfoBeanList) {
            BalanceManager.getInstance().updateGoodsNum(bean.getGoodsType(), bean.getGoodsNum());
            // Each returned entry of type 113 also reloads packages through PackageManager2,
            // passing false.
            if (bean.getGoodsType() == 113) {
                PackageManager2.getInstance().loadPackages(false);
            }
        }
        // Posted after the loop, once all returned balances are in BalanceManager.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BalanceChangedEvent());
        dismiss();
    }

    @Override
    public void showDressUpMall(DressUpMallBean dressUpMallBean) {

    }
}
