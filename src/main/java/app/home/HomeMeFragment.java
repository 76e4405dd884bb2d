/*
 * Drives the "me" tab: the session user's profile header, balance text and a set of entry rows,
 * several of which carry red dots. Dot states are restored from SharedPrefs in initViews and
 * raised by EventBus events. Clicking a row clears its dot and stores the cleared flag. After a
 * dot changes, updateRedDotState, or a direct post, sends a VisibleHolder telling subscribers
 * whether any dot is showing. The profile is refreshed on resume, on first show, on equipment or
 * gift events, and after the user detail screen returns RESULT_OK. All row clicks are throttled
 * into one accept switch that routes to activities, web pages or the own-room flow.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.UpgradeInfoItem;
import com.brarito.guigui.friend.activity.GlobalNotifyHomeActivity;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.shop.activity.DressUpMallActivity;
import com.brarito.guigui.shop.activity.MyPackageNewActivity;
import com.brarito.guigui.userCenter.activity.MyWalletActivity;
import com.brarito.guigui.userCenter.activity.RecentlyBrowseActivity;
import com.brarito.guigui.userCenter.activity.SettingActivity;
import com.brarito.guigui.userCenter.activity.UserDetailActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.view.PersonalityReadView;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import app.account.SessionManager;
import app.api.UserAccountApi;
import app.binding.FragmentMeGuiguiNewBinding;
import app.chat.message2.GoodsSendMessage;
import app.chat.message2.HandleStateMessage;
import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;
import app.config2.StrategyRegistry;
import app.config3.PluginLoader;
import app.fragment.BaseFragment;
import app.gift.EventTracker;
import app.holder2.EnabledHolder;
import app.holder2.ShopUpdateEvent;
import app.holder2.VisibleHolder;
import app.level.UserLevelUtils;
import app.model.BalanceChangedEvent;
import app.model.CountValue;
import app.model.EquipChangedEvent;
import app.network.AppConfig;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.Router;
import app.util2.SharedPrefs;
import notice.FollowRoomRedPointEvent;
import im.message.content.GiftBroadcastEvent;
import ui.dialog.DailySignDialog;

import io.reactivex.functions.Consumer;

import net.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMeFragment extends BaseFragment<FragmentMeGuiguiNewBinding> implements Consumer<View> {

    /**
     * Used when starting the user detail screen and checked again in onActivityResult, so that
     * only that result refreshes the profile.
     */
    private final static int REQUEST_USER_DETAIL = 1000;
    /**
     * Cleared on the first unhide, so refreshUserInfo runs only for that first show. Later shows
     * rely on onResume and events.
     */
    private boolean firstShow = true;

    /**
     * Combines only the global-notify, mall and follow dots; the settings dot is left out. For
     * example, if only the follow dot is visible, true is posted; after it is clicked, all three
     * are invisible and false is posted.
     */
    private void updateRedDotState() {
        boolean shouldShowRedDot = binding.tvRedPointGlobalNotify.getVisibility() == View.VISIBLE || binding.tvRedPointMallNotify.getVisibility() == View.VISIBLE || binding.tvRedPointMyFollow.getVisibility() == View.VISIBLE;
        EventBus.getDefault().post(new VisibleHolder(shouldShowRedDot));
    }

    public static HomeMeFragment newInstance() {
        return new HomeMeFragment();
    }

    @Override
    public FragmentMeGuiguiNewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMeGuiguiNewBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        registerEventBus();
        // Makes the id text copyable, with the given toast text shown on a successful copy.
        AppUtils.setCopyableId(this.binding.tvId, "ID号复制成功");
        // Every entry row shares accept as its throttled click handler, which dispatches on the
        // view id.
        ClickDebounce.throttleClick(this.binding.llRecentlyView, this);
        ClickDebounce.throttleClick(this.binding.llMyFollowRoom, this);
        ClickDebounce.throttleClick(this.binding.llShop, this);
        ClickDebounce.throttleClick(this.binding.llMyRoom, this);
        ClickDebounce.throttleClick(binding.llMyWallet, this);
        ClickDebounce.throttleClick(binding.rlUserInfo, this);
        ClickDebounce.throttleClick(binding.llSetting, this);
        ClickDebounce.throttleClick(binding.llGlobalNotify, this);
        ClickDebounce.throttleClick(binding.llDressMall, this);
        ClickDebounce.throttleClick(binding.llIdeaBack, this);
        //初始化全服通知红点状态
        if (SharedPrefs.getInstance().getBoolean("IS_HAVE_GLOBAL_NOTIFY", false)) {
            binding.tvRedPointGlobalNotify.setVisibility(View.VISIBLE);
        } else {
            binding.tvRedPointGlobalNotify.setVisibility(View.INVISIBLE);
        }
        // 1 means the followed-room tip has not been seen yet
        if (SharedPrefs.getInstance().getInt("FOLLOW_ROOM_GUIDE_TIP", 0) == 1) {
            binding.tvRedPointMyFollow.setVisibility(View.VISIBLE);
        } else {
            binding.tvRedPointMyFollow.setVisibility(View.INVISIBLE);
        }
        // A stored SHOP_VERSION flag of true restores the mall dot. Clicking the mall row writes
        // false.
        if (SharedPrefs.getInstance().getBoolean("SHOP_VERSION", false)) {
            binding.tvRedPointMallNotify.setVisibility(View.VISIBLE);
        } else {
            binding.tvRedPointMallNotify.setVisibility(View.INVISIBLE);
        }
        // The settings dot is visible only when upgrade tips are enabled, upgrade info exists and
        // the stored APP_UPGRADE_SHOW_VERSION differs from its versionCode. For example, stored 12
        // against 13 shows the dot, and stored 13 hides it. Every other path hides it.
        if (PluginLoader.getInstance().getPlugin().isUpgradeTipEnabled()) {
            UpgradeInfoItem upgradeInfo = StaticResourceManager.getInstance().getUpgradeInfo();
            if (upgradeInfo != null) {
                int versionCode = SharedPrefs.getInstance().getInt("APP_UPGRADE_SHOW_VERSION");
                if (versionCode != upgradeInfo.versionCode) {
                    binding.tvRedPointSetting.setVisibility(View.VISIBLE);
                } else {
                    binding.tvRedPointSetting.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.tvRedPointSetting.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.tvRedPointSetting.setVisibility(View.INVISIBLE);
        }
        // Announces the restored dot state once, after all the dots are set.
        updateRedDotState();

    }

    /**
     * Does nothing without a session user. Otherwise the nickname, level badges, avatar, identity,
     * id text and header background are all rebuilt from the session. The three level values are
     * picked by type from the session's user levels.
     */
    private void refreshUserInfo() {
        User session = SessionManager.getInstance().getUser();
        if (session != null) {
            this.binding.tvName.setNickName(session.nickName, UserLevelUtils.getLevelByType(SessionManager.getInstance().getUserLevels(), (byte) 3));
            this.binding.tvName.setLevels(UserLevelUtils.getLevelByType(SessionManager.getInstance().getUserLevels(), (byte) 1)
                    , UserLevelUtils.getLevelByType(SessionManager.getInstance().getUserLevels(), (byte) 2));
            this.binding.ivPic.setAvatar(session.getHeadPic(), session.userState, session.headgearId, session.getSex(), session.newUser);
            this.binding.ivPic.setIdentify(session.identifyId, true);
            binding.tvId.setText(String.format(AppUtils.getStringRes(R.string.id_d), session.surfing));
            // The mask is configured and shown before the background image is loaded from the
            // full-size head picture URL, with a default mipmap used as the placeholder.
            binding.ivHeaderBg.setMaskColor(Color.parseColor("#80030303"));
            binding.ivHeaderBg.showMask();
            ImageLoader2.load(binding.ivHeaderBg, AppConfig.getFullImageUrl(session.getHeadPic()), R.mipmap.bg_me_def_01);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeMeFragment");
    }

    /**
     * On becoming visible, the profile is rebuilt only the first time, while the balance text is
     * re-read on every show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            if (firstShow) {
                firstShow = false;
                refreshUserInfo();
            }
            binding.tvMyGoldNum.setText(BalanceManager.getInstance().getCrystalCountText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipChangedEvent e) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftBroadcastEvent e) {
        refreshUserInfo();
    }

    /**
     * Only type 1 is handled, and it updates just the nickname and its level, not the rest of the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HandleStateMessage e) {
        if (e.type == 1) {
            User session = SessionManager.getInstance().getUser();
            if (session != null) {
                this.binding.tvName.setNickName(session.nickName, UserLevelUtils.getLevelByType(SessionManager.getInstance().getUserLevels(), (byte) 3));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountValue e) {
        // Only a count of 3 reloads the avatar; as in refreshUserInfo, nothing is done without a
        // session user.
        if (e.count == 3) {
            User user = SessionManager.getInstance().getUser();
            if (user != null) {
                this.binding.ivPic.setAvatar(user.getHeadPic(), user.userState, user.headgearId, user.getSex(), user.newUser);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so profile changes made on other screens appear when the user
        // comes back.
        refreshUserInfo();
        MobclickAgent.onPageStart("HomeMeFragment");
    }

    /**
     * When enabled, the settings dot is shown and VisibleHolder(true) is posted directly. When
     * disabled, the other three dots are re-checked and the settings dot is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnabledHolder e) {
        if (e.enabled) {
            EventBus.getDefault().post(new VisibleHolder(true));
            binding.tvRedPointSetting.setVisibility(View.VISIBLE);
        } else {
            updateRedDotState();
            binding.tvRedPointSetting.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSendMessage e) {
        // Only the dot is shown here. No flag is stored and no VisibleHolder is posted.
        binding.tvRedPointGlobalNotify.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopUpdateEvent e) {
        binding.tvRedPointMallNotify.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new VisibleHolder(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent e) {
        // Skips the update when the balance view is not there.
        if(binding.tvMyGoldNum == null){
            return;
        }
        binding.tvMyGoldNum.setText(BalanceManager.getInstance().getCrystalCountText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowRoomRedPointEvent e) {
        binding.tvRedPointMyFollow.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new VisibleHolder(true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled return from user detail leaves the header
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_USER_DETAIL) {
            refreshUserInfo();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_global_notify://全服通知
                // Hiding the dot also stores false, so initViews will not restore it on the next
                // creation. The combined dot state is then re-sent before navigating.
                if (binding.tvRedPointGlobalNotify.getVisibility() == View.VISIBLE) {
                    binding.tvRedPointGlobalNotify.setVisibility(View.INVISIBLE);
                    SharedPrefs.getInstance().putBoolean("IS_HAVE_GLOBAL_NOTIFY", false);
                    updateRedDotState();
                }
                navigator.start(GlobalNotifyHomeActivity.class);
                EventTracker.getInstance().onEvent("mine_announcement_click");
                break;
            case R.id.ll_dress_mall://商城版本
                navigator.start(DressUpMallActivity.class);
                if (binding.tvRedPointMallNotify.getVisibility() == View.VISIBLE) {
                    binding.tvRedPointMallNotify.setVisibility(View.INVISIBLE);
                    SharedPrefs.getInstance().putBoolean("SHOP_VERSION", false);
                    updateRedDotState();
                }
                break;
            case R.id.rl_user_info://个人详情
                // Started for a result so that an edited profile can be redrawn in
                // onActivityResult.
                navigator.startForResult(this, UserDetailActivity.class, REQUEST_USER_DETAIL);
                break;
            case R.id.ll_my_wallet://我的钱包
                navigator.start(MyWalletActivity.class);
                EventTracker.getInstance().onEvent("mine_wallet_click");
                break;
            case R.id.ll_idea_back://意见反馈
                // Opens the feedback page from the H5 base URL with its own title.
                Router.openWebWithTitle(getActivity(), AppConfig.getH5Url("feedback"), "意见反馈");
                break;
            case R.id.ll_recently_view://房间浏览记录
                Bundle args = new Bundle();
                args.putInt(RecentlyBrowseActivity.TYPE_KEY, RecentlyBrowseActivity.TYPE_HISTORY);
                navigator.startWithBundle(RecentlyBrowseActivity.class, args);
                EventTracker.getInstance().onEvent("mine_browse_room_click");
                break;
            case R.id.ll_my_follow_room://我关注的房间
            {
                // Stores 2, which is any value other than the 1 that initViews treats as unseen,
                // so the dot stays hidden from then on.
                if (binding.tvRedPointMyFollow.getVisibility() == View.VISIBLE) {
                    binding.tvRedPointMyFollow.setVisibility(View.INVISIBLE);
                    SharedPrefs.getInstance().putInt("FOLLOW_ROOM_GUIDE_TIP", 2);
                    updateRedDotState();
                }
                Bundle mb = new Bundle();
                mb.putInt(RecentlyBrowseActivity.TYPE_KEY, RecentlyBrowseActivity.TYPE_FOLLOW);
                navigator.startWithBundle(RecentlyBrowseActivity.class, mb);
                EventTracker.getInstance().onEvent("mine_attention_room_click");
                break;
            }
            case R.id.ll_setting:
                navigator.start(SettingActivity.class);
                break;
            case R.id.ll_my_room://我的房间
                // Without room permission, a toast is shown and the method returns before the
                // analytics event.
                if (!StrategyRegistry.getInstance().getStrategy().hasRoomPermission()) {
                    ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
                    return;
                }
                // The cached room is opened directly. Without one, the room is fetched behind a
                // loading dialog, and the analytics event below is logged as soon as the request
                // starts.
                RoomInfo info = SessionManager.getInstance().getRoomInfo();
                if (info == null) {
                    LoadingDialog.getInstance(getContext()).show();
                    UserAccountApi.fetchSelfRoom(new ApiCallback<RoomInfo>() {
                        @Override
                        public void onError(ApiException e) {
                            LoadingDialog.getInstance(getContext()).dismiss();
                            // Error code 40004 shows the no-room tip, and any other code gets the
                            // generic request error toast.
                            if (e.getCode() != 40004) {
                                AppUtils.showRequestErrorToast(e.getCode());
                            } else {
                                ToastUtils.show(AppUtils.getStringRes(R.string.no_room_tip));
                            }
                        }

                        @Override
                        public void onSuccess(RoomInfo roomInfo) {
                            LoadingDialog.getInstance(getContext()).dismiss();
                            // A null room or a room id of 0 counts as no room. Otherwise the room
                            // is cached in the session, so later clicks skip the request.
                            if (roomInfo == null || roomInfo.getRoomId() == 0) {
                                ToastUtils.show(AppUtils.getStringRes(R.string.no_room_tip));
                            } else {
                                SessionManager.getInstance().setRoomInfo(roomInfo);
                                Router.openRoom(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(),"");
                            }
                        }
                    });
                } else {
                    Router.openRoom(getContext(), info.getRoomId(), info.getRoomType(),"");
                }
                EventTracker.getInstance().onEvent("mine_room_click");
                break;
            case R.id.ll_noble_power://尊贵特权
                Router.openWeb(getContext(), AppConfig.getH5Url("nobility"));
                break;
            case R.id.ll_shop://装扮皮肤
                navigator.start(MyPackageNewActivity.class);
                EventTracker.getInstance().onEvent("mine_shop_enter");
                // Marks all personality items as read right after the package screen is started.
                PersonalityReadView.markAllRead();
                break;
            // Opens the daily sign dialog; this branch does nothing else.
            case R.id.ll_daily_signature:
                //签到
                DailySignDialog.show2();
                break;
        }
    }

}
