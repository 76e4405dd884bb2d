/*
 * Shows a user's card: a single or paired avatar, ID, name or remark, level icons, labels, an
 * identification badge, and a pager with a data page and a relation page under two tabs. bindUser
 * fills all of it from a UserInfo and a contract list, rebuilds the pager and passes the contracts
 * to bindContracts. refreshActionButtons or refreshFriendActions then choose the action buttons
 * from isSelf, the mic lookup and the three friend managers. Most clicks go through accept, which
 * acts on the bound userInfo, posts EventBus events or calls the callbacks. mode, read from the
 * layout attribute, changes which buttons show and how gift and hide requests are routed.
 */
package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.common.bean.IdentificationItemBean;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import app.account.SessionManager;
import pager.ViewPagerAdapter;
import base.Bindable;
import app.network.AppConfig;
import app.binding.UserCardViewBinding;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.UserBlockEvent;
import app.lantaren.event.UserUpdateEvent;
import app.level.UserLevelUtils;
import app.gift.EventTracker;
import app.gift.FriendManager2;
import app.gift.FriendManager3;
import app.gift.FriendManager;
import app.gift.PersonalLabelManager;
import app.gift.UserRemarkManager;
import app.gift.LantaRenManager;
import app.chat2.StaticResourceManager;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click handler (the Consumer<View> passed to ClickDebounce.throttleClick) and
 * as its own page listener, so tab clicks in accept and swipes in onPageSelected end in the same
 * tab styling.
 */
public class UserCardViewNew extends FrameLayout implements Bindable<UserCardViewBinding>, Consumer<View>, ViewPager.OnPageChangeListener {
    private ViewPagerAdapter pagerAdapter;
    /**
     * The pages keep a fixed order: index 0 is dataView and index 1 is relationView, matching the
     * item numbers used by the tab clicks and by onPageSelected.
     */
    private List<View> pages;
    private UserCardViewBinding binding;

    /**
     * Stays 0, matching neither constant, when the view is built without an AttributeSet. Checks
     * against MODE_ROOM then take their other branch, while the gift click, which tests
     * MODE_PROFILE, takes its room branch.
     */
    private int mode;//模式，房间中，个人中

    private UserInfo userInfo;

    private BaseActivity activity;

    private UserCardDataView dataView;
    private UserCardRelationView relationView;

    private RoomCardCallback roomCardCallback;
    private CardCallback cardCallback;

    private static final byte MODE_ROOM = 1;
    private static final byte MODE_PROFILE = 2;

    /**
     * True when the bound user's id equals the signed-in session user's id; set in bindUser and
     * read by both refresh methods to hide the action buttons on one's own card.
     */
    private boolean isSelf;

    public UserCardViewNew(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public UserCardViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserCardViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public interface CardCallback {
        void hide();
    }

    public interface RoomCardCallback extends CardCallback {
        void onLock();

        void addFriend();

        /** Only the profile card offers reunite; the room card has no such action. */
        default void reunite() {
        }

        /** The room card's user-management action (mic and ban info of the user). */
        default void onManageUser() {
        }

        void showProfile();

        void onBlock();

        void onReport();

        void onMute();

        void sendGift(UserInfo userInfo);

        void onOpenMic();

        void onCloseMic();
    }

    public void setCardCallback(CardCallback cardCallback) {
        this.cardCallback = cardCallback;
    }

    public void setRoomCardCallback(RoomCardCallback roomCardCallback) {
        this.roomCardCallback = roomCardCallback;
    }

    public void reset() {
    }

    /**
     * Closes the card through the callback the mode selects: cardCallback in room mode,
     * roomCardCallback otherwise. A null callback is skipped, so nothing closes if the matching
     * one was never set.
     */
    private void hideCard() {
        if (mode == MODE_ROOM) {
            if (cardCallback != null) {
                cardCallback.hide();
            }
        } else {
            if (roomCardCallback != null) {
                roomCardCallback.hide();
            }
        }
    }


    /**
     * The layout is inflated and attached before the attributes are read, so binding is ready for
     * every line below; the TypedArray is recycled right after its single read.
     */
    private void init(Context context, AttributeSet attrs) {
        binding = inflate(context, this);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserCardViewNew);
            mode = ta.getInt(R.styleable.UserCardViewNew_ucvn_mode, MODE_ROOM);
            ta.recycle();
        }

        AppUtils.setCopyableId(binding.surfingText, "ID号复制成功");

