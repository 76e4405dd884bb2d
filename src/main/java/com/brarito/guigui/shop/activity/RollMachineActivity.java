/*
 * Runs the egg-roll machine screen. The luck presenter supplies the user's free roll count and the
 * crystal price for each roll count, and the user can roll once or ten times. A roll click dims
 * both buttons, starts the play animation and the looping machine sounds, and sends the request.
 * The presenter then hands the result to showRollResult, which stores it and adds eligible goods
 * to the package. When the play animation finishes, or is tapped once a result exists,
 * presentRollResult updates the count, shows the prize dialog, sends one system message per prize
 * and returns to idle. The shared rollResult field decides each step: while it is null the
 * animation keeps replaying and taps are ignored.
 */
package com.brarito.guigui.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import app.chat2.BalanceManager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.shop.bean.RollResultBean;
import com.brarito.guigui.userCenter.bean.LuckHistoryInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.hjq.toast.ToastUtils;

import app.network.AppConfig;

import app.shop.mvp.LuckContract;

import app.binding.RollMachineBinding;

import app.ui.dialog2.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import im.rongyun.RongYunManager;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityStack;

import app.gift.EventTracker;
import app.gift.GoodsCache;
import app.gift.PackageManager2;
import app.gift.LantaRenManager;

import net.ApiCallback;

import org.greenrobot.eventbus.ThreadMode;

import packageevent.PackageRefreshEvent;

import app.presenter2.LuckPresenterImpl;

import app.event5.RefreshEventPoster;

import app.event2.ExitEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.dialog4.RollResultDialog;

import app.model.BalanceChangedEvent;
import app.model.IntValue;

import com.opensource.svgaplayer.SVGACallback;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.Logger;
import app.util2.ObservableHelper;
import app.util2.Router;
import app.util2.SharedPrefs;

/**
 * 功能描述：抽蛋机
 */
public class RollMachineActivity extends BaseActivity<RollMachineBinding> implements Consumer<View>, LuckContract.LuckView {

    private static final String TAG = "RollMachineActivity___";

    /**
     * Free roll count from the server. It decides whether each button spends free rolls or
     * crystals, and whether the click handlers check crystals first. showLuckTimes sets it, and it
     * is replaced after each roll with the count in the result.
     */
    private int luckTimes;

    private LuckContract.LuckPresenter rollPresenter;
    /**
     * Maps a roll count (1 or 10) to its crystal price as text. showLuckTimes fills it, so it
     * stays null until that first response, and the click handlers skip the crystal check while it
     * is null.
     */
    private SparseArray<String> goodsNumByTimes;


    /**
     * Result of the pending roll. showRollResult sets it and resetRollView clears it; the
     * animation callback and the play-view taps call presentRollResult only when it is non-null.
     */
    private RollResultBean rollResult;

    /**
     * Looping background music, started in onStart and paused in onStop. Any of the three players
     * may be null if creation failed, so every use checks for null first.
     */
    private MediaPlayer bgPlayer;
    private MediaPlayer machinePlayer;
    private MediaPlayer sunshinePlayer;
    /**
     * Created on the first result and reused for every later roll.
     */
    private RollResultDialog resultDialog;

    /**
     * Touches only the machine and sunshine loops. Background music is left to the lifecycle
     * methods and to setVolumeMuted.
     */
    private void setAmbientPlaying(boolean active) {
        if (active) {
            if (machinePlayer != null) machinePlayer.start();
            if (sunshinePlayer != null) sunshinePlayer.start();
        } else {
            if (machinePlayer != null) machinePlayer.pause();
            if (sunshinePlayer != null) sunshinePlayer.pause();
        }
    }

    /**
     * Nulling each field after release turns the later null-checked calls into no-ops.
     */
    private void releasePlayers() {
        if (bgPlayer != null) { bgPlayer.release(); bgPlayer = null; }
        if (machinePlayer != null) { machinePlayer.release(); machinePlayer = null; }
        if (sunshinePlayer != null) { sunshinePlayer.release(); sunshinePlayer = null; }
    }

