/*
 * Renders one user's profile card and, in room use, the seat and mic actions for that user.
 * setData fills the avatar, names, labels, level scores and noble decoration, and sums the heights
 * of the optional rows into baseHeight. updateButtons then reads isSelf, userInfo and baseHeight
 * to choose which actions show and whether the card is collapsed or expanded, so it must run after
 * setData. Every debounced child reports clicks to accept, which dispatches by view id to routing,
 * event-bus posts or the room callback, and then usually hides the card. cardType, read from an
 * XML attribute, decides which callback hides the card and whether management controls start
 * hidden.
 */
package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.activity.ReportActivity;
import com.hjq.toast.ToastUtils;

import app.lantaren.event.FinishEvent;
import app.lantaren.event.UserBlockEvent;
import app.lantaren.event.UserUpdateEvent;

import app.gift.EventTracker;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.FriendManager3;
import app.gift.RoomMemberManager;
import app.gift.PersonalLabelManager;
import app.gift.UserRemarkManager;
import app.gift.LantaRenManager;

import app.binding.ViewUserCardBinding;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.FileUtils;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;
import app.util2.PagUtils;
import app.util2.Router;

import app.level.LevelCache;
import app.level.UserLevelUtils;

import app.wealth.WealthLevel;
import charm.LevelCharm;
import app.config3.PluginLoader;
import app.account.SessionManager;

import app.level2.LevelResources;
import org.greenrobot.eventbus.EventBus;
import widget.TextPopup;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import base.Bindable;

/**
 * The view is its own click handler: it implements Consumer of View, and initView and setData pass
 * this to ClickDebounce for each clickable child, so all clicks arrive in accept.
 */
public class UserCardView extends FrameLayout implements Consumer<View>, Bindable<ViewUserCardBinding> {

    /**
     * Compared against cardType. hideCallback treats any value other than TYPE_DEFAULT as a room
     * card, including the 0 that cardType keeps when the view is built without attributes.
     */
    private static final byte TYPE_DEFAULT = 1;
    private static final byte TYPE_SIMPLE = 2;
    /**
     * Extra height added to baseHeight in setData when the accompany-time row is shown.
     */
    private static final int VOICE_HEIGHT = DensityUtils.dp2px(23f);
    /**
     * Extra height added when at least one role or figure label row is shown.
     */
    private static final int LABEL_HEIGHT = DensityUtils.dp2px(23f);
    /**
     * Extra height added when the tag view has at least one label of type 9 or 10.
     */
    private static final int TAG_HEIGHT = DensityUtils.dp2px(34f);

    /**
     * Extra height added when the under-mic notice is shown for another user.
     */
    private static final int GIFT_HEIGHT = DensityUtils.dp2px(14f);

    /**
     * Final card height is baseHeight plus one of these four constants. Expanded is 43dp taller
     * than collapsed for both self and others, which leaves room for the manager panel that
     * expandCard reveals.
     */
    public static final int HEIGHT_SELF_COLLAPSED = DensityUtils.dp2px(190f);
    public static final int HEIGHT_SELF_EXPANDED = DensityUtils.dp2px(233f);

    public static final int HEIGHT_OTHER_COLLAPSED = DensityUtils.dp2px(240f);
    public static final int HEIGHT_OTHER_EXPANDED = DensityUtils.dp2px(283f);


    /**
     * Created first in initView; every other method reads views through it.
     */
    private ViewUserCardBinding binding;

    /**
     * Used for hiding room cards and for every seat or mic action. accept and updateButtons call
     * it without a null check, so it must be set before those paths run.
     */
    private RoomCardCallback roomCardCallback;
    /**
     * Used only by hideCallback when cardType is TYPE_DEFAULT.
     */
    private CardCallback cardCallback;

    /**
     * Set only from the ucv_cardType attribute in initView; stays 0 when no attributes are
     * supplied.
     */
    private int cardType;

    /**
     * Recomputed on every setData by comparing the session user's id with the shown user's id.
     */
    private boolean isSelf;

    /**
     * Reset to 0 at the start of setData and grown by one constant per optional row, so stale rows
     * from an earlier user never add height.
     */
    private int baseHeight;

    /**
     * The user last passed to setData; accept and updateButtons read its id.
     */
    private UserInfo userInfo;

    /**
     * Each constructor delegates to initView, so the binding and click wiring exist whichever way
     * the view is created.
     */
    public UserCardView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public UserCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setCardCallback(CardCallback cardCallback) {
        this.cardCallback = cardCallback;
    }

    public void setRoomCardCallback(RoomCardCallback roomCardCallback) {
        this.roomCardCallback = roomCardCallback;
    }

