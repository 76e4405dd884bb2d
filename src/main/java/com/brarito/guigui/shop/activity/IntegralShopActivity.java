/*
 * Runs the points shop. ShopPresenterImpl fills the goods grid through showShopList2; each row's
 * exchange button opens a GoodsExchangeDialog, and the confirmed quantity goes back to the
 * presenter. On success, showShopGoods updates the stored goods counts, shows a success dialog,
 * closes the exchange dialog, refreshes the ticket balance in the title bar, reloads packages and
 * posts a PackageReadEvent. The promotion banner auto-plays only between onResume and onPause.
 */
package com.brarito.guigui.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.presenter2.ShopPresenterImpl;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.common.bean.IntegralBannerItemBean;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.shop.bean.ShopInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.hjq.toast.ToastUtils;
import com.youth.banner.loader.ImageLoaderInterface;

import app.binding.IntegralShopActivityBinding;
import app.binding.ViewIntegralBinding;

import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;

import app.dialog4.GoodsExchangeDialog;

import app.gift.PackageManager2;

import app.holder.HolderTypes;

import app.network.AppConfig;

import app.shop.mvp.ShopGoodsContract;

import app.ui.dialog2.MessageDialog2;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.Router;

import app.lantaren.event.PackageReadEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分商店
 */
public class IntegralShopActivity extends BaseActivity<IntegralShopActivityBinding> implements Consumer<View>, ShopGoodsContract.ShopGoodsView {