    /**
     * Returns the screen to idle: clears the pending result, shows the looping ready animation,
     * hides both play animations and re-enables the buttons, which also pauses the ambient loops.
     * Used at setup, after a result is shown, on bad result data and on a failed roll.
     */
    private void resetRollView() {
        rollResult = null;

        binding.svgaRollReady.startAnimation();
        binding.svgaRollReady.setVisibility(View.VISIBLE);

        binding.svgaRollPlayOne.stopAnimation(false);
        binding.svgaRollPlayOne.setVisibility(View.INVISIBLE);
        binding.svgaRollPlayTen.stopAnimation(false);
        binding.svgaRollPlayTen.setVisibility(View.INVISIBLE);

        setRollButtonsEnabled(true);


    }


    /**
     * Disabling dims both buttons to half alpha and starts the ambient loops for the length of the
     * roll. Enabling restores full alpha and pauses them.
     */
    private void setRollButtonsEnabled(boolean enabled) {
        if (enabled) {
            binding.rollOne.setAlpha(1.0f);
            binding.rollTen.setAlpha(1.0f);
            setAmbientPlaying(false);
        } else {
            binding.rollOne.setAlpha(0.5f);
            binding.rollTen.setAlpha(0.5f);
            setAmbientPlaying(true);
        }
        binding.rollOne.setEnabled(enabled);
        binding.rollTen.setEnabled(enabled);
    }

    private void presentRollResult() {
        Logger.debug(TAG, "展示结果");
        // A missing or empty prize list counts as a data error: a toast is shown and the screen
        // returns to idle, with no change to counts and no dialog.
        if (rollResult == null || rollResult.getLuckList() == null || rollResult.getLuckList().size() == 0) {
            ToastUtils.show(R.string.data_error);
            resetRollView();
            return;
        }

        //更新次数
        if (PackageManager2.getInstance().getLuckInfo1() != null) {
            // The server's remaining count replaces both the local and the shared luck count, then
            // an IntValue event carrying 2 is posted and the buttons are redrawn. This whole step
            // is skipped if the shared luck info was never set.
            PackageManager2.getInstance().getLuckInfo1().setLuckTimes(luckTimes = rollResult.getLuckTimes());
            EventBus.getDefault().post(new IntValue(2));
            refreshTimesInfo();
        }


        //弹出获取框
        if (resultDialog == null) resultDialog = new RollResultDialog(this);
        resultDialog.setLuckList(rollResult.getLuckList());
        resultDialog.show();
        // The new-goods flag is set both on the toolbar and in preferences, so the tip survives
        // onResume here and in the shop home.
        binding.shopToolbar.showNewGoodsTip(true);
        SharedPrefs.getInstance().putBoolean("new_packagegood", true);

        //发送系统提示消息
        for (RollResultBean.LuckListBean bean : rollResult.getLuckList()) {
            // One message per prize entry, each formatted with that prize's name.
            String content = String.format(AppUtils.getStringRes(R.string.roll_result_system_tip), bean.getName());
            RongYunManager.getInstance().sendSystemMessageNow(content, null);
        }
        resetRollView();
    }