    /**
     * attachToParent is true, so the inflated layout becomes a child of this FrameLayout rather
     * than a separate root.
     */
    @Override
    public ViewUserCardBinding createBinding(Context context, ViewGroup parent) {
        return ViewUserCardBinding.inflate(LayoutInflater.from(context), parent, true);
    }

    /**
     * Picks the callback by card type. A missing callback means nothing happens, so hiding is left
     * to whoever set the callback.
     */
    private void hideCallback() {
        if (cardType == TYPE_DEFAULT) {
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
     * Needs existing layout params: getLayoutParams returns null until a parent or caller has
     * assigned them, so this must run after the card has been added to a layout.
     */
    public void setCardHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }

    /**
     * The binding is created before anything else because every later step reads views from it.
     * The typed array is recycled right after the single read it needs.
     */
    private void initView(Context context, AttributeSet attrs) {
        binding = createBinding(context, this);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.p1); // 读取卡片类型
            cardType = typedArray.getInt(R.styleable.p1_ucv_cardType, TYPE_DEFAULT);
            typedArray.recycle();
        }
        // A default card never shows management controls, the more button or report, so they start
        // hidden here. updateButtons and expandCard can still change them later.
        if (cardType == TYPE_DEFAULT) {
            binding.flManager.setVisibility(GONE);
            binding.llBtContainer.setVisibility(GONE);
            binding.ivMore.setVisibility(GONE);
            binding.tvMenuReport.setVisibility(GONE);
        }
        // The ID text can be copied; the string is the confirmation message shown on copy.
        AppUtils.setCopyableId(binding.tvId, "ID号复制成功");
        // Each registration routes throttled clicks to accept. The charm and wealth panels are not
        // registered here; setData registers them only when level animations are enabled.
        ClickDebounce.throttleClick(binding.ivMore, this);
        ClickDebounce.throttleClick(binding.ivHead, this);
        ClickDebounce.throttleClick(binding.tvGift, this);
        ClickDebounce.throttleClick(binding.tvInvite, this);
        ClickDebounce.throttleClick(binding.tvPushMicDown, this);
        ClickDebounce.throttleClick(binding.tvPushMicUp, this);
        ClickDebounce.throttleClick(binding.tvMicOff, this);
        ClickDebounce.throttleClick(binding.tvMicOn, this);
        ClickDebounce.throttleClick(binding.tvMicLock, this);
        ClickDebounce.throttleClick(binding.tvCp, this);
        ClickDebounce.throttleClick(binding.tvMessage, this);
        ClickDebounce.throttleClick(binding.tvMenuReport, this);
        ClickDebounce.throttleClick(binding.tvRecombine, this);

