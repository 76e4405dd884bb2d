package com.brarito.guigui.main.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.account.SessionManager;
import app.api.ActivityApi;
import app.ui.dialog.PhoneBindDialog;
import app.binding.ActivityHomeBinding;
import io.rong.imlib.RongIMClient.ResultCallback;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.receiver.DateChangedReceiver;
import com.brarito.guigui.common.bean.ActivityItemBean;
import com.brarito.guigui.common.bean.UpgradeInfoItem;
import com.brarito.guigui.common.views.ActionEnterView;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.main.bean.HealthyManager;
import com.brarito.guigui.main.bean.OnlineNumBean;
import com.brarito.guigui.main.view.AcrossNightRedTimerView;
import com.brarito.guigui.main.view.GrandCeremonyRedView;
import com.hjq.toast.ToastUtils;

import main.contract.CounterContract;
import main.contract.OnlineNumContract;

import ui.dialog.NewUserGuideDialog;
import ui.dialog.PrivacyPolicyDialog;
import ui.dialog.ProfileEditDialog;
import ui.dialog.UpgradeDialog;

import app.holder2.CountHolder;
import app.holder2.EnabledHolder;
import event.HealthyCheckEvent;
import app.holder2.IndexHolder;
import app.holder2.SelectedHolder;
import event.ShowLoadingEvent;
import app.holder2.UnreadRefreshEvent;
import app.holder2.VisibleHolder;
import event.VoiceRefreshEvent;

import app.fragment.BaseFragment;

import app.home.HomeFriendFragment;

import im.rongyun.RongYunManager;

import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;

import app.activity.ActivityStack;

import app.gift.DialogQueue;
import app.gift.EventTracker;
import app.gift.MemoryUtil;
import app.gift.PartnerManager;
import app.gift.LantaRenManager;

import app.model.CountValue;

import app.network.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config3.PluginLoader;

import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.MessageDialog;

import app.activity.OnlineNumPresenter;
import app.activity.UnreadCountPresenter;

import app.chat2.StaticResourceManager;

import result.ActivityResultEvent;