    /**
     * Despite the field name this is the presenter; the initial load and every exchange request go
     * through it.
     */
    private ShopPresenterImpl goodsAdapter;
    /**
     * Holds the dialog from the latest exchange confirm so that showShopGoods can dismiss it.
     */
    private GoodsExchangeDialog exchangeDialog;

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public IntegralShopActivityBinding createBinding() {
        return IntegralShopActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // The load starts before any views are wired; results come back through the ShopGoodsView
        // callbacks below.
        goodsAdapter = new ShopPresenterImpl(this);
        goodsAdapter.onGoodsPageChanged(5);

        initTitleBar();
        binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new GoodsViewHolderFactory(parent).createHolder();
            }
        });
        // Each banner element arrives as path and must be an IntegralBannerItemBean; its pic is
        // loaded into a view with 16-unit corners, and a throttled click routes to its targetUrl.
        binding.banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public View createImageView(Context context) {
                NiceImageView imageView = new NiceImageView(context);
                imageView.setCornerRadius(16);
                return imageView;
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                ImageView imgView = (ImageView) imageView;
                IntegralBannerItemBean bean = (IntegralBannerItemBean) path;
                ImageLoader2.loadImage(imgView, AppConfig.buildImageUrl(bean.pic));


                ClickDebounce.throttleClick(imageView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.open(IntegralShopActivity.this, bean.targetUrl);
                    }
                });


            }
        });
        binding.banner.setIndicatorGravity(6);
        List<IntegralBannerItemBean> bannerList = StaticResourceManager.getInstance().getIntegralBanners();
        // A null or empty list hides the banner, and it is never started.
        if (bannerList != null && bannerList.size() > 0) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.setImages(bannerList);
            binding.banner.start();
        } else {
            binding.banner.setVisibility(View.GONE);
        }



    }

    @Override
    public void accept(View view) throws Exception {

        // Only toolBarBack is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.toolBarBack:
                finish();
                break;
        }
    }

    /**
     * Called again after each exchange; it reapplies the same styling and re-reads the ticket
     * count, so the header shows the new balance.
     */
    public void initTitleBar() {
        ClickDebounce.throttleClick(binding.toolBarBackView, this);
        GradientBuilder.create().cornerRadius(12.0F).solidColor(R.color.c_33ffffff).applyTo(binding.myIntegralContainer);

        binding.toolBarTitleText.setText("幸运小屋");
        binding.toolBarBackground.setBackgroundColor(AppUtils.getColorValue(R.color.c_transparent));
        binding.toolBarBackView.setImageResource(R.mipmap.ic_back_white);
        binding.toolBarTitleText.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
        binding.toolBarLine.setVisibility(View.GONE);
        binding.integralText.setText(BalanceManager.getInstance().getTicketCountText());
    }

    /**
     * Paired with stopBanner through onResume and onPause, so auto-play runs only while the screen
     * is in front.
     */
    public void startBanner() {
        Logger.print("启动首页Banner");
        binding.banner.startAutoPlay();
    }

    public void stopBanner() {
        Logger.print("停止首页Banner");
        binding.banner.stopAutoPlay();
    }

    @Override
    public void showGoodsList(List<GoodsNumInfoBean> goodsInfos) {

    }

    @Override
    public void showGoodsTotal(List<GoodsNumInfoBean> total) {

    }

    @Override
    public void showGoodsLoading(int pageId) {

    }

    /**
     * Every goods error shows the same failure toast; the error code is not shown.
     */
    @Override
    public void showGoodsError(int error) {

        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showShopList2(List<ShopInfoBean> shopInfoBeanList) {
        binding.recyclerView.setNewData(shopInfoBeanList);

    }

    /**
     * Counts are updated before the success dialog so the stored totals already include the
     * exchange; the package reload and PackageReadEvent let other screens pick up the new items.
     */
    @Override
    public void showShopGoods(ShopInfoBean bean, int num, List<GoodsNumInfoBean> list) {
        AppUtils.updateGoodsNumList(list);
        showExchangeSuccess(bean, num);
        exchangeDialog.dismiss();
        initTitleBar();

        PackageManager2.getInstance().loadPackages(false);
        EventBus.getDefault().post(new PackageReadEvent(true));

    }

    @Override
    public void showShopError2(int error) {
    }

    @Override
    public void onPause() {
        super.onPause();
        stopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        startBanner();
    }

    public class GoodsViewHolderFactory extends HolderTypes.BaseHolder.HolderCreator {
        public GoodsViewHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            ViewIntegralBinding binding = ViewIntegralBinding.inflate(this.inflater, this.parent, false);
            return new GoodsViewHolder(binding);
        }

        /**
         * Binds one exchangeable item: its status tag, icon, name, the count it consumes, and an
         * exchange button.
         */
        public class GoodsViewHolder extends HolderTypes.BaseHolder<ShopInfoBean, ViewIntegralBinding> {
            public GoodsViewHolder(ViewIntegralBinding binding) {
                super(binding);
            }

            @Override
            public void bindItem2(ShopInfoBean bean, int position) {
                // Made visible first because holders are reused: a holder hidden for state 0 must
                // show its tag again when rebound to another state.
                binding.ivGoodsTag.setVisibility(View.VISIBLE);
                // State 0 hides the tag, 1 and 2 load their own icons, and any other value leaves
                // the tag visible with the image it already had.
                switch (bean.getGoodsUpState()) {
                    case 0:
                        binding.ivGoodsTag.setVisibility(View.GONE);
                        break;
                    case 1:
                        ImageLoader2.loadResource(binding.ivGoodsTag, R.mipmap.icon_new_up_jia);
                        break;
                    case 2:
                        ImageLoader2.loadResource(binding.ivGoodsTag, R.mipmap.icon_estimate_down_jia);
                        break;
                }

                ImageLoader2.loadImage(binding.ivHeadgearIcon, AppConfig.buildImageUrl(bean.getGoodsPic()));
                binding.tvHeadgearName.setText(bean.getGoodsName());
                // Concatenating with an empty string turns the numeric count into text for
                // setText.
                binding.tvFragmentNum.setText(bean.getConsumeGoodsNum() + "");

                // The throttled button opens the exchange dialog for this row's bean; on confirm
                // the chosen bean and quantity go to the presenter, and the dialog is kept for
                // showShopGoods to close.
                ClickDebounce.throttleClick(binding.tvExchange, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        GoodsExchangeDialog.show3(bean, new GoodsExchangeDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(GoodsExchangeDialog dialog, ShopInfoBean bean, int num) {
                                goodsAdapter.onShopGoodsSelected(bean, num);
                                IntegralShopActivity.this.exchangeDialog = dialog;
                            }
                        });
                    }
                });

            }
        }
    }

    /**
     * Builds the success message from the goods name and quantity, so 3 of an item named Crown
     * reads "Crownx3" followed by the backpack text; confirming only closes the dialog.
     */
    private void showExchangeSuccess(ShopInfoBean bean, int num) {

        MessageDialog2 dialog = new MessageDialog2(IntegralShopActivity.this);
        dialog.setCancelText("兑换成功");
        dialog.setMessageText(bean.getGoodsName() + "x" + num + "已经放入背包");
        dialog.setConfirmListener(new MessageDialog2.MessageConfirmListener() {
            @Override
            public void onConfirm(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        initTitleBar();
    }
}