        // Both tip popups are built once per view and share the same enter and exit animations, so
        // each bind reuses them.
        wealthTipDialog = new TextPopup(getContext());
        wealthTipDialog.setTextResId(R.string.text_wealth_tip);
        wealthTipDialog.setAnimations(
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));

        charmTipDialog = new TextPopup(getContext());
        charmTipDialog.setTextResId(R.string.text_charm_tip);
        charmTipDialog.setAnimations(
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));
        PagUtils.setRepeatCount(binding.pagViewTop, -1);
        PagUtils.setRepeatCount(binding.pagViewBottom, -1);
    }

    /**
     * 收起卡片
     */
    private void collapseCard() {
        if (isSelf) {
            setCardHeight(baseHeight + HEIGHT_SELF_COLLAPSED);
        } else {
            setCardHeight(baseHeight + HEIGHT_OTHER_COLLAPSED);
        }
        binding.flManager.setVisibility(GONE);
    }

    /**
     * 展开卡片
     */
    private void expandCard() {
        if (isSelf) {
            setCardHeight(baseHeight + HEIGHT_SELF_EXPANDED);
        } else {
            setCardHeight(baseHeight + HEIGHT_OTHER_EXPANDED);
        }
        binding.flManager.setVisibility(VISIBLE);
    }

    /**
     * The only message this handler acts on. setData posts it with a 3 second delay and clears
     * earlier copies first.
     */
    private static final short MSG_SWITCH_PAGE = 2321;
    /**
     * Swaps the numeric charm and wealth panel for the animated one. This is the same switch a
     * click on the numeric panel makes in accept.
     */
    private Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_SWITCH_PAGE:
                    binding.llCharmWealthNum.setVisibility(GONE);
                    binding.llCharmWealthPag.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };
    private TextPopup wealthTipDialog;
    private TextPopup charmTipDialog;

    /**
     * Cases that end in break fall through to the shared tail, which hides the card and posts
     * FinishEvent. Cases that return either do that themselves, as more, gift and report do, or
     * keep the card open, as the panel toggles and the gift refusal do.
     */
    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            // Clicks on the card body are swallowed here, so they neither hide the card nor post
            // FinishEvent.
            case R.id.slice_room_user_card:
                return;
            case R.id.iv_head:
                Router.openUserDetail(getContext(), userInfo.getUserId(), 1);
                break;
            case R.id.tv_message:
                ChatActivity.launch(getContext(), "" + userInfo.getUserId());
                break;
            // Hides the card and posts FinishEvent before UserUpdateEvent, then returns so the
            // shared tail does not post FinishEvent a second time.
            case R.id.iv_more:
                hideCallback();
                EventBus.getDefault().post(new FinishEvent());
                EventBus.getDefault().post(new UserUpdateEvent(userInfo));
                return;
            // After hiding, the report screen receives the user id as a string under DATA_ID and
            // the type 1 under DATA_TYPE. The break then reaches the shared tail, so hide and
            // FinishEvent run twice on this path.
            case R.id.tv_menu_report:// 多出菜单的举报
                hideCallback();
                EventBus.getDefault().post(new FinishEvent());
                Bundle bundle = new Bundle();
                bundle.putString("DATA_ID", String.valueOf(userInfo.getUserId()));
                bundle.putInt("DATA_TYPE", 1);
                Router.startActivityWithBundle(getContext(), ReportActivity.class, bundle);
                break;
            case R.id.tv_gift:
                // A mic id of 0 for the shown user stops here with a toast and leaves the card
                // open. Otherwise the card closes, UserBlockEvent is posted and the click is
                // tracked.
                if (LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()) == 0) {
                    ToastUtils.show(R.string.text_maixia_can_t_accept_gifts);
                    return;
                }
                hideCallback();
                EventBus.getDefault().post(new FinishEvent());
                EventBus.getDefault().post(new UserBlockEvent(userInfo));
                EventTracker.getInstance().onEvent("user_card_gift");
                return;
            // The seat and mic actions only forward to roomCardCallback; the shared tail then
            // closes the card. tv_cp returns instead, so the CP action leaves the card open.
            case R.id.tv_invite:
                roomCardCallback.onInvite();
                break;
            case R.id.tv_push_mic_up:
                roomCardCallback.onPushMicUp();
                break;
            case R.id.tv_push_mic_down:
                roomCardCallback.onPushMicDown();
                break;
            case R.id.tv_cp:
                roomCardCallback.onCp();
                return;
            case R.id.tv_mic_on:
                roomCardCallback.onMicOn();
                break;
            case R.id.tv_mic_off:
                roomCardCallback.onMicOff();
                break;
            case R.id.tv_mic_lock:
                roomCardCallback.onMicLock();
                break;
            // These two cases toggle between the numeric and animated panels without closing the
            // card.
            case R.id.ll_charm_wealth_num:
                binding.llCharmWealthNum.setVisibility(GONE);
                binding.llCharmWealthPag.setVisibility(VISIBLE);
                return;
            case R.id.ll_charm_wealth_pag:
                binding.llCharmWealthNum.setVisibility(VISIBLE);
                binding.llCharmWealthPag.setVisibility(GONE);
                return;
            case R.id.tv_recombine:
                roomCardCallback.onRecombine();
                break;
            default:
                break;
        }
        hideCallback();
        EventBus.getDefault().post(new FinishEvent());
    }

    /**
     * Chooses the action row and card height for the user from setData. The flags describe the
     * target seat: restricted, occupied, and muted. Room type comes from LantaRenManager, and
     * types 1, 2 and 3 each take a different path.
     */
    public void updateButtons(boolean isRestricted, boolean isOccupied, boolean isMute) {
        // Your own card never shows the action row. For others, the friend checks run in a fixed
        // order: FriendManager3 first hides both CP and recombine, FriendManager2 next shows
        // recombine, and only otherwise is the CP button shown, disabled with the applied text
        // while an application is pending.
        if (isSelf) {
            binding.llBtContainer.setVisibility(GONE);
        } else {
            binding.llBtContainer.setVisibility(VISIBLE);
            if (FriendManager3.getInstance().isFriend(userInfo.getUserId())) {
                binding.tvCp.setVisibility(View.GONE);
                binding.tvRecombine.setVisibility(View.GONE);
            } else if (FriendManager2.getInstance().isFriend(userInfo.getUserId())) {
                binding.tvCp.setVisibility(View.GONE);
                binding.tvRecombine.setVisibility(View.VISIBLE);
            } else {
                binding.tvCp.setVisibility(View.VISIBLE);
                if (FriendManager.getInstance().isApplyPending(userInfo.getUserId())) {
                    binding.tvCp.setEnabled(false);
                    binding.tvCp.setText(R.string.already_apply);
                } else {
                    binding.tvCp.setEnabled(true);
                    binding.tvCp.setText(PluginLoader.getInstance().getPlugin().getCpButtonText(userInfo.getSex()));
                }
                binding.tvRecombine.setVisibility(View.GONE);
            }
        }


        // The report menu is hidden for everyone here; only the more button depends on isSelf.
        if (isSelf) {
            //自己隐藏更多按钮和举报
            binding.ivMore.setVisibility(GONE);
            binding.tvMenuReport.setVisibility(GONE);
        } else {
            //不是自己隐藏举报，显示更多按钮
            binding.tvMenuReport.setVisibility(GONE);
            binding.ivMore.setVisibility(VISIBLE);
        }

        // The restricted path, also taken whenever AppUtils.isUserType1 holds. A self card without
        // that user type just collapses. Otherwise push-up is hidden and push-down is relabelled
        // before the room type picks the layout.
        if (isRestricted || AppUtils.isUserType1()) {
            if (isSelf && !AppUtils.isUserType1()) {
                collapseCard();
            } else {
                binding.tvPushMicUp.setVisibility(GONE);
                binding.tvPushMicDown.setText("抱下麦");
                // Room type 1 collapses and hands off to onSwitchSeat instead of showing seat
                // buttons.
                if (LantaRenManager.getInstance().getRoomType() == 1) {
                    collapseCard();
                    roomCardCallback.onSwitchSeat();
                } else {
                    // Room type 2 shows only one mic toggle. Mic-off appears when the seat is
                    // occupied and unmuted, mic-on when it is occupied and muted, and neither when
                    // the seat is empty.
                    if (LantaRenManager.getInstance().getRoomType() == 2) {
                        binding.tvInvite.setVisibility(GONE);
                        binding.tvPushMicDown.setVisibility(GONE);
                        binding.tvMicLock.setVisibility(GONE);

                        if (isOccupied && !isMute) {
                            binding.tvMicOff.setVisibility(VISIBLE);
                        } else {
                            binding.tvMicOff.setVisibility(GONE);
                        }
                        if (isOccupied && isMute) {
                            binding.tvMicOn.setVisibility(VISIBLE);
                        } else {
                            binding.tvMicOn.setVisibility(GONE);
                        }
                    } else {
                        // In the other room types an empty seat offers invite, and an occupied
                        // seat offers push-down, the matching mic toggle and lock. Room type 3
                        // never offers lock. Example: occupied and unmuted in type 0 shows
                        // push-down, mic-off and lock, then expands to baseHeight plus 283dp.
                        if (!isOccupied) {
                            binding.tvInvite.setVisibility(VISIBLE);
                        } else {
                            binding.tvInvite.setVisibility(GONE);
                        }
                        if (isOccupied) {
                            binding.tvPushMicDown.setVisibility(VISIBLE);
                        } else {
                            binding.tvPushMicDown.setVisibility(GONE);
                        }
                        if (isOccupied && !isMute) {
                            binding.tvMicOff.setVisibility(VISIBLE);
                        } else {
                            binding.tvMicOff.setVisibility(GONE);
                        }
                        if (isOccupied && isMute) {
                            binding.tvMicOn.setVisibility(VISIBLE);
                        } else {
                            binding.tvMicOn.setVisibility(GONE);
                        }

                        if (LantaRenManager.getInstance().getRoomType() == 3) {
                            binding.tvMicLock.setVisibility(GONE);
                        } else {
                            if (isOccupied) {
                                binding.tvMicLock.setVisibility(VISIBLE);
                            } else {
                                binding.tvMicLock.setVisibility(GONE);
                            }
                        }
                    }
                    expandCard();
                }
            }
        } else {
            // Unrestricted self: room type 2 collapses. Other types expand with only push-down
            // when occupied or push-up when free.
            if (isSelf) {
                if (LantaRenManager.getInstance().getRoomType() == 2) {
                    collapseCard();
                } else {
                    binding.tvInvite.setVisibility(GONE);
                    if (isOccupied) {
                        binding.tvPushMicDown.setVisibility(VISIBLE);
                        binding.tvPushMicUp.setVisibility(GONE);
                    } else {
                        binding.tvPushMicDown.setVisibility(GONE);
                        binding.tvPushMicUp.setVisibility(VISIBLE);
                    }
                    binding.tvMicOff.setVisibility(GONE);
                    binding.tvMicOn.setVisibility(GONE);
                    binding.tvMicLock.setVisibility(GONE);
                    expandCard();
                }
            } else if (RoomMemberManager.getInstance().isAbsentFromRoom(userInfo) && !LantaRenManager.getInstance().isRoomOwner() && RoomMemberManager.getInstance().isCurrentUserInRoom()) {
                binding.tvPushMicUp.setVisibility(GONE);
                if (LantaRenManager.getInstance().getRoomType() == 1) {
                    collapseCard();
                    roomCardCallback.onSwitchSeat();
                } else {
                    if (LantaRenManager.getInstance().getRoomType() == 2) {
                        binding.tvInvite.setVisibility(GONE);
                        binding.tvPushMicDown.setVisibility(GONE);
                        binding.tvMicLock.setVisibility(GONE);

                        binding.tvMicOff.setVisibility(GONE);

                        if (isOccupied && !isMute) {
                            binding.tvMicOff.setVisibility(VISIBLE);
                        } else {
                            binding.tvMicOff.setVisibility(GONE);
                        }
                        if (isOccupied && isMute) {
                            binding.tvMicOn.setVisibility(VISIBLE);
                        } else {
                            binding.tvMicOn.setVisibility(GONE);
                        }
                    } else {
                        // Every seat button is reset to hidden first so the checks below start
                        // from a known state whatever an earlier bind showed.
                        binding.tvInvite.setVisibility(GONE);
                        binding.tvPushMicDown.setVisibility(GONE);
                        binding.tvMicLock.setVisibility(GONE);
                        binding.tvMicOff.setVisibility(GONE);
                        if (!isOccupied) {
                            binding.tvInvite.setVisibility(VISIBLE);
                        } else {
                            binding.tvInvite.setVisibility(GONE);
                        }
                        if (isOccupied) {
                            binding.tvPushMicDown.setVisibility(VISIBLE);
                        } else {
                            binding.tvPushMicDown.setVisibility(GONE);
                        }
                        if (isOccupied && !isMute) {
                            binding.tvMicOff.setVisibility(VISIBLE);
                        } else {
                            binding.tvMicOff.setVisibility(GONE);
                        }
                        if (isOccupied && isMute) {
                            binding.tvMicOn.setVisibility(VISIBLE);
                        } else {
                            binding.tvMicOn.setVisibility(GONE);
                        }


                        if (LantaRenManager.getInstance().getRoomType() == 3) {
                            binding.tvMicLock.setVisibility(GONE);
                        } else {
                            if (isOccupied) {
                                binding.tvMicLock.setVisibility(VISIBLE);
                            } else {
                                binding.tvMicLock.setVisibility(GONE);
                            }
                        }
                    }
                    expandCard();
                }
            } else {
                // Any other viewer of another user gets a collapsed card with no manager panel.
                collapseCard();
            }
        }
    }

    /**
     * Hides the seat and mic actions but still expands the card. Push-up, CP and recombine keep
     * whatever visibility they had.
     */
    public void hideAllButtons() {
        binding.tvInvite.setVisibility(GONE);
        binding.tvPushMicDown.setVisibility(GONE);
        binding.tvMicOff.setVisibility(GONE);
        binding.tvMicOn.setVisibility(GONE);
        binding.tvMicLock.setVisibility(GONE);
        expandCard();
    }


    /**
     * Must run before updateButtons, because it sets userInfo, isSelf and baseHeight, which that
     * method reads. Example: voice row 23 + labels 23 + tags 34 + under-mic 14 gives a baseHeight
     * of 94dp, so a default card is set to 94 + 190 = 284dp.
     */
    public void setData(UserInfo userInfo) {
        baseHeight = 0;
        this.userInfo = userInfo;
        // The row shows only above 60. Minutes use integer division, so 150 displays as 2.
        if (userInfo.getVoiceTime() > 60) {
            binding.tvAccompanyTime.setVisibility(VISIBLE);
            binding.tvAccompanyTime.setText("相伴 " + userInfo.getVoiceTime() / 60 + "分钟");
            baseHeight += VOICE_HEIGHT;
        } else {
            binding.tvAccompanyTime.setVisibility(GONE);
        }

        // Role and figure labels each take one slot. Either can be absent, and the row with its
        // height is dropped only when both are.
        PersonalLabelItemBean role = PersonalLabelManager.getInstance().getFirstLabelOfType1(userInfo.getLabels());
        PersonalLabelItemBean figure = PersonalLabelManager.getInstance().getFirstLabelOfType2(userInfo.getLabels());

        if (role == null && figure == null) {
            binding.llUserTagInfo.setVisibility(GONE);
        } else {
            baseHeight += LABEL_HEIGHT;
            binding.llUserTagInfo.setVisibility(VISIBLE);
            if (role == null) {
                binding.tvTagRole.setVisibility(GONE);
                binding.tvTagFigure.setVisibility(VISIBLE);
                binding.tvTagFigure.setText(figure.getLabelName());
            } else {
                binding.tvTagRole.setVisibility(VISIBLE);
                binding.tvTagRole.setText(role.getLabelName());
                if (figure == null) {
                    binding.tvTagFigure.setVisibility(GONE);
                } else {
                    binding.tvTagFigure.setVisibility(VISIBLE);
                    binding.tvTagFigure.setText(figure.getLabelName());
                }
            }
        }

        // Only labels whose labelType is 9 or 10 go to the tag view. A label matches at most one
        // type, so it is added at most once per occurrence in the list.
        int[] showLabel = new int[]{9, 10};

        // Labels are a comma-separated id list. Empty pieces are skipped below, and ids with no
        // known label are ignored.
        String[] tags = (userInfo.getLabels() + ",").split(",");
        ArrayList<PersonalLabelItemBean> relaxAndEntertain = new ArrayList<>();
        for (String tag : tags) {
            if (!TextUtils.isEmpty(tag)) {
                PersonalLabelItemBean name = PersonalLabelManager.getInstance().getLabelByIdText(tag);
                if (name != null) {
                    for (int type : showLabel) {
                        if (name.labelType == type) {
                            relaxAndEntertain.add(name);
                        }
                    }
                }
            }
        }

        if (relaxAndEntertain.size() == 0) {
            binding.userTagView.setVisibility(GONE);
        } else {
            baseHeight += TAG_HEIGHT;
            binding.userTagView.setVisibility(VISIBLE);
            binding.userTagView.setData(relaxAndEntertain);
        }

        // Computed here, before the under-mic check and before any later updateButtons call,
        // because both depend on it.
        this.isSelf = SessionManager.getInstance().getUser().userId == userInfo.getUserId();
        // Shown only for other users whose mic id is 0; the same condition makes accept refuse a
        // gift.
        if (!isSelf && LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()) == 0) {
            binding.tvUsersUnderMai.setVisibility(VISIBLE);
            baseHeight += GIFT_HEIGHT;
        } else {
            binding.tvUsersUnderMai.setVisibility(GONE);
        }
        // Only default cards are sized here. Room cards get their height from updateButtons, which
        // also adds baseHeight.
        if (cardType == TYPE_DEFAULT) {
            setCardHeight(baseHeight + HEIGHT_SELF_COLLAPSED);
        }

        // Level type 3 drives the noble decoration and the name style below; types 1 and 2 are the
        // wealth and charm levels.
        setNobleInfo(UserLevelUtils.getLevel(userInfo.getLevelList(), (byte) 3));

        binding.ivHead.setAvatar(userInfo.getHeadPic(), userInfo.getUserState(),
                userInfo.getHeadgearId(), userInfo.getSex(), R.mipmap.ic_pic_default_oval, userInfo.isNewUser());
        binding.ivHead.setIdentify(userInfo.identifyId, true);

        // With a remark set, the remark becomes the main name and the nickname moves to the
        // secondary line. Without one, the secondary line is hidden.
        String remarkName = UserRemarkManager.getInstance().getRemark(String.valueOf(userInfo.getUserId()));
        if (TextUtils.isEmpty(remarkName)) {
            binding.tvRemarkName.setVisibility(View.GONE);
            binding.userNameView.setVisibility(VISIBLE);
            binding.userNameView.setName(userInfo.getNickName(), UserLevelUtils.getLevel(userInfo.getLevelList(), (byte) 3));
        } else {
            binding.tvRemarkName.setVisibility(View.VISIBLE);
            binding.userNameView.setVisibility(View.VISIBLE);
            binding.userNameView.setName(remarkName, UserLevelUtils.getLevel(userInfo.getLevelList(), (byte) 3));
            binding.tvRemarkName.setText(String.format(AppUtils.getString(R.string.text_remark_name), userInfo.getNickName()));
        }
        binding.userNameView.setLevels(UserLevelUtils.getLevel(userInfo.getLevelList(), (byte) 1), UserLevelUtils.getLevel(userInfo.getLevelList(), (byte) 2));

        binding.ivGender.setSex(userInfo.getSex());
        binding.tvUserInfoExtra.setUserInfoExtra(userInfo);

        FriendManager3.getInstance().getFriend(userInfo.getUserId());
        // Only values that start with '#' are parsed. A value such as "#12" still reaches
        // Color.parseColor, which throws IllegalArgumentException for strings it cannot parse.
        if (!TextUtils.isEmpty(userInfo.getColor()) && userInfo.getColor().startsWith("#")) {
            int backgroundColor = Color.parseColor(userInfo.getColor());
            binding.tvId.setTextColor(backgroundColor);
            binding.tvId.setBackgroundResource(R.drawable.bg_7b62d7_r10_stroke_c8b9ff);
        } else {
            binding.tvId.setTextColor(AppUtils.getColor(R.color.c_999999));
            binding.tvId.setBackgroundResource(R.drawable.bg_1affffff_r10);
        }
        binding.tvId.setText(String.format(AppUtils.getString(R.string.text_id_label), userInfo.getSurfing() + ""));

        // Every bind starts on the numeric panel, so the delayed switch or a click has to move it
        // again.
        binding.llCharmWealthNum.setVisibility(VISIBLE);
        binding.llCharmWealthPag.setVisibility(GONE);
        WealthLevel wealthLevel;
        LevelCharm levelCharm;
        // A null level list shows zero scores and uses the level-0 wealth and charm resources, so
        // the animation branch below still has objects to read.
        if (userInfo.getLevelList() != null) {
            int wealthLevelValue = UserLevelUtils.getLevel(userInfo.getLevelList(), (byte) 1);
            int charmLevelValue = UserLevelUtils.getLevel(userInfo.getLevelList(), (byte) 2);

            wealthLevel = LevelCache.getInstance().getWealthLevel(wealthLevelValue);
            levelCharm = LevelCache.getInstance().getCharmLevel(charmLevelValue);

            binding.tvCharmScore.setText(NumberFormatUtils.format(UserLevelUtils.getCharmValue(userInfo.getLevelList()), 0));
            binding.tvWealthScore.setText(NumberFormatUtils.format(UserLevelUtils.getWealthValue(userInfo.getLevelList()), 0));
            binding.tvCharmLevelCard.setText(String.format(AppUtils.getString(R.string.level_d), charmLevelValue));
            binding.tvWealthLevelCard.setText(String.format(AppUtils.getString(R.string.level_d), wealthLevelValue));
        } else {
            binding.tvCharmScore.setText(String.valueOf(0));
            binding.tvWealthScore.setText(String.valueOf(0));
            binding.tvCharmLevelCard.setText(String.format(AppUtils.getString(R.string.level_d), 0));
            binding.tvWealthLevelCard.setText(String.format(AppUtils.getString(R.string.level_d), 0));

            wealthLevel = LevelCache.getInstance().getWealthLevel(0);
            levelCharm = LevelCache.getInstance().getCharmLevel(0);
        }

        // Removing the pending message first restarts the 3 second timer on every bind instead of
        // stacking switches. The panel click handlers are registered only in this branch.
        if (PluginLoader.getInstance().getPlugin().isLevelPagEnabled()) {
            //三秒后切换到动效页
            uiHandler.removeMessages(MSG_SWITCH_PAGE);
            uiHandler.sendEmptyMessageDelayed(MSG_SWITCH_PAGE, 3 * 1000);
            ClickDebounce.throttleClick(binding.llCharmWealthPag, this);
            ClickDebounce.throttleClick(binding.llCharmWealthNum, this);
            // An animation plays only when the resolved path ends in .pag and the file exists in
            // the resource directory. Otherwise that view is hidden.
            File wealthFile = new File(FileUtils.getResourceDir(), wealthLevel.getBackgroundUrl());
            if (wealthFile.getPath().endsWith(".pag") && wealthFile.exists()) {
                binding.pagWealth.setVisibility(VISIBLE);
                PagUtils.play(binding.pagWealth, wealthFile.getPath());
            } else {
                binding.pagWealth.setVisibility(GONE);
            }
            File charmFile = new File(FileUtils.getResourceDir(), levelCharm.getBgPath());
            if (charmFile.getPath().endsWith(".pag") && charmFile.exists()) {
                binding.pagCharm.setVisibility(VISIBLE);
                PagUtils.play(binding.pagCharm, charmFile.getPath());
            } else {
                binding.pagCharm.setVisibility(GONE);
            }
        }
    }

    /**
     * Level 0, or noble display disabled, falls back to flat background colours and hides the
     * border and both decorations. Otherwise each piece is loaded from files under the resource
     * directory.
     */
    private void setNobleInfo(int nobleLevel) {

        if (nobleLevel == 0 || !PluginLoader.getInstance().getPlugin().isNobleEnabled()) {
            binding.ivStroke.setVisibility(View.INVISIBLE);
            binding.flBottomContainer.setVisibility(View.GONE);
            binding.flTopContainer.setVisibility(View.GONE);
            binding.ivBg.setImageResource(R.color.c_323232);
            binding.ivManagerBg.setImageResource(R.color.c_242424);
        } else {

            binding.flBottomContainer.setVisibility(View.VISIBLE);
            binding.flTopContainer.setVisibility(View.VISIBLE);

            LevelResources nobleResources = LevelCache.getInstance().getNobleLevel(nobleLevel);

            // The manager background loads only if flManager is visible at this moment, which
            // depends on what initView, collapseCard or expandCard last set.
            if (binding.flManager.getVisibility() == View.VISIBLE) {
                File ivManagerBgPath = new File(FileUtils.getResourceDir(), nobleResources.getUserCardManager());
                ImageLoader2.loadFile(binding.ivManagerBg, ivManagerBgPath, R.color.c_323232);
            }

            File nobleBg = new File(FileUtils.getResourceDir(), nobleResources.getUserCardBg());
            ImageLoader2.loadFile(binding.ivBg, nobleBg, R.color.c_242424);

            File stroke = new File(FileUtils.getResourceDir(), nobleResources.getUserCardBorder());

            // The border is decoded and wrapped as a nine-patch using the chunk ImageLoader2
            // extracts. A missing file or a failed decode leaves it INVISIBLE, which keeps its
            // space in the layout.
            if (stroke.exists()) {
                Bitmap strokeBitmap = BitmapFactory.decodeFile(stroke.getPath());
                if (strokeBitmap != null) {
                    NinePatchDrawable apply = new NinePatchDrawable(getContext().getResources(), strokeBitmap,
                            ImageLoader2.getNinePatchChunk(strokeBitmap), new Rect(), null);
                    binding.ivStroke.setImageDrawable(apply);
                    binding.ivStroke.setVisibility(View.VISIBLE);
                } else {
                    binding.ivStroke.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.ivStroke.setVisibility(View.INVISIBLE);
            }

            File topPag = new File(FileUtils.getResourceDir(), nobleResources.getUserCardTopPag());

            // An existing top animation file wins over the static image. When it is absent the
            // animation is stopped, so one from an earlier user does not keep running behind the
            // image.
            if (topPag.exists()) {
                binding.topImg.setVisibility(View.INVISIBLE);
                binding.pagViewTop.setVisibility(View.VISIBLE);
                PagUtils.play(binding.pagViewTop, topPag.getPath());
            } else {
                binding.topImg.setVisibility(View.VISIBLE);
                binding.pagViewTop.setVisibility(View.INVISIBLE);
                PagUtils.stop(binding.pagViewTop);
                File top = new File(FileUtils.getResourceDir(), nobleResources.getUserCardTop());
                ImageLoader2.loadFile(binding.topImg, top, 0);
            }

            File bottomPag = new File(FileUtils.getResourceDir(), nobleResources.getUserCardBottomPag());

            // Same rule as the top decoration, using the bottom animation and bottom image paths.
            if (bottomPag.exists()) {
                binding.bottomImg.setVisibility(View.INVISIBLE);
                binding.pagViewBottom.setVisibility(View.VISIBLE);
                PagUtils.play(binding.pagViewBottom, bottomPag.getPath());
            } else {
                binding.bottomImg.setVisibility(View.VISIBLE);
                binding.pagViewBottom.setVisibility(View.INVISIBLE);
                PagUtils.stop(binding.pagViewBottom);
                File top = new File(FileUtils.getResourceDir(), nobleResources.getUserCardBottom());
                ImageLoader2.loadFile(binding.bottomImg, top, 0);
            }
        }
    }

    /**
     * Puts the CP button into the same disabled, applied state that updateButtons uses for a
     * pending application.
     */
    public void showAlreadyApplied() {
        binding.tvCp.setEnabled(false);
        binding.tvCp.setText(R.string.already_apply);
    }

    /**
     * Used by default cards; hideCallback calls hide.
     */
    public interface CardCallback {
        void hide();
    }

    /**
     * Extends CardCallback so room cards hide through the same hide method. Each action below is
     * forwarded from the matching button in accept, and onSwitchSeat comes from updateButtons.
     */
    public interface RoomCardCallback extends CardCallback {

        void onInvite();

        void onPushMicUp();

        void onPushMicDown();

        void onCp();

        void onMicOn();

        void onMicOff();

        void onMicLock();

        void onSwitchSeat();

        void onRecombine();
    }
}
