/*
 * Runs the room lucky-draw wheel panel: it loads the wheel, ticket counts, price tiers and recent
 * winners, starts a draw, and lands the wheel on the prize the presenter returns. initContent
 * builds the views and presenters, then refreshLabel asks them for data. The presenters answer
 * through callbacks: showTurntable fills luckGoods and configures the wheel, showUserTimes caches
 * tiers and ticket counts, and showLuckHistory fills the marquee. A draw starts in bindWheelView,
 * which spins the wheel and sets isRolling. The result reaches showUserGoods, which chooses the
 * landing slot, and showPrize shows the prize dialog and clears isRolling 500 ms later. While
 * isRolling is set, clicks, key presses and new draws are blocked.
 */
package com.brarito.guigui.lantaren.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.LuckContract;

import widget.ContentPopup;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.common.views.lucyturntable.WheelSurfView;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.shop.activity.IntegralShopActivity;
import com.brarito.guigui.userCenter.activity.MyWalletActivity;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;
import com.brarito.guigui.userCenter.bean.LuckHistoryInfoBean;
import com.brarito.guigui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.brarito.guigui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.brarito.guigui.lantaren.view.IntegralReadView;
import com.hjq.toast.ToastUtils;

import app.gift2.LuckHistoryContracts;

import dialog.LuckRankDialog;
import app.dialog.LuckGoodsDialog;

import androidx.annotation.Nullable;

import app.lantaren.event.UserBlockEvent;
import app.lantaren.event.LaunchEvent;
import app.lantaren.event.PackageReadEvent;
import app.lantaren.event.PositionEvent;

import app.gift.PackageManager2;
import app.gift.EventTracker;

import app.binding.LuckDrawPanelBinding;
import app.binding.PopuIntegralBinding;

import app.model.BalanceChangedEvent;
import app.model.IntValue;

import app.presenter3.LuckTurntablePresenter;

import io.reactivex.functions.Consumer;

import presenter.LuckPresenter;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.Router;
import app.util2.ClickDebounce;
import app.util2.SharedPrefs;
import app.util2.GradientBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.network.AppConfig;

import app.chat2.BalanceManager;

import app.wheel.WheelActionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the click consumer for ClickDebounce, the wheel's listener, and the view for both
 * LuckTurntablePresenter and LuckPresenter.
 */
public class RoomLuckDrawPannelActivity extends BaseActivity<LuckDrawPanelBinding> implements Consumer<View>, WheelActionListener, LuckContract.View2, LuckHistoryContracts.LuckHistoryView {
    /**
     * Holds 1, 10 or 100 after a selection button is pressed. It is the count passed to
     * onLuckResult and picks the anchor in showIntegralPopup.
     */
    public int luckCount = 1; // 用于存储选定的抽奖次数
    private LuckPresenter rewardPresenter;
    private LuckTurntablePresenter luckDrawPresenter;
    private LuckGoodsDialog luckRecordDialog;
    private LuckRankDialog luckRankDialog;
    /**
     * Stays null until showTurntable runs. bindWheelView refuses to draw while it is null, and
     * findCheapestGoodsIndex returns 0 in that case.
     */
    private List<LuckGoodsInfoBean> luckGoods;
    /**
     * Local mirror of the user's ticket count. It is written only through setLuckTimes and
     * compared against luckCount in hasEnoughTimes.
     */
    private int luckTimes;
    public int pendingPosition;
    // Whether the wheel is currently rolling
    private boolean isRolling = false;
    