        ClickDebounce.throttleClick(binding.contentLayout, this);
        ClickDebounce.throttleClick(binding.moreImage, this);
        ClickDebounce.throttleClick(binding.chatText, this);
        ClickDebounce.throttleClick(binding.addFriendText, this);
        ClickDebounce.throttleClick(binding.giftsText, this);
        ClickDebounce.throttleClick(binding.dataTabLayout, this);
        ClickDebounce.throttleClick(binding.relationTabLayout, this);

        if (mode == MODE_ROOM) {
            binding.moreImage.setVisibility(View.GONE);
            binding.onWheatText.setVisibility(GONE);
        } else {
            binding.moreImage.setVisibility(View.VISIBLE);
            binding.onWheatText.setVisibility(View.VISIBLE);
        }

        // Both pages are created once here, and every setupPager call wraps this same list in a
        // new adapter.
        pages = new ArrayList<>();
        dataView = new UserCardDataView(getContext());
        relationView = new UserCardRelationView(getContext(), activity);
        pages.add(0, dataView);
        pages.add(1, relationView);
    }

    /**
     * Dispatches throttled clicks by view id. Most branches read userInfo, so bindUser must have
     * run before the card can be clicked.
     */
    @Override
    public void accept(View view) throws Exception {

        switch (view.getId()) {
            case R.id.iv_user_header:
            case R.id.iv_user_pic:
                Router.openUserDetail(getContext(), userInfo.getUserId(), 1);

                break;

            // Closes the card first, then posts FinishEvent and a UserUpdateEvent carrying the
            // bound user.
            case R.id.iv_more:
                hideCard();
                EventBus.getDefault().post(new FinishEvent());
                EventBus.getDefault().post(new UserUpdateEvent(userInfo));
                break;

            // Tab click: resetTabs greys both tabs before one is highlighted, then the pager moves
            // to the matching page; if the page changes, onPageSelected applies the same styling
            // again.
            case R.id.llDataTab:
                resetTabs();
                binding.dataTabText.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                binding.dataTabText.setTextSize(16);
                binding.dataTabDivider.setVisibility(VISIBLE);
                binding.viewPager.setCurrentItem(0);
                break;

            case R.id.llRelationTab:
                resetTabs();
                binding.relationTabText.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                binding.relationTabText.setTextSize(16);
                binding.relationTabDivider.setVisibility(VISIBLE);
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.tvChat:
                ChatActivity.launch(getContext(), userInfo.getUserId() + "");
                break;
            // The action is chosen by the button's current text, which the refresh methods set.
            // The add-friend label calls addFriend, the reunite label calls reunite, and any other
            // text does nothing. roomCardCallback is read without a null check, so it must be set
            // first.
            case R.id.tvAddFriend:
                if (binding.addFriendText.getText().equals("加好友")) {
                    roomCardCallback.addFriend();
                } else if (binding.addFriendText.getText().equals("复合")) {
                    roomCardCallback.reunite();
                }
                break;
            // In profile mode, a user without a mic (findMicIdByUser returns 0) gets a toast, and
            // the method returns before the tracking event. Otherwise the card closes and two
            // events are posted. Any other mode hands the user to roomCardCallback.sendGift. Both
            // paths that don't return log user_card_gift.
            case R.id.tvIveGifts:
                //礼物
                if (mode == MODE_PROFILE) {
                    if (LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()) == 0) {
                        //已下麦
                        ToastUtils.show(R.string.text_maixia_can_t_accept_gifts);
                        return;
                    }
                    hideCard();
                    EventBus.getDefault().post(new FinishEvent());
                    EventBus.getDefault().post(new UserBlockEvent(userInfo));

                } else {
                    roomCardCallback.sendGift(userInfo);
                }
                //礼物事件
                EventTracker.getInstance().onEvent("user_card_gift");
                break;
        }
    }

    /**
     * Puts the button in the same disabled already-applied state as a pending request; its text
     * then matches neither label checked in accept, so clicks do nothing.
     */
    public void showAlreadyApplied() {
        binding.addFriendText.setEnabled(false);
        binding.addFriendText.setText(R.string.already_apply);
    }

    /**
     * Recomputes the action row from isSelf, mode, the mic lookup and friend state. It needs
     * userInfo bound, since the non-self path reads its id.
     */
    public void refreshActionButtons() {

        // On one's own card the whole button row and the mic button are hidden, and no friend
        // state is looked up.
        if (isSelf) {
            binding.clBtnLayout.setVisibility(View.GONE);
            binding.onWheatText.setVisibility(View.GONE);
        } else {
            binding.clBtnLayout.setVisibility(View.VISIBLE);
            if (mode == MODE_ROOM) {
                binding.onWheatText.setVisibility(View.GONE);
            } else {
                // The mic button shows only outside room mode, and only when findMicIdByUser
                // returns 0 for this user.
                if (!isSelf && LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()) == 0) {
                    //已下麦 显示上麦按钮
                    binding.onWheatText.setVisibility(View.VISIBLE);
                } else {
                    binding.onWheatText.setVisibility(View.GONE);
                }
            }

            binding.addFriendText.setVisibility(View.VISIBLE);
            // Friend state is checked in a fixed order, and the first match wins: a FriendManager3
            // friend hides the button, a FriendManager2 friend gets reunite, a pending apply
            // disables it, and anyone else gets add-friend. A user known to both FriendManager3
            // and FriendManager2 therefore gets the hidden button.
            if (FriendManager3.getInstance().isFriend(userInfo.getUserId())) {
                binding.addFriendText.setText("你的好友");
                // Hidden only while the user is a friend; the next refresh shows it again
                // if the friend state changes.
                binding.addFriendText.setVisibility(View.GONE);
                binding.addFriendText.setEnabled(false);
            } else if (FriendManager2.getInstance().isFriend(userInfo.getUserId())) {
                //可以复合
                binding.addFriendText.setText("复合");
                binding.addFriendText.setEnabled(true);
            } else if (FriendManager.getInstance().isApplyPending(userInfo.getUserId())) {
                //已经申请
                binding.addFriendText.setEnabled(false);
                binding.addFriendText.setText(R.string.already_apply);
            } else {
                binding.addFriendText.setEnabled(true);
                binding.addFriendText.setText("加好友");
            }
        }


        // The more icon is hidden on every room-mode card and on one's own card, and shown
        // otherwise.
        if (mode == MODE_ROOM) {
            binding.moreImage.setVisibility(View.GONE);
        } else {
            if (isSelf) {
                binding.moreImage.setVisibility(View.GONE);
            } else {
                binding.moreImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the same friend-button order as refreshActionButtons, but the mic button and the more
     * icon follow only isSelf and the mic lookup, whatever the mode.
     */
    public void refreshFriendActions(boolean isFriend, boolean isApplyPending, boolean isReunite) {
        if (isSelf) {
            binding.clBtnLayout.setVisibility(View.GONE);
            binding.onWheatText.setVisibility(View.GONE);
        } else {
            binding.clBtnLayout.setVisibility(View.VISIBLE);
            if (!isSelf && LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()) == 0) {
                //已下麦 显示上麦按钮
                binding.onWheatText.setVisibility(View.VISIBLE);
            } else {
                binding.onWheatText.setVisibility(View.GONE);
            }

            binding.addFriendText.setVisibility(View.VISIBLE);
            if (FriendManager3.getInstance().isFriend(userInfo.getUserId())) {
                binding.addFriendText.setText("你的好友");
                binding.addFriendText.setVisibility(View.GONE);
                binding.addFriendText.setEnabled(false);
            } else if (FriendManager2.getInstance().isFriend(userInfo.getUserId())) {
                //可以复合
                binding.addFriendText.setText("复合");
                binding.addFriendText.setEnabled(true);
            } else if (FriendManager.getInstance().isApplyPending(userInfo.getUserId())) {
                //已经申请
                binding.addFriendText.setEnabled(false);
                binding.addFriendText.setText(R.string.already_apply);
            } else {
                binding.addFriendText.setEnabled(true);
                binding.addFriendText.setText("加好友");
            }
        }

        if (isSelf) {
            binding.moreImage.setVisibility(View.GONE);
        } else {
            binding.moreImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public UserCardViewBinding inflate(Context context, ViewGroup root) {
        // Passes true for attachToRoot, so the inflated layout becomes a child of this
        // FrameLayout.
        return UserCardViewBinding.inflate(LayoutInflater.from(context), root, true);
    }

    /**
     * 绑定玩家信息
     *
     * @param userInfo
     */
    /** The room card's name for bindUser. */
    public void setData(UserInfo userInfo, List<UserContractInfoBean> list) {
        bindUser(userInfo, list);
    }

    /** The seat state of the shown user in the room: locked seat, on a mic, mic muted. */
    private boolean micLocked;
    private boolean onMic;
    private boolean micMuted;

    /**
     * Stores the seat state the room card passes after binding and redraws the action buttons
     * (the room card itself shows the seat buttons).
     */
    public void setFlags(boolean micLocked, boolean onMic, boolean micMuted) {
        this.micLocked = micLocked;
        this.onMic = onMic;
        this.micMuted = micMuted;
        // refreshActionButtons reads userInfo's id on the non-self path, so the redraw waits for a
        // bound user; flags set earlier are only stored.
        if (userInfo != null) {
            refreshActionButtons();
        }
    }

    /**
     * Fills the whole card and must run before any click or refresh. Order matters: isSelf and the
     * pager are set first, the single avatar is made visible, and bindContracts runs last so that
     * a type-1 contract can switch the header to the paired avatars.
     */
    public void bindUser(UserInfo userInfo, List<UserContractInfoBean> list) {
        this.userInfo = userInfo;
        // On one's own card the session user's identifyId is overwritten with the bound value.
        isSelf = SessionManager.getInstance().getUser().userId == userInfo.getUserId();
        if (isSelf) {
            SessionManager.getInstance().getUser().identifyId = userInfo.identifyId;
        }
        setupPager();

        binding.userPicView.setVisibility(VISIBLE);
        binding.cpHeaderLayout.setVisibility(GONE);
        binding.userPicView.setUserPic(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(),
                DensityUtils.dp2px(3), R.mipmap.ic_pic_default_oval, userInfo.isNewUser());
        binding.userPicView.setIdentify(userInfo.identifyId, true);
        ClickDebounce.throttleClick(binding.userPicView, this);
        // Only a non-empty string starting with # reaches Color.parseColor; anything else, null
        // included, falls back to c_999999.
        if (!TextUtils.isEmpty(userInfo.getColor()) && userInfo.getColor().startsWith("#")) {
            int color = Color.parseColor(userInfo.getColor());
            binding.surfingText.setTextColor(color);
        } else {
            binding.surfingText.setTextColor(AppUtils.getColorValue(R.color.c_999999));
        }
        binding.surfingText.setText(String.format(AppUtils.getStringRes(R.string.text_id_label), userInfo.getSurfing() + ""));
        // A remark stored for this user id replaces the nickname in the name view, and the
        // nickname then moves to remarkNameText. Without a remark the nickname shows and
        // remarkNameText is hidden.
        String namelabel = UserRemarkManager.getInstance().getRemark(String.valueOf(userInfo.getUserId()));
        if (TextUtils.isEmpty(namelabel)) {
            binding.remarkNameText.setVisibility(View.GONE);
            binding.userNameView.setVisibility(View.VISIBLE);
            binding.userNameView.setNameAndLevel(userInfo.getNickName(), UserLevelUtils.getLevelByType(userInfo.getLevelList(), (byte) 3));
        } else {
            binding.remarkNameText.setVisibility(VISIBLE);
            binding.userNameView.setVisibility(View.VISIBLE);
            binding.userNameView.setNameAndLevel(namelabel, UserLevelUtils.getLevelByType(userInfo.getLevelList(), (byte) 3));
            binding.remarkNameText.setText(String.format(AppUtils.getStringRes(R.string.text_remark_name), userInfo.getNickName()));
        }
        // Level entries are picked by type: type 3 goes with the name, and types 1 and 2 become
        // the two level icons.
        binding.userNameView.setLevelIcons(
                UserLevelUtils.getLevelByType(userInfo.getLevelList(), (byte) 1),
                UserLevelUtils.getLevelByType(userInfo.getLevelList(), (byte) 2));

        binding.userInfoExtraView.setUserInfoExtra(userInfo);

        // Only labels whose labelType is 9 or 10 are kept; ids the label manager returns null for
        // are skipped.
        int[] labelType = new int[]{9, 10};
        ArrayList<PersonalLabelItemBean> arr = new ArrayList<>();

        String splite = ",";
        // "5,7" becomes "5,7," and splits to "5" and "7", since String.split drops trailing empty
        // strings. Inner empty parts, as in "5,,7", are skipped by the isEmpty check below.
        String[] ids = (userInfo.getLabels() + splite).split(splite);
        for (String id : ids) {

            if (!TextUtils.isEmpty(id)) {
                PersonalLabelItemBean bean = PersonalLabelManager.getInstance().getLabelByIdText(id);
                if (bean != null) {
                    for (int lt : labelType) {
                        if (bean.labelType == lt) {
                            arr.add(bean);
                        }
                    }
                }
            }
        }
        if (arr.size() == 0) {
            binding.userTagView.setVisibility(GONE);
        } else {
            binding.userTagView.setVisibility(VISIBLE);
            binding.userTagView.setData(arr);
        }

        dataView.bindUser(userInfo, isSelf);

        // With no identification entry for identifyId the badge is hidden; otherwise its pic is
        // turned into a full URL and loaded.
        IdentificationItemBean item = StaticResourceManager.getInstance().getIdentification(userInfo.identifyId);
        if (item == null) {
            binding.authenticateView.hide();
        } else {
            binding.authenticateView.setVisibility(VISIBLE);
            binding.authenticateView.loadImage(AppConfig.toFullImageUrl(item.pic), 0);
        }

        bindContracts(userInfo, list);
    }

    /**
     * 绑定关系数据
     *
     * @param list
     */
    public void bindContracts(UserInfo userInfo, List<UserContractInfoBean> list) {
        // The relation page always gets the list, even a null one; the tab title and the paired
        // header follow.
        relationView.bindData(list, userInfo);
        // The count shows only above four entries: 5 contracts give "关系 5", while 0 to 4 entries
        // or a null list give plain "关系".
        if (list != null && list.size() > 4) {
            binding.relationTabText.setText("关系 " + list.size());
        } else {
            binding.relationTabText.setText("关系");
        }

        if (list == null) {
            return;
        }

        //bindCPData
        for (UserContractInfoBean item : list) {
            //判断是否有cp，有则显示CP部分内容
            if (item.getContractType() == 1) {
                // Each contract of type 1 swaps the single avatar for the paired header, with the
                // bound user in userHeaderView and the contract's user in cpHeaderView. If several
                // contracts have type 1, the last one's user stays in cpHeaderView.
                binding.cpHeaderLayout.setVisibility(VISIBLE);
                binding.userPicView.setVisibility(GONE);
                binding.userHeaderView.setUserPic(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(),
                        DensityUtils.dp2px(3), R.mipmap.ic_pic_default_oval, userInfo.isNewUser());
                binding.userHeaderView.setIdentify(userInfo.identifyId, true);
                ClickDebounce.throttleClick(binding.userHeaderView, this);
                //头像部分点击打开个人主页
                CacheUserSimpleInfo cacheUserSimpleInfo = item.getUser();
                binding.cpHeaderView.setUserPic(
                        cacheUserSimpleInfo.getHeadPic(),
                        cacheUserSimpleInfo.getUserState(),
                        cacheUserSimpleInfo.getHeadgearId(),
                        DensityUtils.dp2px(3),
                        R.mipmap.ic_pic_default_oval,
                        cacheUserSimpleInfo.isNewUser()
                );
                binding.cpHeaderView.setIdentify(cacheUserSimpleInfo.getIdentifyId(), true);
                // The partner avatar gets its own handler instead of accept, calling
                // Router.openUserDetail with the contract user's id.
                ClickDebounce.throttleClick(binding.cpHeaderView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.openUserDetail(getContext(), cacheUserSimpleInfo.getUserId(), 1);
                    }
                });
            }
        }
    }

    /**
     * Runs on every bind: it wraps the shared pages in a new adapter, returns to page 0 and
     * highlights the data tab, so each user starts on the data page.
     */
    private void setupPager() {
        pagerAdapter = new ViewPagerAdapter(getContext(), pages);
        binding.viewPager.setAdapter(pagerAdapter);

        resetTabs();
        binding.viewPager.addOnPageChangeListener(this);
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(0);
        binding.dataTabText.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
        binding.dataTabText.setTextSize(16);
        binding.dataTabDivider.setVisibility(VISIBLE);
    }

    /**
     * Puts both tabs in the unselected style: c_999999, 14sp, and the divider INVISIBLE, which
     * keeps its layout space. Callers then restyle the selected tab white at 16sp with a visible
     * divider.
     */
    private void resetTabs() {
        binding.dataTabText.setTextColor(AppUtils.getColorValue(R.color.c_999999));
        binding.dataTabText.setTextSize(14);
        binding.dataTabDivider.setVisibility(INVISIBLE);

        binding.relationTabText.setTextColor(AppUtils.getColorValue(R.color.c_999999));
        binding.relationTabText.setTextSize(14);
        binding.relationTabDivider.setVisibility(INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tabs in step with swipes: positions 0 and 1 map to the data and relation tabs,
        // in the order of pages.
        resetTabs();
        if (position == 0) {
            binding.dataTabText.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
            binding.dataTabText.setTextSize(16);
            binding.dataTabDivider.setVisibility(VISIBLE);
        } else if (position == 1) {
            binding.relationTabText.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
            binding.relationTabText.setTextSize(16);
            binding.relationTabDivider.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