import app.lantaren.event.RoomEnterEvent;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.FuncSwitches;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.MatchPromptManager;
import app.util2.NotifyVibrator;
import app.util2.Router;
import app.util2.SharedPrefs;
import app.util2.SoundPlayer;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements Consumer<View>, OnlineNumContract.View2, CounterContract.View2 {
    private FragmentManager fragmentManager;
    private BaseFragment chatFragment;
    private BaseFragment voiceFragment;
    private BaseFragment meFragment;
    private BaseFragment cpFragment;

    private boolean isVoiceShown;
    private TranslateAnimation slideOutAnimation;
    private TranslateAnimation voiceInAnimation;
    private boolean isAnimating;

    private UnreadCountPresenter upgradePresenter;
    private AcrossNightRedTimerView roomRedTimerView;

    public static final int TAB_ROOM = 0;// 语音房
    public static final int TAB_CP = 1;// 找CP
    public static final int TAB_MESSAGE = 2;// 消息
    public static final int TAB_ME = 3;// 我

    private int currentTab = 0;

    private void onMessageTabClick() {
        if (binding.rlMessage.isSelected()) {
            chatFragment.onRetry();
        } else {
            selectTabView(binding.rlMessage);
        }
    }

    private void onVoiceTabClick() {
        if (binding.rlVoice.isSelected()) {
            voiceFragment.onRetry();
        } else {
            selectTabView(binding.rlVoice);
        }
    }

    public static class CompleteInfoEvent {
        private CompleteInfoEvent() { }
    }

    public static void postCompleteInfoEvent() {
        EventBus.getDefault().post(new CompleteInfoEvent());
    }

    private void slideOutBottomBar() {
        if (binding.rlCreateRoom.getVisibility() == View.GONE || isAnimating) return;

        if (slideOutAnimation == null) {
            slideOutAnimation = new TranslateAnimation(0, 0, 0,
                    binding.rlCreateRoom.getHeight());
            slideOutAnimation.setDuration(100L);
            slideOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rlCreateRoom.setVisibility(View.GONE);
                    isAnimating = false;
                }
            });
        }
        binding.rlCreateRoom.startAnimation(slideOutAnimation);
    }

    private void resetFloatingButton() {
        binding.ivVoiceRefresh.setVisibility(View.GONE);
        PluginLoader.getInstance().getPlugin().resetVoiceDefault(binding.ivVoiceDefault);
        binding.ivVoiceDefault.setScaleX(1.0f);
        binding.ivVoiceDefault.setScaleY(1.0f);
    }

    private boolean isInRoom;

    private void enterRoomIfNeeded(boolean enter) {
        if (enter) {
            Router.openRoom(this, pendingRoomId, 0, "");
            pendingRoomId = 0;
        }
    }

    private void checkHealthyModel2() {
        HealthyManager.instance().checkHealthyModel(HomeActivity.this);
    }

    private void selectTab(int pos) {
        switch (pos) {
            case TAB_CP:
                selectTabView(binding.rlFindCp);
                break;
            case TAB_MESSAGE:
                selectTabView(binding.rlMessage);
                break;
            case TAB_ME:
                selectTabView(binding.rlMe);
                break;
            default:
                onVoiceTabClick();
                break;
        }
    }

    private void selectTabView(View view) {
        binding.rlMessage.setSelected(false);
        binding.rlFindCp.setSelected(false);
        binding.rlVoice.setSelected(false);
        binding.rlMe.setSelected(false);

        //插件化设置我的图标
        if (PluginLoader.getInstance().getPlugin().isBorderEnabled()) {
            binding.meIcon.setBorderColor(AppUtils.getColorValue(R.color.c_transparent));
        }
        view.setSelected(true);
        resetFloatingButton();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.rl_voice:
                slideInBottomBar();
                currentTab = TAB_ROOM;
                if (isVoiceShown) {
                    PluginLoader.getInstance().getPlugin().animateVoiceRefresh(binding.ivVoiceRefresh);
                    binding.ivVoiceDefault.setVisibility(View.GONE);
                }
                //插件化加载fragment
                if (PluginLoader.getInstance().getPlugin().isCpEnabled()) {
                    fragmentTransaction.show(voiceFragment).hide(cpFragment).hide(chatFragment).hide(meFragment);
                } else {
                    fragmentTransaction.show(voiceFragment).hide(chatFragment).hide(meFragment);
                }
                binding.homeEnter.setVisibility(View.VISIBLE);
                onlineNumPresenter.requestOnlineNum();
                break;
            case R.id.rl_find_cp:
                currentTab = TAB_CP;
                slideOutBottomBar();
                //插件化加载fragment
                fragmentTransaction.hide(voiceFragment).show(cpFragment).hide(chatFragment).hide(meFragment);
                EventTracker.getInstance().onEvent("home_tab_cp");
                if (PluginLoader.getInstance().getPlugin().isHideEntry()) {
                    binding.homeEnter.setVisibility(View.GONE);
                    binding.rlOnlineCp.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_message:
                currentTab = TAB_MESSAGE;
                slideOutBottomBar();
                //插件化加载fragment
                if (PluginLoader.getInstance().getPlugin().isCpEnabled()) {
                    fragmentTransaction.hide(voiceFragment).hide(cpFragment).show(chatFragment).hide(meFragment);
                } else {
                    fragmentTransaction.hide(voiceFragment).show(chatFragment).hide(meFragment);
                }

                EventTracker.getInstance().onEvent("home_tab_message");
                if (PluginLoader.getInstance().getPlugin().isHideEntry()) {
                    binding.homeEnter.setVisibility(View.GONE);
                    binding.rlOnlineCp.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_me:
                currentTab = TAB_ME;
                slideOutBottomBar();
                //插件化设置我的图标
                if (PluginLoader.getInstance().getPlugin().isBorderEnabled()) {
                    binding.meIcon.setBorderColor(AppUtils.getColorValue(R.color.c_2bf963));
                }

                //插件化加载fragment
                if (PluginLoader.getInstance().getPlugin().isCpEnabled()) {
                    fragmentTransaction.hide(voiceFragment).hide(cpFragment).hide(chatFragment).show(meFragment);
                } else {
                    fragmentTransaction.hide(voiceFragment).hide(chatFragment).show(meFragment);
                }

                EventTracker.getInstance().onEvent("home_tab_me");
                if (PluginLoader.getInstance().getPlugin().isHideEntry()) {
                    binding.homeEnter.setVisibility(View.GONE);
                    binding.rlOnlineCp.setVisibility(View.GONE);
                }
                break;
        }
        fragmentTransaction.commit();
    }

    private void slideInBottomBar() {
        if (binding.rlCreateRoom.getVisibility() == View.VISIBLE) return;
        if (voiceInAnimation == null) {
            voiceInAnimation = new TranslateAnimation(0, 0,
                    binding.rlCreateRoom.getHeight(),
                    0);
            voiceInAnimation.setDuration(100L);
            voiceInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        binding.rlCreateRoom.setVisibility(View.VISIBLE);
        binding.rlCreateRoom.startAnimation(voiceInAnimation);
    }

    private void animateVoiceButton() {
        binding.ivVoiceDefault.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(100)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (binding == null) return;
                        binding.ivVoiceDefault.setVisibility(View.GONE);
                        binding.ivVoiceDefault.setScaleX(1.0f);
                        binding.ivVoiceDefault.setScaleY(1.0f);
                        PluginLoader.getInstance().getPlugin().animateVoiceRefresh(binding.ivVoiceRefresh);
                        binding.ivVoiceRefresh.setScaleX(0);
                        binding.ivVoiceRefresh.setScaleY(0);
                        binding.ivVoiceRefresh.animate()
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .setDuration(100)
                                .start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                })
                .start();
    }


    private void showNoviceGuide(User user) {
        if (PluginLoader.getInstance().getPlugin().isNoviceGuideEnabled() && user.noviceGuideState == 1) {
            NewUserGuideDialog guideDialog = new NewUserGuideDialog(this);
            DialogQueue.getInstance().enqueue(guideDialog);
        }
    }

    private void checkUpgrade() {
        UpgradeInfoItem upgradeInfo = StaticResourceManager.getInstance().getUpgradeInfo();
        if (upgradeInfo == null) return;
        if (upgradeInfo.versionCode <= 10100) {
            SharedPrefs.getInstance().putInt("APP_UPGRADE_SHOW_VERSION", upgradeInfo.versionCode);
            EventBus.getDefault().post(new EnabledHolder(false));
            return;
        }
        if (upgradeInfo.versionCode == SharedPrefs.getInstance().getInt("UPGRADE_SHOW_VERSION")) {
            return;
        }

        UpgradeDialog upgradeDialog = new UpgradeDialog(this);
        upgradeDialog.showUpgradeInfo(upgradeInfo);
        DialogQueue.getInstance().enqueue(upgradeDialog);
    }

    private void checkUserInfo() {
        if (!SessionManager.getInstance().loggedIn) return;
        User user = SessionManager.getInstance().getUser();
        int nickNameState = user.getSetting().nickNameState;
        if (nickNameState == 2 || nickNameState == 4) {
            EventTracker.getInstance().onEvent("user_info_complete_show");
            Dialog dialog = PluginLoader.getInstance().getPlugin().createProfileEditDialog(this, user, new ProfileEditDialog.ProfileEditCallback() {
                @Override
                public void onComplete() {
                    showNoviceGuide(user);
                }
            });
            DialogQueue.getInstance().enqueue(dialog);
        } else {
            showNoviceGuide(user);
        }
    }

    public static final String DATA_TARGET_URL_KEY = "DATA_TARGET_URL";

    public static final String DATA_ROOM_ID_KEY = "DATA_ROOM_ID";

    private OnlineNumContract.Presenter onlineNumPresenter;

    private static final int HANDLER_MSG_ONLINE_NUM = 102;

    private boolean isExitPending;

    // 每20秒刷新一次在线人数
    @SuppressLint("HandlerLeak")
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == HANDLER_MSG_ONLINE_NUM) {
                if (SessionManager.getInstance().isLoggedIn()) {
                    onlineNumPresenter.requestOnlineNum();
                }
                delayHandler.removeMessages(HANDLER_MSG_ONLINE_NUM);
                delayHandler.sendEmptyMessageDelayed(HANDLER_MSG_ONLINE_NUM, 20000);
            }
        }
    };

    /**
     * 启动时需要打开的链接
     */
    private String targetUrl;

    /**
     * 待进入的房间ID
     */
    private int pendingRoomId;


    @Override
    public void showOnlineCount(int count) {
        if (PluginLoader.getInstance().getPlugin().isHideEntry() && getCurrentTab() != TAB_ROOM) {
            return;
        }
        binding.rlOnlineCp.setVisibility(View.VISIBLE);
        binding.rlOnlineCpNodate.setVisibility(View.VISIBLE);
        binding.rlOnlineCpDate.setVisibility(View.GONE);
    }

    @Override
    public void showUnread(int unread) {
        LoadingDialog.getInstance(this).dismiss();
        if (unread > 0) {
            Router.openRoom(this, unread, 0, "");
        }
    }

    /**
     * 显示错误
     *
     * @param errorCode
     */
    @Override
    public void showCount(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(errorCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (delayHandler != null) {
            delayHandler.removeMessages(HANDLER_MSG_ONLINE_NUM);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delayHandler != null) {
            delayHandler.removeMessages(HANDLER_MSG_ONLINE_NUM);
            delayHandler.sendEmptyMessage(HANDLER_MSG_ONLINE_NUM);
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        Logger.info("SplashActivity__", "HomeActivity.onCreate()");
        Logger.debug("SplashActivity__", "HomeActivity.onCreate()");
        upgradePresenter = new UnreadCountPresenter(this);
        onlineNumPresenter = new OnlineNumPresenter(this);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();

        if (PluginLoader.getInstance().getPlugin().isCpEnabled()) {
            binding.rlFindCp.setVisibility(View.VISIBLE);
            voiceFragment = PluginLoader.getInstance().getPlugin().createVoiceFragment();
            cpFragment = PluginLoader.getInstance().getPlugin().createCpFragment();
            chatFragment = HomeFriendFragment.newInstance(100);
            meFragment = PluginLoader.getInstance().getPlugin().createMeFragment();
            beginTransaction.add(R.id.id_fl_container, voiceFragment);
            beginTransaction.add(R.id.id_fl_container, cpFragment);
            beginTransaction.add(R.id.id_fl_container, chatFragment);
        } else {
            binding.rlFindCp.setVisibility(View.GONE);
            voiceFragment = PluginLoader.getInstance().getPlugin().createVoiceFragment();
            chatFragment = HomeFriendFragment.newInstance(100);
            meFragment = PluginLoader.getInstance().getPlugin().createMeFragment();
            beginTransaction.add(R.id.id_fl_container, chatFragment);
            beginTransaction.add(R.id.id_fl_container, voiceFragment);
        }
        beginTransaction.add(R.id.id_fl_container, meFragment);
        beginTransaction.commit();
        ClickDebounce.throttleClick(binding.rlOnlineCp, this);
        ClickDebounce.throttleClick(binding.rlVoice, this, 0);
        ClickDebounce.throttleClick(binding.rlMessage, this, 0);
        ClickDebounce.throttleClick(binding.rlFindCp, this, 0);
        ClickDebounce.throttleClick(binding.rlMe, this, 0);
        ClickDebounce.throttleClick(binding.ivVoiceRefresh, this);
        ClickDebounce.throttleClick(binding.rlCreateRoom, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                PluginLoader.getInstance().getPlugin().onCreateRoomClick();
            }
        });

        targetUrl = null;
        if (lifecycleHelper.getExtras() == null) {
            selectTab(TAB_ROOM);
        } else {
            targetUrl = lifecycleHelper.getExtras().getString(HomeActivity.DATA_TARGET_URL_KEY);
            selectTab(lifecycleHelper.getExtras().getInt("TAB_POSITION", TAB_ROOM));
        }

        SoundPlayer.getInstance().init(this);
        NotifyVibrator.getInstance().register(this);
        onEvent(new UnreadRefreshEvent());
        EventTracker.getInstance().onEvent("home");
        if (!TextUtils.isEmpty(targetUrl)) {
            Router.handleUrl(this, targetUrl);
        }
        if (lifecycleHelper.getExtras() != null) {
            pendingRoomId = lifecycleHelper.getExtras().getInt(DATA_ROOM_ID_KEY, -1);
            enterRoomIfNeeded(pendingRoomId > 0 && isInRoom);
        }

        if (StaticResourceManager.getInstance().consumePolicyShow()) {
            new PrivacyPolicyDialog(this).show();
        }

        if (PluginLoader.getInstance().getPlugin().isUpgradeCheckEnabled()) {
            checkUpgrade();
        }

        EventBus.getDefault().post(new HealthyCheckEvent());

        // 红点
        if (roomRedTimerView == null) {
            roomRedTimerView = new AcrossNightRedTimerView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(8), DensityUtils.dp2px(8));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, DensityUtils.dp2px(5), DensityUtils.dp2px(5), 0);
            roomRedTimerView.setLayoutParams(layoutParams);
            binding.homeEnter.addView(roomRedTimerView);

            GrandCeremonyRedView grandCeremonyRedView = new GrandCeremonyRedView(this);
            grandCeremonyRedView.setLayoutParams(layoutParams);
            binding.homeEnter.addView(grandCeremonyRedView);

            binding.homeEnter.setConsumer(new ActionEnterView.ItemClickListener() {
                @Override
                public void onItemClick(ActivityItemBean.ActivityEnterItem enterItem) {
                    GrandCeremonyRedView.disableCeremony();
                    ActivityApi.checkTaskRedDot();
                }
            });
        }

        if (MemoryUtil.isLowMemoryDevice()) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setMessage("检测到您使用的模拟器内存过小，建议在模拟器操作栏的设置中调高内存数值，以避免出现卡顿现象。");
            DialogQueue.getInstance().enqueue(messageDialog);
        }

        checkUserInfo();

        DateChangedReceiver dateChangedReceiver = new DateChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(dateChangedReceiver, intentFilter);

        EventTracker.getInstance().trackEvent("home_ui_init_suc");

        ActivityStack.getInstance().init();

        if (FuncSwitches.isBindMobileEnabled()) {
            User user = SessionManager.getInstance().getUser();
            if (user != null) {
                if (TextUtils.isEmpty(user.mobile)) {
                    DialogQueue.getInstance().enqueue(new PhoneBindDialog(this));
                }
            }
        }

        PartnerManager.getInstance().listenInstallTrace();


        if (PluginLoader.getInstance().getPlugin().isBorderEnabled()) {
            ImageLoader2.loadAvatar(
                    binding.meIcon,
                    AppConfig.toFullImageUrl(SessionManager.getInstance().getUser().getHeadPic()),
                    R.mipmap.ic_pic_default_oval
            );
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public void showOnlineNum(OnlineNumBean onlineNumBean) {
        if (PluginLoader.getInstance().getPlugin().isHideEntry() && getCurrentTab() != TAB_ROOM) {
            return;
        }
        if (onlineNumBean.getNum() <= 0) {
            binding.rlOnlineCp.setVisibility(View.INVISIBLE);
            return;
        }
        if (onlineNumBean.getNum() > 0 && onlineNumBean.getHeadPicList() != null && onlineNumBean.getHeadPicList().size() > 0) {
            binding.rlOnlineCp.setVisibility(View.VISIBLE);
            if (onlineNumBean.getHeadPicList().size() == 1) {
                binding.ivOnlineCp1.setVisibility(View.VISIBLE);
                binding.flOnlineCp2.setVisibility(View.INVISIBLE);
                binding.flOnlineCp3.setVisibility(View.INVISIBLE);
                ImageLoader2.loadHeadPic(binding.ivOnlineCp1, AppConfig.toFullImageUrl(onlineNumBean.getHeadPicList().get(0)), R.mipmap.ic_pic_default_oval);
            } else if (onlineNumBean.getHeadPicList().size() == 2) {
                binding.ivOnlineCp1.setVisibility(View.INVISIBLE);
                binding.flOnlineCp2.setVisibility(View.VISIBLE);
                binding.flOnlineCp3.setVisibility(View.INVISIBLE);
                ImageLoader2.loadHeadPic(binding.ivOnlineCp2_1, AppConfig.toFullImageUrl(onlineNumBean.getHeadPicList().get(0)), R.mipmap.ic_pic_default_oval);
                ImageLoader2.loadHeadPic(binding.ivOnlineCp2_2, AppConfig.toFullImageUrl(onlineNumBean.getHeadPicList().get(1)), R.mipmap.ic_pic_default_oval);
            } else {
                binding.ivOnlineCp1.setVisibility(View.INVISIBLE);
                binding.flOnlineCp2.setVisibility(View.INVISIBLE);
                binding.flOnlineCp3.setVisibility(View.VISIBLE);
                ImageLoader2.loadHeadPic(binding.ivOnlineCp3_1, AppConfig.toFullImageUrl(onlineNumBean.getHeadPicList().get(0)), R.mipmap.ic_pic_default_oval);
                ImageLoader2.loadHeadPic(binding.ivOnlineCp3_2, AppConfig.toFullImageUrl(onlineNumBean.getHeadPicList().get(1)), R.mipmap.ic_pic_default_oval);
                ImageLoader2.loadHeadPic(binding.ivOnlineCp3_3, AppConfig.toFullImageUrl(onlineNumBean.getHeadPicList().get(2)), R.mipmap.ic_pic_default_oval);
            }
            binding.tvOnlineCpNum.setText(String.format(AppUtils.getStringRes(R.string.d_ge), onlineNumBean.getNum()));
            binding.rlOnlineCpNodate.setVisibility(View.GONE);
            binding.rlOnlineCpDate.setVisibility(View.VISIBLE);
        } else {
            if (PluginLoader.getInstance().getPlugin().isHideEntry() && getCurrentTab() != TAB_ROOM) {
                return;
            }
            binding.rlOnlineCp.setVisibility(View.VISIBLE);
            binding.rlOnlineCpNodate.setVisibility(View.VISIBLE);
            binding.rlOnlineCpDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001) {
            EventBus.getDefault().post(new ActivityResultEvent());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RongYunManager.getInstance().disconnect();
        SoundPlayer.getInstance().release();

        if (delayHandler != null) {
            delayHandler.removeMessages(HANDLER_MSG_ONLINE_NUM);
        }

        if (chatFragment != null) {
            chatFragment.onDestroy();
            chatFragment = null;
        }

        if (meFragment != null) {
            meFragment.onDestroy();
            meFragment = null;
        }

        if (voiceFragment != null) {
            voiceFragment.onDestroy();
            voiceFragment = null;
        }

        if (cpFragment != null) {
            cpFragment.onDestroy();
            cpFragment = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadRefreshEvent event) {
        RongYunManager.getInstance().getTotalUnreadCountWithBase(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (count > 0) {
                    binding.tvUnReadMessageNum.setVisibility(View.VISIBLE);
                    if (count > 99) {
                        binding.tvUnReadMessageNum.setText("99+");
                    } else {
                        binding.tvUnReadMessageNum.setText(String.valueOf(count));
                    }
                } else {
                    binding.tvUnReadMessageNum.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(final RongIMClient.ErrorCode errorCode) {
                binding.tvUnReadMessageNum.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExitPending) {
                if (LantaRenManager.getInstance().isInRoom()) {
                    LantaRenManager.getInstance().leaveRoom();
                }
                ActivityStack.getInstance().exitAll();
            } else {
                ToastUtils.show(R.string.quit_app_agin_desc);
                isExitPending = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExitPending = false;
                    }
                }, 2000L);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle data = intent.getBundleExtra("route_data");
            if (data != null) {
                pendingRoomId = data.getInt("DATA_ROOM_ID", -1);
            } else {
                pendingRoomId = intent.getIntExtra("DATA_ROOM_ID", -1);
            }
            enterRoomIfNeeded(pendingRoomId > 0 && isInRoom);

        }
    }

    @Override
    public ActivityHomeBinding createBinding() {
        return ActivityHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.rl_voice:
                onVoiceTabClick();
                EventTracker.getInstance().onEvent("home_tab_room");
                break;
            case R.id.rl_online_cp:
                lifecycleHelper.startActivity(OnlineCPActivity.class);
                EventTracker.getInstance().onEvent("home_online_cp");
                break;
            case R.id.rl_message:
                onMessageTabClick();
                break;
            case R.id.iv_voice_refresh:
                voiceFragment.onRetry();
                break;
            default:
                selectTabView(view);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomEnterEvent event) {
        isInRoom = true;
        enterRoomIfNeeded(pendingRoomId > 0);
        onEvent(new UnreadRefreshEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchPromptManager.ContextCallback callback) {
        selectTabView(binding.rlFindCp);
        callback.onReady(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountValue value) {
        if (PluginLoader.getInstance().getPlugin().isBorderEnabled() && value.count == 3) {
            ImageLoader2.loadAvatar(
                    binding.meIcon,
                    AppConfig.toFullImageUrl(SessionManager.getInstance().getUser().getHeadPic()),
                    R.mipmap.ic_pic_default_oval
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexHolder indexHolder) {
        selectTab(indexHolder.index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountHolder countHolder) {
        switch (countHolder.count) {
            case 0:
                slideInBottomBar();
                break;
            case 1:
                slideOutBottomBar();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedHolder selectedHolder) {
        if (isVoiceShown && selectedHolder.selected) {
            binding.ivVoiceDefault.setVisibility(View.GONE);
            binding.ivVoiceDefault.setScaleX(1.0f);
            binding.ivVoiceDefault.setScaleY(1.0f);
            PluginLoader.getInstance().getPlugin().animateVoiceRefresh(binding.ivVoiceRefresh);
        } else {
            isVoiceShown = selectedHolder.selected;
            if (isVoiceShown) {
                animateVoiceButton();
            } else {
                resetFloatingButton();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisibleHolder visibleHolder) {
        binding.tvUnReadMeNum.setVisibility(
                visibleHolder.visible ? View.VISIBLE : View.INVISIBLE
        );
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthyCheckEvent healthyCheckEvent) {
        checkHealthyModel2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowLoadingEvent showLoadingEvent) {
        LoadingDialog.getInstance(this).show();
        upgradePresenter.loadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompleteInfoEvent event) {
        checkUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoiceRefreshEvent event) {
        if (voiceFragment != null) {
            voiceFragment.onRetry();
        }
    }

}