    /**
     * Opens this screen from whichever activity is on top of the stack, and does nothing if there
     * is none.
     */
    public static void launch() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null)
            topActivity.startActivity(new Intent(topActivity, RollMachineActivity.class));
    }

    /**
     * Muting only sets each volume to zero, so playback goes on. Unmuting also starts the
     * background music, which makes it play even if it was paused. Mute is applied at setup when
     * the user is in a room and lifted on ExitEvent.
     */
    private void setVolumeMuted(boolean muted) {
        if (muted) {
            if (machinePlayer != null) machinePlayer.setVolume(0f, 0f);
            if (sunshinePlayer != null) sunshinePlayer.setVolume(0f, 0f);
            if (bgPlayer != null) bgPlayer.setVolume(0f, 0f);
        } else {
            if (machinePlayer != null) machinePlayer.setVolume(1f, 1f);
            if (sunshinePlayer != null) sunshinePlayer.setVolume(1f, 1f);
            if (bgPlayer != null) { bgPlayer.setVolume(1f, 1f); bgPlayer.start(); }
        }
    }

    private void resetLuckViews() {
        binding.shopToolbar.refreshBalance();
        binding.shopToolbar.refreshBalanceGoods();
    }

    /**
     * Chooses for each button whether it shows free rolls or a crystal price. Example: with
     * luckTimes 3 the single button shows the egg icon and 1, while the ten button shows the
     * diamond icon and the price stored for 10, because 3 is below 10. When showing a price it
     * reads goodsNumByTimes, so it depends on showLuckTimes having run.
     */
    private void refreshTimesInfo() {
        if (luckTimes >= 1) {
            binding.rollOneResource.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
            binding.tvRollOneNum.setText(String.valueOf(1));
        } else {
            binding.rollOneResource.setImageResource(R.mipmap.ic_green_diamond);
            binding.tvRollOneNum.setText(goodsNumByTimes.get(1));
        }

        if (luckTimes >= 10) {
            binding.rollTenResource.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
            binding.rollTen.setImageResource(R.mipmap.ic_roll_ten_no_sale);
            binding.tvRollTenNum.setText(String.valueOf(10));
        } else {
            binding.rollTenResource.setImageResource(R.mipmap.ic_green_diamond);
            binding.rollTen.setImageResource(R.mipmap.ic_roll_ten);
            binding.tvRollTenNum.setText(goodsNumByTimes.get(10));
        }
        binding.shopToolbar.setLuckTimes(luckTimes);
    }

    @Override
    public void showRollResult(RollResultBean result) {
        this.rollResult = result;
        AppUtils.updateGoodsNumList(result.getGoodsNumInfoBeanList());

        List<RollResultBean.LuckListBean> luckList = result.getLuckList();
        if (luckList != null && luckList.size() > 0) {
            for (RollResultBean.LuckListBean luck : luckList) {
                int type = luck.getGoodsType();
                if (type == 2 || type == 112) {
                    GoodsItemBean goods = GoodsCache.getInstance().getGoods(luck.getGoodsType(), luck.getGoodsId());
                    if (goods != null) {
                        PackageManager2.getInstance().addPackage(goods, luck.getNum());
                    }
                }
            }
        }
        RefreshEventPoster.postRefreshEvent();
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Stays visible until showLuckTimes or hideRollDialog dismisses it.
        LoadingDialog.getInstance(this).show();
        // The three players are created in subscribe. onSuccess then mutes them if the user is in
        // a room and calls the presenter with 2. It uses rollPresenter, which is assigned just
        // after this subscription is set up. Errors are ignored.
        ObservableHelper.subscribeAsync(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                setVolumeMuted(LantaRenManager.getInstance().isInRoom());
                rollPresenter.onRollClick(2);
                rollPresenter.onLuckTypeSelected(2);
            }

            @Override
            public void onError(ApiException error) {
            }
        }, new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // MediaPlayer.create returns null when it cannot prepare the resource, hence the
                // checks.
                bgPlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_bg);
                if (bgPlayer != null) bgPlayer.setLooping(true);
                machinePlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_machine);
                if (machinePlayer != null) machinePlayer.setLooping(true);
                sunshinePlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_sunshine);
                if (sunshinePlayer != null) sunshinePlayer.setLooping(true);
                emitter.onNext(true);
            }
        });

        rollPresenter = new LuckPresenterImpl(this);
        resetLuckViews();

        // All six views send throttled clicks to accept.
        ClickDebounce.throttleClick(binding.prizePreview, this);
        ClickDebounce.throttleClick(binding.rollHelp, this);
        ClickDebounce.throttleClick(binding.rollOne, this);
        ClickDebounce.throttleClick(binding.rollTen, this);
        ClickDebounce.throttleClick(binding.svgaRollPlayOne, this);
        ClickDebounce.throttleClick(binding.svgaRollPlayTen, this);

        // The same callback serves both play animations.
        SVGACallback callback = new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                if (binding.prizePreview == null) return;
                // With no result yet, the single-roll animation restarts, so the machine keeps
                // playing until the server answers; once a result exists, it is shown.
                if (rollResult == null) {
                    binding.svgaRollPlayOne.startAnimation();
                } else {
                    presentRollResult();
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        };
        binding.svgaRollPlayTen.setCallback(callback);
        binding.svgaRollPlayOne.setCallback(callback);

        //加载数据
        binding.shopToolbar.loadData();
        // Start in the idle state with the ready animation.
        resetRollView();
    }

    @Override
    public void showLuckTimes(UserLuckTimesInfoBean data) {
        LoadingDialog.getInstance(this).dismiss();
        PackageManager2.getInstance().setLuckInfo1(data);

        luckTimes = data.getLuckTimes();
        List<UserLuckTimesInfoBean.LuckTimesInfoBean> times = data.getLuckTimesInfoBeans();

        goodsNumByTimes = new SparseArray<>();
        for (UserLuckTimesInfoBean.LuckTimesInfoBean info : times) {
            goodsNumByTimes.put(info.getLuckTimes(), info.getGoodsNum() + "");
        }
        refreshTimesInfo();
    }

    @Override
    public RollMachineBinding createBinding() {
        return RollMachineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> data) {
        List<String> history = new ArrayList<>();
        for (LuckHistoryInfoBean infoBean : data) {
            String line = String.format(getBaseContext().getResources().getString(R.string.text_roll_tile), infoBean.getUser().getNickName(), infoBean.getName(), infoBean.getNum());
            history.add(line);
        }
        binding.marqueeView.startWithList(history);
    }

    @Override
    public void hideRollDialog(int apiCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(apiCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageRefreshEvent event) {
        binding.shopToolbar.showNewGoodsTip(true);
        SharedPrefs.getInstance().putBoolean("new_packagegood", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the tip from the stored flag, since other screens may have changed it.
        binding.shopToolbar.showNewGoodsTip(SharedPrefs.getInstance().getBoolean("new_packagegood"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Background music plays only while the screen is visible.
        if (bgPlayer != null) bgPlayer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bgPlayer != null) bgPlayer.pause();
    }

    @Override
    public void showRollCost(int apiCode) {
        resetRollView();
        switch (apiCode) {
            case 60003:
                AppUtils.showBalanceInsufficientDialog(this);
                break;
            case 120003:
                ToastUtils.show("抽奖券不足");
                break;
            default:
                AppUtils.showRequestErrorToast(apiCode);
                break;
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_my_package:
                EventTracker.getInstance().onEvent("roll_egg_package");
                navigator.startActivity(MyPackageActivity.class);
                break;
            case R.id.ll_prize_preview:
                navigator.startActivity(RollPrizePreviewActivity.class);
                break;
            case R.id.ll_roll_help:
                EventTracker.getInstance().onEvent("roll_egg_help");
                Router.openWebPageWithTitle(this, AppConfig.getConfigValue("luck_desc"),
                        AppUtils.getStringRes(R.string.roll_help));
                break;
            case R.id.iv_roll_one: {
                EventTracker.getInstance().onEvent("roll_egg_one");

                // Crystals are checked only when no free rolls remain, against the price for 1. If
                // they are short, the dialog is shown and the roll never starts.
                if (luckTimes == 0 && goodsNumByTimes != null) {
                    if (BalanceManager.getInstance().getCrystalCount() < Integer.parseInt(goodsNumByTimes.get(1))) {
                        AppUtils.showBalanceInsufficientDialog(this);
                        return;
                    }
                }
                // The animation starts before the request is sent. The onFinished callback keeps
                // it replaying until a result arrives.
                setRollButtonsEnabled(false);
                binding.svgaRollPlayOne.startAnimation();
                binding.svgaRollPlayOne.setVisibility(View.VISIBLE);
                binding.svgaRollReady.stopAnimation(false);
                binding.svgaRollReady.setVisibility(View.INVISIBLE);
                // The second argument is 1 when a free roll is available, otherwise 0.
                rollPresenter.onRollCount(1, luckTimes > 0 ? 1 : 0);
            }
            break;
            case R.id.iv_roll_ten: {
                EventTracker.getInstance().onEvent("roll_egg_ten");

                // At least 10 free rolls are needed to skip the crystal check. For example,
                // luckTimes 7 still compares the crystal count with the price for 10.
                if (luckTimes < 10) {
                    if (goodsNumByTimes != null) {
                        if (BalanceManager.getInstance().getCrystalCount() < Integer.parseInt(goodsNumByTimes.get(10))) {
                            AppUtils.showBalanceInsufficientDialog(this);
                            return;
                        }
                    }
                }
                setRollButtonsEnabled(false);
                binding.svgaRollPlayTen.setVisibility(View.VISIBLE);
                binding.svgaRollPlayTen.startAnimation();
                binding.svgaRollReady.stopAnimation(false);
                binding.svgaRollReady.setVisibility(View.INVISIBLE);
                // The second argument is 10 only when at least 10 free rolls remain, otherwise 0.
                rollPresenter.onRollCount(10, luckTimes >= 10 ? 10 : 0);
            }
            break;
            case R.id.svga_roll_play_one:
            case R.id.svga_roll_play_ten:
                // Tapping the play animation skips the wait for it to finish, but only once a
                // result has arrived.
                if (rollResult == null) return;
                presentRollResult();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent event) {
        resetLuckViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        setVolumeMuted(false);
    }

    @Override
    public void showRollError(int apiCode) {
    }
}
