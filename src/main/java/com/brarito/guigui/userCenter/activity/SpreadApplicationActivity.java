/*
 * Runs the share-the-app lucky-draw page. initData asks LuckPresenter for the draw detail and the
 * first history page, and the callbacks fill the prize grid, the remaining-draw count and the
 * marquee. Tapping the draw button plays an animation, and only when it ends does the loading
 * dialog show and onLuckHistoryRequest run. showLuckGoodsResult credits each prize to local
 * balances, levels or the package, lists it in a dialog and updates the count. StatisticsManager
 * and QqManager are set up in initView and released in onDestroy.
 */
package com.brarito.guigui.userCenter.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.AbstractBaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.bean.UserLevelBean;
import com.brarito.guigui.userCenter.bean.LuckHistoryInfoBean;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;

import app.account.SessionManager;
import app.event3.StatusMessageAlt;
import com.hjq.toast.ToastUtils;
import app.network.AppConfig;
import app.gift2.LuckHistoryContracts;
import app.binding.ItemSpreadPrinoLiaBinding;
import app.binding.SpreadApplicationBinding;
import app.ui.dialog2.LoadingDialog;
import app.gift.EventTracker;
import app.gift.GoodsCache;
import app.gift.PackageManager2;
import app.holder.HolderTypes.BaseHolder;
import app.holder.HolderTypes.BaseHolder.HolderCreator;
import app.holder.HolderTypes.HolderFactory;
import app.level.UserLevelUtils;
import app.chat2.BalanceManager;
import app.ui.dialog.InfoListDialog;
import app.ui.dialog.ShareDialog;
import presenter.LuckPresenter;
import app.login.sdk.QqManager;
import app.wechat.StatisticsManager;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpreadApplicationActivity extends AbstractBaseActivity<LuckPresenter, SpreadApplicationBinding> implements Consumer<View>, LuckHistoryContracts.LuckHistoryView {
    /**
     * Built on the first share tap from either the toolbar menu or the bottom button, then reused
     * for later taps.
     */
    private ShareDialog shareDialog;
    @Override
    public void initToolbar(BaseToolBar toolbar) {
        toolbar.setBackgroundToolbar(R.color.c_transparent);
        toolbar.setTitleColor(R.color.c_text_main_color);
        toolbar.setTitle(AppUtils.getStringRes(R.string.share_app));
        toolbar.setBackIcon(R.mipmap.ic_back_white);
        toolbar.setMenuIcon(R.mipmap.ic_spread, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(SpreadApplicationActivity.this);
                }
                shareDialog.show();
                EventTracker.getInstance().onEvent("mine_shareapp_topinvite_click");
            }
        });
        // When AppUtils.isEnabled() is false, the toolbar gets a coloured background and a white
        // title; otherwise only the line colour is set.
        if (!AppUtils.isEnabled()) {
            toolbar.setBackgroundColor(AppUtils.getColorValue(R.color.c_00DBB4));
            toolbar.setTitleColor(R.color.c_ffffff);
        } else {
            toolbar.setLineColor(R.color.c_line_color);
        }
    }
    @Override
    public void initData() {
        // Requests the lucky-draw detail (draws left and prizes) and page 1 of the history
        // together. The results arrive in showLuckGoodsDetail and showLuckHistory.
        presenter.onLuckGoodsDetailRequest();
        presenter.onLuckHistoryPage(1);
    }

    @Override
    public void initView() {
        StatisticsManager.getInstance().register(this);
        QqManager.getInstance().init(this);
        ClickDebounce.throttleClick(binding.ivButtonCheckone, this);
        ClickDebounce.throttleClick(binding.tvButtonPrizehistory, this);
        ClickDebounce.throttleClick(binding.ivShareMoney, this);
        binding.tvIdWealList.setHolderFactory(new HolderFactory() {
            @Override
            public BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new LuckGoodsFactory(parent).createHolder();
            }
        });
    }

    /**
     * Writes the count into the formatted label and switches the two visual states. For example, 2
     * shows the draw button and the bright box, while 0 or below shows the grey box and the share
     * button instead.
     */
    private void updateLuckCount(int count) {
        binding.tvLuckyprizeNum.setText(String.format(getBaseContext().getResources().getString(R.string.text_have_luckcount),String.valueOf(count)+""));
        if (count > 0) {
            binding.ivButtonCheckone.setVisibility(View.VISIBLE);
            binding.ivWealthShow.setVisibility(View.VISIBLE);
            binding.ivWealthAsh.setVisibility(View.INVISIBLE);
            binding.ivShareMoney.setVisibility(View.INVISIBLE);
        } else {
            binding.ivButtonCheckone.setVisibility(View.INVISIBLE);
            binding.ivWealthShow.setVisibility(View.INVISIBLE);
            binding.ivWealthAsh.setVisibility(View.VISIBLE);
            binding.ivShareMoney.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SpreadApplicationBinding createBinding() {
        return SpreadApplicationBinding.inflate(getLayoutInflater());
    }


    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_button_checkone:
                // The request is sent in onAnimationEnd, so it waits for the button animation to
                // finish, and the loading dialog appears only then.
                Animation checkoneAnim = AnimationUtils.loadAnimation(this, R.anim.anim_dialog_bottom_open_enter);
                checkoneAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        LoadingDialog.getInstance(SpreadApplicationActivity.this).show();
                        presenter.onLuckHistoryRequest();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.ivButtonCheckone.startAnimation(checkoneAnim);
                EventTracker.getInstance().onEvent("mine_shareapp_openBox_click");
                break;
            case R.id.iv_share_money:
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(SpreadApplicationActivity.this);
                }
                shareDialog.show();
                EventTracker.getInstance().onEvent("mine_shareapp_bottominvite_click");
                break;
            case R.id.tv_button_prizehistory:
                ActivityRouter.start(PrizeHistoryActivity.class);
                break;
        }
    }

    @Override
    public void showLuckGoodsResult(UserLuckGoodsInfoBean userLuckInfoBean) {
        // Closes the loading dialog that onAnimationEnd showed.
        LoadingDialog.getInstance(this).dismiss();
        // This animation instance is handed to the dialog as its enter animation.
        Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_dialog_bottom_open_enter);
        InfoListDialog infoListDialog = new InfoListDialog(this) {
            @Override
            public Animation getEnterAnimation() {
                return anim;
            }
        };
        // Each prize is credited to local counters before the dialog shows, so those counters
        // match the draw.
        for (UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean : userLuckInfoBean.getLuckList()) {
            // For type 110, goodsId 2 adds num to the charm score and goodsId 1 adds it to the
            // wealth score; other ids change nothing. For example, a charm score of 50 plus num 3
            // becomes 53.
            if (luckInfoBean.getGoodsType()==110) {
                if (luckInfoBean.getGoodsId()==2) {
                    List<UserLevelBean> levelBeans = SessionManager.getInstance().getUserLevels();
                    UserLevelUtils.setCharmScore(levelBeans, UserLevelUtils.getCharmScoreFromList(levelBeans) + luckInfoBean.getNum());
                } else if (luckInfoBean.getGoodsId() ==1) {
                    List<UserLevelBean> levelBeans = SessionManager.getInstance().getUserLevels();
                    UserLevelUtils.setWealthScore(levelBeans, UserLevelUtils.getWealthScoreFromList(levelBeans) + luckInfoBean.getNum());
                }
            }
            // Type 100 adds num to the crystal count, and type 101 adds it to the diamond count.
            if (luckInfoBean.getGoodsType()==100) {
                BalanceManager.getInstance().setCrystalCount(BalanceManager.getInstance().getCrystalCount()+luckInfoBean.getNum());
            }
            if (luckInfoBean.getGoodsType()==101) {
                BalanceManager.getInstance().setDiamondCount(BalanceManager.getInstance().getDiamondCount()+luckInfoBean.getNum());
            }
            // Types 2 and 112 are looked up in GoodsCache. An item missing from the cache is not
            // added to the package, but it still appears in the dialog.
            if (luckInfoBean.getGoodsType()==2||luckInfoBean.getGoodsType()==112) {
                GoodsItemBean giftItem = GoodsCache.getInstance().getGoods(luckInfoBean.getGoodsType(), luckInfoBean.getGoodsId());
                if (null != giftItem) {
                    PackageManager2.getInstance().addPackage(giftItem, luckInfoBean.getNum());
                }
            }
            // A positive num is listed as name, "x" and num, for example "Rose x3"; zero or a
            // negative num lists the name alone.
            if (luckInfoBean.getNum()>0) {
                infoListDialog.addItem(luckInfoBean.getName()+ "x" + luckInfoBean.getNum(), luckInfoBean.getPic());
            } else {
                infoListDialog.addItem(luckInfoBean.getName(), luckInfoBean.getPic());
            }

        }
        infoListDialog.show();
        // The draw count from the result resets the label and the button state for the next draw.
        updateLuckCount(userLuckInfoBean.getLuckTimes());
    }

    /** The QQ share's result, which QqManager posts: its message tells the user how the share went. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusMessageAlt result) {
        ToastUtils.show(result.message);
    }

    @Override
    public void showLuckGoodsError(int errNo) {
        // Only the loading dialog closes; the draw count and the views stay as they were.
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> list) {
        // Each history entry becomes one marquee line formatted with the winner's nickname, the
        // prize name and its number.
        List<String> tips = new ArrayList<>();
        for (LuckHistoryInfoBean bean : list)
            tips.add(String.format(getBaseContext().getResources().getString(R.string.text_roll_tile),bean.getUser().getNickName(),bean.getName(),bean.getNum()));
        binding.marqueeView.startWithList(tips);
    }

    @Override
    public void showLuckHistoryCount(int count) {

    }

    @Override
    public void onRankTabSelected(int index) {
        // LuckPresenter reports a failed draw here with the server's code
        showLuckGoodsError(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatisticsManager.getInstance().unregister();
        QqManager.getInstance().release();
    }

    @Override
    public void showLuckGoodsDetail(UserLuckGoodsInfoBean userLuckInfoBean) {
        updateLuckCount(userLuckInfoBean.getLuckTimes());
        binding.tvIdWealList.setNewData(userLuckInfoBean.getLuckList());
        updateLuckCount(userLuckInfoBean.getLuckTimes());
    }

    /**
     * Makes the grid's item holders; each item shows its prize picture and name.
     */
    public class LuckGoodsFactory extends HolderCreator {

        public LuckGoodsFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseHolder createHolder() {
            return new LuckGoodsHolder(ItemSpreadPrinoLiaBinding.inflate(inflater, parent, false));
        }

        public class LuckGoodsHolder extends BaseHolder<UserLuckGoodsInfoBean.LuckInfoBean, ItemSpreadPrinoLiaBinding> {

            public LuckGoodsHolder(ItemSpreadPrinoLiaBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean, int position) {
                // The item's pic is turned into a full URL by AppConfig before loading.
                ImageLoader2.load(binding.ivPic, AppConfig.toFullImageUrl(luckInfoBean.getPic()));
                binding.tvTitle.setText(luckInfoBean.getName());
            }
        }
    }

}