    /**
     * Posts the work so it runs after layout, when getWidth and getHeight return measured sizes
     * instead of 0. Both the wheel and its background become a square whose side is the shorter
     * root side; for example, a 1080x900 root makes both 900x900.
     */
    private void adjustWheelSize() {
        binding.rootLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int rootWidth = binding.rootLayout.getWidth();
                    int rootHeight = binding.rootLayout.getHeight();
                    int size = Math.min(rootWidth, rootHeight);
                    
                    android.view.ViewGroup.LayoutParams bgParams = binding.wheelSurfBackIcon.getLayoutParams();
                    bgParams.width = size;
                    bgParams.height = size;
                    binding.wheelSurfBackIcon.setLayoutParams(bgParams);
                    
                    android.view.ViewGroup.LayoutParams wheelParams = binding.wheelSurfView.getLayoutParams();
                    wheelParams.width = size;
                    wheelParams.height = size;
                    binding.wheelSurfView.setLayoutParams(wheelParams);
                } catch (Throwable ignore) {
                }
            }
        });
    }
    /**
     * Sorts a copy so that luckGoods keeps the order its indexes refer to, then returns the
     * original index of the cheapest item. Prices [50, 10, 30] give index 1. A null list makes the
     * copy throw, which is caught, and an empty list skips the loop, so both return 0. Equal
     * prices keep their original order because the sort is stable.
     */
    private int findCheapestGoodsIndex() {
        try{
            List<LuckGoodsInfoBean> copy = new ArrayList<>(luckGoods);
            Collections.sort(copy, new Comparator<LuckGoodsInfoBean>() {
                @Override
                public int compare(LuckGoodsInfoBean o1, LuckGoodsInfoBean o2) {
                    int price1 = o1.getGoodsPrice();
                    int price2 = o2.getGoodsPrice();
                    if (price1 > price2) return 1;
                    if (price1 == price2) return 0;
                    return -1;
                }
            });

            /**
             * 找出价格最低的礼物在原列表中的下标
             */
            if (luckGoods != null && luckGoods.size() > 0) {
                for (int i = 0; i < luckGoods.size(); i++) {
                    if (luckGoods.get(i).getGoodsId() == copy.get(0).getGoodsId()) {
                        return i;
                    }
                }
            }

        }catch (Throwable thr){

        }

        return 0;
    }

    /**
     * 检查余额是否足够购买指定数量的抽奖券
     */
    private boolean hasInsufficientGoods(int requiredCount) {
        // 检查抽奖次数信息是否已加载
        if (PackageManager2.getInstance().getLuckInfo2()!=null) {
            List<UserLuckTimesInfoBean.LuckTimesInfoBean> luckTimesInfoBeans = PackageManager2.getInstance().getLuckInfo2().getLuckTimesInfoBeans();
           
            for (UserLuckTimesInfoBean.LuckTimesInfoBean bean : luckTimesInfoBeans) {
                if (bean.luckTimes == requiredCount) {
                    double currentCrystalCount = BalanceManager.getInstance().getCrystalCount();
                    if (currentCrystalCount < bean.goodsNum) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
            * 检查抽奖券是否足够抽指定数量
     * @param requiredCount 需要的抽奖次数（1、10或100）
     * @return true表示抽奖券足够，false表示抽奖券不足
     */
    private boolean hasEnoughTimes(int requiredCount) {
        // For example, 9 tickets with requiredCount 10 gives false, so bindWheelView falls back to
        // paying with crystals.
        return luckTimes >= requiredCount;
    }


    /**
     * 根据抽奖券数量更新界面显示
     * 抽奖券数量达到1、10、100时，对应按钮显示抽奖券样式，否则显示普通样式
     */
    private void updateLuckTimesView(int luckTimes) {
        // Each of the three buttons switches between its ticket layout and its price layout.
        // INVISIBLE, unlike GONE, keeps the hidden layout's space. For example, 15 tickets puts
        // the 1 and 10 buttons in ticket style and leaves 100 in price style.
        binding.certificateNumText.setText(luckTimes + "");

        // 更新 freeDrawButton (luckTimes >= 1)
        if (luckTimes >= 1) {
            // 显示允许抽奖的UI状态
            binding.freeDrawQuanLayout.setVisibility(View.VISIBLE);
            binding.freeDrawLayout.setVisibility(View.INVISIBLE);
            binding.freeDrawQuanText.setText("1");
        } else {
            // 显示不允许抽奖的UI状态
            binding.freeDrawLayout.setVisibility(View.VISIBLE);
            binding.freeDrawQuanLayout.setVisibility(View.INVISIBLE);
        }

        // 更新 twoHundredButton (luckTimes >= 10)
        if (luckTimes >= 10) {
            // 显示允许抽奖的UI状态
            binding.draw10QuanLayout.setVisibility(View.VISIBLE);
            binding.draw10TextLayout.setVisibility(View.INVISIBLE);
            binding.draw10QuanText.setText("10");
        } else {
            // 显示不允许抽奖的UI状态
            binding.draw10TextLayout.setVisibility(View.VISIBLE);
            binding.draw10QuanLayout.setVisibility(View.INVISIBLE);
        }

        // 更新 twoThousandButton (luckTimes >= 100)
        if (luckTimes >= 100) {
            // 显示允许抽奖的UI状态
            binding.draw100QuanLayout.setVisibility(View.VISIBLE);
            binding.draw100TextLayout.setVisibility(View.INVISIBLE);
            binding.draw100QuanText.setText("100");
        } else {
            // 显示不允许抽奖的UI状态
            binding.draw100TextLayout.setVisibility(View.VISIBLE);
            binding.draw100QuanLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The field is updated every time. The views and the cached bean are updated only when
     * PackageManager2 already holds luck info; otherwise luckDrawPresenter.onLuckReset is called
     * instead.
     */
    private void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
        // 更新 PackageManager2 中的对象
        if (PackageManager2.getInstance().getLuckInfo2()==null){
            luckDrawPresenter.onLuckReset();
        }else {
            // 直接更新 UserLuckTimesInfoBean 中的 luckTimes
            PackageManager2.getInstance().getLuckInfo2().setLuckTimes(luckTimes);
            // 根据 luckTimes 更新界面显示
            updateLuckTimesView(luckTimes);
        }
    }

    /**
     * Update the unread badge.
     */
    private void updateRefreshBadge() {
        // The same persisted key is written in showUserGoods and read in
        // onEvent(PackageReadEvent), so all three agree on the badge state.
        boolean showUnreadBadge = SharedPrefs.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT");
        if (showUnreadBadge) {
            binding.unReadText.setVisibility(View.VISIBLE);
        } else {
            binding.unReadText.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void showGoodsPage(PageBean<LuckGoodsInfoBean> roomGoodsListInfoBeanPageBean) {

    }

    @Override
    public void showLuckGoodsResult(com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean luckGoodsInfoBean) {

    }

    @Override
    public void showUserGoods(UserLuckGoodsInfoBean goodsInfoBean) {
        try {
            // A new dialog is built for every result and held in luckRecordDialog. showPrize shows
            // it only after the wheel stops, and showLuckGoodsError clears it.
            luckRecordDialog = new LuckGoodsDialog(this);
            luckRecordDialog.setGoodsList(goodsInfoBean.getLuckList());
            /**
             * 刷新一下库存信息
             */
            AppUtils.updateGoodsNumList(goodsInfoBean.getGoodsNumInfoBeanList());
            
            // 记录更新前是否还有抽奖券
            boolean shouldRefreshRank = false;
            if (luckTimes > 0) {
                shouldRefreshRank= true;
            }
            
            // setLuckTimes overwrites luckTimes, so the shouldRefreshRank check must run before
            // this call.
            setLuckTimes(goodsInfoBean.getLuckTimes());
            
            // 更新前有抽奖券时发送通知
            if (shouldRefreshRank) {
                // Posted only when the user held tickets before this draw.
                EventBus.getDefault().post(new IntValue(3));
            }
            
            // A non-empty prize list sets the persisted unread flag, updates the badge here, and
            // tells other subscribers through PackageReadEvent(true).
            if (goodsInfoBean.getLuckList().size() != 0){
                SharedPrefs.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT",true);
                EventBus.getDefault().post(new PackageReadEvent(true));
                updateRefreshBadge();
            }
            
            // 累加积分奖励，有积分时更新积分显示
            double totalIntegral = 0;
            // Only TYPE_TICKET rewards count. Rewards of 5 and 3 with 100 tickets already held
            // store 108.
            for (GoodsNumInfoBean rewardBean : goodsInfoBean.getLuckRewardGoodsInfoBeanList()) {
                if (rewardBean.getGoodsType() == BalanceManager.TYPE_TICKET) {
                    totalIntegral += rewardBean.getGoodsNum();
                }
            }
            if (totalIntegral>0){
                totalIntegral = totalIntegral+BalanceManager.getInstance().getTicketCount();
                BalanceManager.getInstance().setTicketCount(totalIntegral);
                updateBalanceText();
            }

            // The cheapest slot is the fallback target when no mapping entry matches the top
            // prize's drawPosition.
            int slotIndex = findCheapestGoodsIndex();

            // 根据drawPosition找到对应的位置
            // 先按价值降序排序
            Collections.sort(goodsInfoBean.getLuckList(), new Comparator<UserLuckGoodsInfoBean.LuckInfoBean>() {
                @Override
                public int compare(UserLuckGoodsInfoBean.LuckInfoBean o1, UserLuckGoodsInfoBean.LuckInfoBean o2) {
                    int goodsWorth1 = o1.goodsWorth;
                    int goodsWorth2 = o2.goodsWorth;
                    // The arguments are reversed, so worths 5, 80, 20 sort as 80, 20, 5, and
                    // get(0) below is the most valuable prize.
                    return Integer.compare(goodsWorth2, goodsWorth1);
                }
            });
            
            // An empty prize list throws here, and the catch block then toasts the failure and
            // sends the wheel to the cheapest slot.
            UserLuckGoodsInfoBean.LuckInfoBean bean = goodsInfoBean.getLuckList().get(0);
            // Keys are draw positions and values are wheel slot indexes. For example, drawPosition
            // 4 mapped to 2 sends the wheel to slot 2, and the first matching key wins.
            Set<Map.Entry<Integer, Integer>> entries = binding.wheelSurfView.getDrawPositionmapping();
            for (Map.Entry<Integer, Integer> entry : entries) {
                if (entry.getKey()==bean.drawPosition){
                    slotIndex = entry.getValue();
                    break;
                }
            }
            binding.wheelSurfView.rotateTo(slotIndex,true);

        }catch (Throwable thr){
            // Even when handling the result fails, the spinning wheel still gets a target slot.
            thr.printStackTrace();
            ToastUtils.show("抽奖失败！");
            binding.wheelSurfView.rotateTo(findCheapestGoodsIndex(),true);
        }
    }

    @Override
    public void showLuckHistoryCount(int luckCount) {
    }

    @Override
    public void showPrize(int position, String message) {
        // A negative position skips the dialog. luckRecordDialog is null after showLuckGoodsError,
        // so no earlier result is shown.
        if (position>=0) {
         if (luckRecordDialog!=null){
             luckRecordDialog.show();
          
         }
        }
        // Reset rolling state and stop the wheel after 500ms
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRolling = false;
                if (binding.wheelSurfView != null) {
                    binding.wheelSurfView.stopRotation();
                }
            }
        }, 500);
    }

    @Override
    public void showLuckGoodsError(int code) {
        // Code 60003 opens the balance dialog, code 120003 shows a ticket-shortage toast, and
        // every other code shows the generic request-error toast.
        if (code == 60003) {
            AppUtils.showBalanceInsufficientDialog(this);
        } else if (code == 120003) {
            ToastUtils.show("抽奖券不足");
        } else {
            AppUtils.showRequestErrorToast(code);
        }
        // Clearing the dialog stops showPrize from showing a result left over from an earlier
        // draw. The wheel is still sent to the cheapest slot so the spin gets a target.
        luckRecordDialog = null;
        binding.wheelSurfView.rotateTo(findCheapestGoodsIndex(),true);
    }

    @Override
    public void showUserRanks(UserLuckRanksInfoBean userLuckRanksInfoBean) {
    }

    @Override
    public void showRoomRanks(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {
    }

    @Override
    public void showCombinedRanks(UserAndRoomLuckRanks userAndRoomLuckRanks, int defaultTab) {
    }

    @Override
    public void onRankTabSelected(int tabType) {
        // LuckTurntablePresenter reports a refused draw here with the server's code
        showLuckGoodsError(tabType);
    }

    @Override
    public void showTurntable(LuckGoodsTurntableDatas luckGoodsTurntableDatas) {
      
        // Assigned first, because bindWheelView uses a non-null luckGoods as the sign that the
        // wheel is ready.
        luckGoods = luckGoodsTurntableDatas.getLuckGoodsInfoBeans();

        // The prepared bitmaps are written back so that setIcons and setTypeNum both read the same
        // list. The slot count equals the number of bitmaps.
        List<Bitmap> preparedBitmaps = WheelSurfView.prepareBitmaps(luckGoodsTurntableDatas.getBitmaps());
        luckGoodsTurntableDatas.setBitmaps(preparedBitmaps);

        WheelSurfView.Builder wheel = new WheelSurfView.Builder()
                .setDescs(luckGoodsTurntableDatas.getDecs())
                .setIcons(luckGoodsTurntableDatas.getBitmaps())
                .setTypeNum(luckGoodsTurntableDatas.getBitmaps().size())
                .setPrices(luckGoodsTurntableDatas.getPrices())
                .setDrawPositionMapping(luckGoodsTurntableDatas.getDrawPositionmapping())
                .setColor(Color.parseColor("#B7FFB9"))
                .build();
        binding.wheelSurfView.setConfig(wheel);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // While rolling, every touch anywhere in the window calls stopRotation before normal
        // dispatch. isRolling itself is cleared only by showPrize.
        if (isRolling){
            binding.wheelSurfView.stopRotation();
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public void showUserTimes(UserLuckTimesInfoBean userLuckTimesInfoBean) {
        //更新UserLuckTimesInfoBean
        PackageManager2.getInstance().setLuckInfo2(userLuckTimesInfoBean);

        List<UserLuckTimesInfoBean.LuckTimesInfoBean> beans = userLuckTimesInfoBean.getLuckTimesInfoBeans();
        // Only tiers of 1, 10 and 100 draws have price labels. Any other tier is ignored here but
        // still used by hasInsufficientGoods.
        for (UserLuckTimesInfoBean.LuckTimesInfoBean bean : beans) {
            if (bean.luckTimes==1){
                binding.freeDrawText.setText(""+bean.goodsNum);
            }else if (bean.luckTimes==10){
                binding.id10DrawText.setText(""+bean.goodsNum);
            }else if (bean.luckTimes==100){
                binding.id100DrawText.setText(""+bean.goodsNum);
            }
        }
        setLuckTimes(userLuckTimesInfoBean.getLuckTimes());
    }

    @Override
    public LuckDrawPanelBinding createBinding() {
        return LuckDrawPanelBinding.inflate(getLayoutInflater());
    }

    /**
     * Asks both presenters for fresh data and shows the cached gold balance at once. The
     * presenters must already exist, so this depends on initViews running first.
     */
    public void refreshLabel() {
        rewardPresenter.onLuckHistoryPage(3);
        luckDrawPresenter.onLuckReset();
        luckDrawPresenter.onLuckFail();
        binding.balanceText.setText(BalanceManager.getInstance().getGoldCountText());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        setWindowMode(105);
        
        // initViews must run before refreshLabel because it creates the presenters that
        // refreshLabel calls.
        initViews();
        refreshLabel();

        updateRefreshBadge();
    }

    @Override
    public void bindWheelView(ImageView startButton, WheelSurfView wheelSurfView) {
        // Draw entry point from the wheel's start button. It exits early until showTurntable has
        // run and while a spin is in progress.
        if (luckGoods == null) {
            ToastUtils.show("转盘数据加载中请稍等");
            return;
        }
        if (isRolling) return;
        // 根据抽奖次数和抽奖券数量联动控制抽奖
        boolean hasEnoughTimes = hasEnoughTimes(luckCount);
        // With enough tickets, luckCount is passed as both arguments. Otherwise the crystal check
        // runs and 0 is passed as the second argument. For example, 3 tickets, a 10-draw, a 200
        // price and 500 crystals give onLuckResult(10, 0); with 150 crystals the balance dialog
        // opens and nothing spins.
        if (hasEnoughTimes) {
            //直接开始抽奖
            //1、开始转
            //抽奖
            luckDrawPresenter.onLuckResult(luckCount,luckCount);
        } else {
            if (hasInsufficientGoods(luckCount)){
                AppUtils.showBalanceInsufficientDialog(this);
                return;
            }
            //抽奖券不足 但是 电池够
            luckDrawPresenter.onLuckResult(luckCount,0);
        }
        // The wheel starts spinning before the result arrives, and showUserGoods or
        // showLuckGoodsError later supplies the landing slot.
        wheelSurfView.startRotation();
        isRolling = true;
        EventTracker.getInstance().onEvent("room_roll_gift_go");
    }


    private void initViews() {

        // Four panels get the same 12-radius translucent background.
        adjustWheelSize();

        //礼品证书
        GradientBuilder.create()
                .cornerRadius(12)
                .solidColorRes(R.color.c_33ffffff)
                .into(binding.giftCertificateLayout);
        //我的余额
        GradientBuilder.create()
                .cornerRadius(12)
                .solidColorRes(R.color.c_33ffffff)
                .into(binding.balanceLayout);
        //大乐透说明
        GradientBuilder.create()
                .cornerRadius(12)
                .solidColorRes(R.color.c_33ffffff)
                .into(binding.lucyExplainLayout);
        //积分
        GradientBuilder.create()
                .cornerRadius(12)
                .solidColorRes(R.color.c_33ffffff)
                .into(binding.integralLayout);

        // Every bound view routes its debounced clicks to accept.
        ClickDebounce.bind(getWindow().getDecorView(), this);
        ClickDebounce.bind(binding.close2Icon,this);
        ClickDebounce.bind(binding.lucyExplain2Layout,this);
        ClickDebounce.bind(binding.freeDrawButton,this);
        ClickDebounce.bind(binding.twoHundredButton,this);
        ClickDebounce.bind(binding.twoThousandButton,this);
        ClickDebounce.bind(binding.blessedLandText,this);
        ClickDebounce.bind(binding.giftBackpackText,this);
        ClickDebounce.bind(binding.winningRecordText,this);
        ClickDebounce.bind(binding.balanceLayout,this);
        ClickDebounce.bind(binding.exchangeShopLayout,this);
        // Registers this activity as the wheel's listener.
        binding.wheelSurfView.setRotateListener(this);

        luckDrawPresenter = new LuckTurntablePresenter(this);
        rewardPresenter = new LuckPresenter();
        rewardPresenter.attachView(this);
    }

    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> list) {
        // Each entry is formatted from text_roll_tile with the winner's nickname, prize name and
        // count. An empty list starts the marquee with an empty list.
        List<String> rewardMarqueeDatas = new ArrayList<>();

        for (LuckHistoryInfoBean bean : list) {
            rewardMarqueeDatas.add(String.format(AppUtils.getStringRes(R.string.text_roll_tile), bean.getUser().getNickName()
                    ,bean.getName(),bean.getNum()));
        }

        binding.marquee.startWithList(rewardMarqueeDatas);

    }

    public void setLabelText(String content) {
        binding.balanceText.setText(content);
    }

    /**
     * The persisted flag decides the badge; the event's own value is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageReadEvent event) {
        //改变背包列表的读取状态
        if (SharedPrefs.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.unReadText.setVisibility(View.VISIBLE);
        } else {
            binding.unReadText.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While rolling, ignore key presses
        if (isRolling) return false;
        // While rolling, the method returns false without calling super, so key presses never
        // reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页面恢复时刷新积分显示
     */
    @Override
    public void onResume() {
        // Re-reads the ticket count whenever the panel returns to the foreground, for example
        // after the integral shop opened from accept.
        super.onResume();
        updateBalanceText();
    }

    /**
     * Only the ticket (integral) text is set here; the gold balance goes through refreshLabel and
     * setLabelText.
     */
    private void updateBalanceText() {
        BalanceManager manager = BalanceManager.getInstance();


            //更新积分
            binding.integralText.setText(manager.getTicketCountText()+"");
 

    }

    @Override
    public void accept(View view) throws Exception {

        //抽奖时，全局禁止其它按钮被按下
        if (isRolling){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_my_balance:
                lifecycleHelper.startActivity(MyWalletActivity.class);
                break;
            // Each of the three count cases only sets luckCount, resets the wheel and bounces the
            // button. No draw starts until the wheel's start button reaches bindWheelView.
            case R.id.tv_luckdraw_twothousand_buttom:
                //抽100次

                luckCount = 100;
                pendingPosition = 0;
                binding.wheelSurfView.reset();
                playBounceAnimation(view);
   
              EventTracker.getInstance().onEvent("room_roll_gift_select_hundred");

                break;


            case R.id.tv_luckdraw_twohundred_buttom:
                //抽10次
                luckCount = 10;
                pendingPosition = 0;
                binding.wheelSurfView.reset();
                playBounceAnimation(view);
           
                EventTracker.getInstance().onEvent("room_roll_gift_select_ten");
                break;

            case R.id.tv_Luckdraw_free_buttom:
                //抽一次
                luckCount = 1;
                pendingPosition = 0;
                binding.wheelSurfView.reset();
                playBounceAnimation(view);
            
                EventTracker.getInstance().onEvent("room_roll_gift_select_one");
                break;
            case R.id.ftv_id_blessedland:
                 //祈福榜单
                 EventTracker.getInstance().onEvent("room_roll_gift_luck_area_rank");
                 if (luckRankDialog == null) {
                     luckRankDialog = new LuckRankDialog(this);
                 }
                 luckRankDialog.setCurrentTab(0).show();
                break;
            case R.id.ftv_id_giftbackpack:
                //礼品背包
                EventBus.getDefault().post(new UserBlockEvent(null));
                EventBus.getDefault().post(new PackageReadEvent(false));
                EventBus.getDefault().post(new PositionEvent(BaseGiftPanelBean.TAB_TYPE_PACKAGE));
                EventTracker.getInstance().onEvent("room_roll_gift_my_package");
                this.finish();
                break;
            case R.id.ftv_id_winningrecord:
                //中奖记录
                lifecycleHelper.startActivity(RoomPrizeHistoryActivity.class);
                EventTracker.getInstance().onEvent("room_roll_gift_my_history");
                break;
            case R.id.tv_lucy_explain2:
                // The link target is the config value stored under the key_first_charge string.
                Router.open(this, AppConfig.getConfigValue(AppUtils.getStringRes(R.string.key_first_charge)));
                break;
            case R.id.v_close2:
                RoomLuckDrawPannelActivity.this.finish();
                break;
            case R.id.tv_jump_shop:
                //点击兑换商店
                lifecycleHelper.startActivity(IntegralShopActivity.class);
                //角标消失（读取）
                IntegralReadView.markPendingAndNotify();
                break;
        }


    }
    public static void launch(BaseActivity baseActivity){
        // The slide-up entry pairs with the slide-down exit in finish.
        baseActivity.lifecycleHelper.startActivity(RoomLuckDrawPannelActivity.class);
        baseActivity.overridePendingTransition(R.anim.anim_slide_open_from_bottom, 0);
    }

    /**
     * Show small tips above the button to inform you that you have received additional credit.
     *
     * @param integral the credit received
     */
    private void showIntegralPopup(double integral) {
        // luckCount picks the anchor button. Any value other than 1, 10 or 100 leaves the anchor
        // null and shows nothing.
        View anchor = null;
        switch (luckCount) {
            case 1:
                anchor = binding.freeDrawButton;
                break;
            case 10:
                anchor = binding.twoHundredButton;
                break;
            case 100:
                anchor = binding.twoThousandButton;
                break;
        }

        if (anchor == null)
            return;
        IntegralPopup popup = new IntegralPopup(getBaseContext());
        ((TextView) popup.getContentView().findViewById(R.id.tv_integral_num)).setText("+" + integral);

        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        popup.setAnimations(AnimationUtils.loadAnimation(this, R.anim.anim_activity_integral_close_exit),
                AnimationUtils.loadAnimation(this, R.anim.anim_activity_integral_close_exit));

        // The x offset is half the anchor width minus half the popup width, for example 300 and
        // 100 give 100. The y offset is minus the popup height.
        popup.showAt(anchor, (anchor.getWidth() / 2) - (popup.getContentWidth() / 2), -popup.getContentHeight());
    }

    /**
     * Button animation
     *
     * @param view the button to animate
     */
    private void playBounceAnimation(View view) {

        // Both axes grow from 0 to 1 together under a bounce interpolator, so the button pops in
        // from zero size on every selection.
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "scaleY", 0F, 1F);
        animators.add(anim1);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleX", 0F, 1F);
        animators.add(anim2);

        AnimatorSet animIn = new AnimatorSet();
        animIn.setInterpolator(new BounceInterpolator());
        animIn.playTogether(animators);
        animIn.start();


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onLuckError() {

    }

    @Override
    public void onLuckReset() {

    }

    @Override
    public void showLuckGoodsDetail(com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean userLuckGoodsInfoBean) {

    }

    @Override
    public void finish() {
        // Every exit path, including close, backpack and LaunchEvent, ends with the
        // slide-to-bottom animation.
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_close_to_bottom);
    }

    /**
     * Non-focusable and non-touchable, so the popup never takes input away from the panel.
     */
    public class IntegralPopup extends ContentPopup<PopuIntegralBinding> {

        public IntegralPopup(Context context) {
            super(context, PopuIntegralBinding.inflate(LayoutInflater.from(context), null, false));
            setFocusable(false);
            setTouchable(false);
        }

        @Override
        public void setAnimations(Animation in, Animation out) {
            super.setAnimations(in, out);

            // The popup is dismissed as soon as its entry animation ends, so it stays visible only
            // for that animation's length.
            in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissNow();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LaunchEvent event) {
        this.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent event) {
        // Reads the balance from BalanceManager rather than from the event.
        setLabelText(BalanceManager.getInstance().getGoldCountText());
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }

    @Override
    public void onRetry() {

    }

}
