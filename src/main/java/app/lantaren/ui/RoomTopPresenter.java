/*
 * Drives the top bar of a room screen: the room name, lock icon, follow button and follower count,
 * a random-invitation button, and up to three top-ranked avatars. bindEvents wires throttled
 * clicks to accept and triggers the first updateRoomView. Later room, gift and invitation events
 * arrive through EventBus on the main thread and refresh parts of the bar. The ranking and follow
 * presenters report back through the View2 callbacks here, and showRanking seeds the local
 * rankList that gift events then reorder in place. Room state is read on each use from
 * LantaRenManager's current RoomInfo.
 */
package app.lantaren.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.base.BaseFragment;
import app.binding.SliceRoomInfoBinding;
import app.chat.message.LuckDrawMessage;
import app.contract.ProfileContract;
import app.contract.RankingContract;
import app.gift.EventTracker;
import app.gift.GoodsCache;
import app.gift.InviteManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.presenter3.FollowPresenter;
import app.presenter3.RankingPresenter;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.lantaren.event.BatchGiftEvent;
import app.lantaren.event.CancelEvent;
import app.lantaren.event.ShowEvent;
import app.lantaren.event.UserRoomEvent;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.bean.resp.RankingListRespBean;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click consumer, so all throttled views share one switch on view id. It
 * implements both presenter view contracts so the ranking and follow presenters can call back into
 * it.
 */
public class RoomTopPresenter extends BaseFragment<RoomActivity, SliceRoomInfoBinding> implements Consumer<View>, RankingContract.View2, ProfileContract.View2 {
    /**
     * Null until updateRoomView creates one for room types 3, 4 or 5. A new instance is created on
     * every such update, and the delayed reload in addRankScore calls it.
     */
    public RankingContract.Presenter rankPresenter;
    public ProfileContract.Presenter followPresenter;
    /**
     * Built with the no-argument Handler, so it posts to the looper of the thread that constructs
     * this fragment. addRankScore uses it to delay the ranking reload.
     */
    public Handler handler = new Handler();
    /**
     * Local copy of the ranking. It stays null until showRanking runs, and addRankScore inserts
     * each updated entry ahead of the first lower value.
     */
    public List<RankingListRespBean> rankList;

    @Override
    public SliceRoomInfoBinding createViewBinding(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params and the root is not
        // added to it here.
        return SliceRoomInfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void bindEvents() {
        // setupBaseViews runs before the click wiring. Every click below goes through
        // ClickDebounce, so rapid taps are throttled before they reach accept.
        setupBaseViews();

        ClickDebounce.throttleClick(binding.tvRandomInvitation, this);
        ClickDebounce.throttleClick(binding.ivClose, this);
        ClickDebounce.throttleClick(binding.ivGotoRank, this);
        ClickDebounce.throttleClick(binding.tvNoRankData, this);
        ClickDebounce.throttleClick(binding.ivMore, this);
        ClickDebounce.throttleClick(binding.tvFollow, this);
        // When AppUtils.isEnabled() is false, the whole ranking row is hidden and the avatar area
        // gets no click handler.
        if (AppUtils.isEnabled()) {
            ClickDebounce.throttleClick(binding.flRank, this);
        } else {
            binding.rlRank.setVisibility(View.GONE);
        }
        // Must be assigned before the user can tap follow, because accept calls it without a null
        // check.
        followPresenter = (ProfileContract.Presenter) getHostActivity().obtainComponent(FollowPresenter.class, this);

        // fromInit true makes a followed room hide its follow button instead of showing the
        // disabled followed state.
        updateRoomView(true);
    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches by view id. The three ranking views share one branch that posts ShowEvent.
        // The close, ranking and menu branches also log a tracker event; the follow and invitation
        // branches do not.
        switch (view.getId()) {
            case R.id.id_iv_close: // 关闭
                getHostActivity().onBackPressed();
                EventTracker.getInstance().onEvent("room_back");
                break;
            case R.id.id_fl_rank: // Ranking
            case R.id.id_iv_goto_rank: // Ranking
            case R.id.id_tv_no_rank_data: // Ranking
                EventBus.getDefault().post(new ShowEvent());
                EventTracker.getInstance().onEvent("room_ranking");
                break;
            case R.id.id_iv_more: // Room menu
                EventBus.getDefault().post(new CancelEvent());
                EventTracker.getInstance().onEvent("room_menu");
                break;
            case R.id.id_tv_follow: // Follow
                // The branch is chosen by the selected state, which updateFollowButton sets only
                // when the room is followed. The loading dialog is dismissed in onUnfollowRoomFailed,
                // onFollowRoomFailed, onRoomUnfollowed or onRoomFollowed.
                if (binding.tvFollow.isSelected()) {
                    LoadingDialog.getInstance(getHostActivity()).show();
                    // Room id and type are read from LantaRenManager at tap time, not from the
                    // RoomInfo used when the bar was drawn.
                    followPresenter.onUnfollowRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                } else {
                    LoadingDialog.getInstance(getHostActivity()).show();
                    followPresenter.onMicClose(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                }
                break;
            case R.id.id_tv_random_invitation:
                InviteManager.getInstance().resumeInvite();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        // Each room update redraws the bar with fromInit false, so a followed room now shows the
        // disabled followed button. For room types 3 to 5 with ranking enabled, it also issues a
        // new ranking request.
        updateRoomView(false);
    }

    private void updateRoomView(boolean fromInit) {
        RoomInfo currentRoom = LantaRenManager.getInstance().getRoomInfo();
        if (currentRoom == null) {
            return;
        }

        // Password state 1 shows the lock and hides the invitation button. Any other state hides
        // the lock and lets InviteManager stop inviting; the invitation button's visibility is
        // then left to the InviteStatusEvent handler.
        if (currentRoom.getPasswordState() == 1) {
            binding.ivLock.setVisibility(View.VISIBLE);
            binding.tvRandomInvitation.setVisibility(View.GONE);
        } else {
            binding.ivLock.setVisibility(View.GONE);
            InviteManager.getInstance().stopInviteIfInRoom();
        }

        binding.tvRoomName.setText(currentRoom.getRoomName());

        // Room types 3, 4 and 5 get a new RankingPresenter and a request that passes the type as a
        // string and 2 as its last argument. Any other type hides the ranking row. If ranking is
        // disabled, nothing is requested and the row stays hidden from bindEvents.
        if (currentRoom.getRoomType() == 3 || currentRoom.getRoomType() == 4 || currentRoom.getRoomType() == 5) {
            if (AppUtils.isEnabled()) {
                rankPresenter = new RankingPresenter(this);
                rankPresenter.onRankChanged(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", 2);
            }

        } else {
            binding.rlRank.setVisibility(View.GONE);
        }


        // Both button backgrounds are rebuilt on every call with corner radius 15 and a stroke of
        // 1 in the main colour; only the pressed colour differs between the invitation and follow
        // buttons.
        GradientBuilder invitationBuilder = GradientBuilder.create().setCornerRadius(15);
        invitationBuilder.setNormalStroke(1, R.color.c_bt_main_color).setNormalColor(R.color.c_bt_main_color_66).applyNormal();
        invitationBuilder.setPressedStroke(0).setNormalColor(R.color.c_32c5ff).applyPressed();
        invitationBuilder.applyTo(binding.tvRandomInvitation);

        GradientBuilder builder = GradientBuilder.create().setCornerRadius(15);
        builder.setNormalStroke(1, R.color.c_bt_main_color).setNormalColor(R.color.c_bt_main_color_66).applyNormal();
        builder.setPressedStroke(0).setNormalColor(R.color.c_40000000).applyPressed();
        builder.applyTo(binding.tvFollow);

        // The room owner never sees the follow button; for other users, fromInit is inverted into
        // animEnd for updateFollowButton.
        if (getHostActivity().isCurrentUserRoomOwner()) {
            binding.tvFollow.setVisibility(View.GONE);
        } else {
            updateFollowButton(!fromInit, currentRoom.isFollow());
        }
        // The count is shown as RoomInfo holds it; the follow callbacks later display it plus or
        // minus one.
        binding.tvFollowNum.setText(String.valueOf(currentRoom.getRoomFollowNum()));
    }

    /**
     * Writes the follow flag back into the shared RoomInfo before touching the view, so later
     * reads of isFollow see the new state. Followed with animEnd false hides the button. Followed
     * with animEnd true shows it selected, disabled and labelled as already followed. Not followed
     * shows it enabled, unselected and labelled follow.
     */
    private void updateFollowButton(boolean animEnd, boolean isFollowed) {
        RoomInfo currentRoom = LantaRenManager.getInstance().getRoomInfo();
        if (currentRoom == null) {
            return;
        }
        if (isFollowed) {
            currentRoom.setFollow(true);
            if (animEnd) {
                binding.tvFollow.setSelected(true);
                binding.tvFollow.setText(R.string.already_follow);
                binding.tvFollow.setEnabled(false);
                binding.tvFollow.setVisibility(View.VISIBLE);
            } else {
                binding.tvFollow.setVisibility(View.GONE);
            }
        } else {
            currentRoom.setFollow(false);
            binding.tvFollow.setVisibility(View.VISIBLE);
            binding.tvFollow.setEnabled(true);
            binding.tvFollow.setSelected(false);
            binding.tvFollow.setText(R.string.follow);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BatchGiftEvent event) {
        // Counts a gift when its goods type is 10 or it carries no extra text. The quantity is the
        // per-target count times the number of targets; for example, a count of 5 sent to 3
        // targets counts as 15.
        if (event.goods.goodsType == 10 || TextUtils.isEmpty(event.extraText)) {
            addRankScore(event.user, event.goods, event.count * event.targets.length);
        }
    }

    /**
     * Adds the goods worth times the count to the sender's entry and moves that entry to its new
     * place. Example: worth 20 and count 6 give 120. With ranks [500, 300, 100], a new sender at 0
     * reaches 120, and the scan stops before 100 at index 2. The entry is inserted third, and
     * since its old index was -1, a reload is scheduled.
     */
    private void addRankScore(final UserInfo user, GoodsItemBean goods, int goodsCount) {
        RoomInfo currentRoom = LantaRenManager.getInstance().getRoomInfo();
        if (currentRoom == null) {
            return;
        }
        // Only room types 3, 4 and 5 keep a ranking. rankList is null until showRanking has run,
        // so gifts that arrive earlier are dropped.
        if (currentRoom.getRoomType() != 3 && currentRoom.getRoomType() != 4 && currentRoom.getRoomType() != 5) {
            return;
        }
        if (rankList == null) {
            return;
        }
        // The product is an int, so it wraps around past Integer.MAX_VALUE.
        int value = goods.getGoodsWorth() * goodsCount;

        RankingListRespBean bean = findOrCreateRank(user);
        bean.setRankVal(bean.getRankVal() + value);
        // indexOf and remove locate the entry by equals. For a bean that findOrCreateRank has just
        // created and that equals no listed entry, oldIndex is -1 and remove changes nothing.
        int oldIndex = rankList.indexOf(bean);
        rankList.remove(bean);
        int newIndex = 0;
        for (RankingListRespBean item : rankList) {
            // The strict comparison places the entry after every existing entry with an equal or
            // higher value, so on a tie the earlier holders stay ahead.
            if (bean.getRankVal() > item.getRankVal()) {
                break;
            }
            newIndex++;
        }
        rankList.add(newIndex, bean);
        // reload the ranking when the top three changed
        if (newIndex < 3 && newIndex != oldIndex) {
            // The reload request is posted 1000 ms later through the handler; each qualifying gift
            // within that second posts its own request.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rankPresenter.onRankChanged(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", 2);
                }
            }, 1000);
        }
    }

    /**
     * Matches entries by user id. A new entry copies only the id into a fresh UserInfo and is not
     * added to rankList here; addRankScore inserts it. With ten or more entries, the new entry
     * starts at the last entry's value: for example, a last entry at 50 plus a gift worth 30 gives
     * 80. With fewer entries, it keeps the bean's initial value.
     */
    private RankingListRespBean findOrCreateRank(UserInfo user) {
        for (RankingListRespBean item : rankList) {
            if (item.getUser().getUserId() == user.getUserId()) {
                return item;
            }
        }
        RankingListRespBean bean = new RankingListRespBean();
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(user.getUserId());
        bean.setUser(userInfo);
        if (rankList.size() >= 10) {
            bean.setRankVal(rankList.get(rankList.size() - 1).getRankVal());
        }
        return bean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckDrawMessage event) {
        // Gifts not found in GoodsCache are ignored. Otherwise the quantity is the goods number
        // times the receiver count; for example, 2 goods to 4 receivers counts as 8.
        GoodsItemBean item = GoodsCache.getInstance().getGoods(event.goodsType, event.goodsId);
        if (item != null) {
            addRankScore(event.getSender(), item, event.goodsNum * event.getReceivers().size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteManager.InviteStatusEvent event) {
        RoomInfo currentRoom = LantaRenManager.getInstance().getRoomInfo();
        switch (event.status) {
            case 1:
                binding.tvRandomInvitation.setVisibility(View.GONE);
                break;
            case 2:
                if (currentRoom == null) {
                    return;
                }
                if (currentRoom.getPasswordState() != 1) {
                    // Status 2 restores the idle look: centred fixed text and unselected state.
                    binding.tvRandomInvitation.setVisibility(View.VISIBLE);
                    binding.tvRandomInvitation.setGravity(Gravity.CENTER);
                    binding.tvRandomInvitation.setText("\u968f\u673a\u9080\u8bf7");
                    binding.tvRandomInvitation.setSelected(false);
                }
                break;
            case 3:
                if (currentRoom == null) {
                    return;
                }
                if (currentRoom.getPasswordState() != 1) {
                    // Status 3 shows the event's message left-aligned and in the selected state.
                    binding.tvRandomInvitation.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    binding.tvRandomInvitation.setVisibility(View.VISIBLE);
                    binding.tvRandomInvitation.setSelected(true);
                    binding.tvRandomInvitation.setText(event.message);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void bindRankList(EasyRecyclerAndHolderView rvRankList, List<RankingListRespBean> beans) {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void showRanking(List<RankingListRespBean> list) {
        if (list == null) {
            return;
        }
        // Copies the list, so reordering in addRankScore never touches the caller's list.
        rankList = new ArrayList<>(list);
        // Old avatars are cleared first. An empty list leaves the avatar area empty and does not
        // change the no-data label's visibility.
        binding.flRank.removeAllViews();
        int max = Math.min(3, list.size());
        // Iterates from third place down to first, so the top avatar is added last and drawn on
        // top in the FrameLayout. Second and third place are shifted right by 12 and 24 dp, so the
        // three overlap as a stack.
        for (int i = max - 1; i >= 0; i--) {

            View child = getHostActivity().getLayoutInflater().inflate(R.layout.item_room_rank, binding.flRank, false);
            ImageView ivCrown = child.findViewById(R.id.id_iv_crown);
            ImageView ivHead = child.findViewById(R.id.id_iv_head);
            FrameLayout flHead = child.findViewById(R.id.id_fl_head);
            if (i == 0) {
                ivCrown.setImageResource(R.mipmap.img_gold_crown);
                flHead.setBackgroundResource(R.drawable.border_room_rank_one);
            }
            if (i == 1) {
                flHead.setBackgroundResource(R.drawable.border_oval_cccccc_2dp);
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) child.getLayoutParams();
                param.leftMargin = DensityUtils.dp(12);
                child.setLayoutParams(param);
            }
            if (i == 2) {
                flHead.setBackgroundResource(R.drawable.border_oval_f0a14e_2dp);
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) child.getLayoutParams();
                param.leftMargin = DensityUtils.dp(24);
                child.setLayoutParams(param);
            }
            // The head image URL is resized to 200 before loading, with the default oval image as
            // the fallback resource.
            ImageLoader2.loadOval(ivHead, AppConfig.toResizedImageUrl(list.get(i).getUser().getHeadPic(), 200), R.mipmap.ic_pic_default_oval);

            binding.flRank.addView(child);
            binding.tvNoRankData.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupRecycler(EasyRecyclerAndHolderView rvFollowList) {

    }

    @Override
    public void onUnfollowRoomFailed(int code) {
        // Both failure callbacks only close the loading dialog and show the error for the code;
        // the button and the count stay as they were.
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void onFollowRoomFailed(int code) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void onRoomUnfollowed() {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        // Shows the enabled follow button. The displayed count is RoomInfo's count minus one, and
        // RoomInfo's count is not changed, so a stored 10 shows 9 here and 11 after a follow.
        updateFollowButton(true, false);
        RoomInfo currentRoom = LantaRenManager.getInstance().getRoomInfo();
        if (currentRoom != null) {
            binding.tvFollowNum.setText(String.valueOf(currentRoom.getRoomFollowNum() - 1));
        }
    }

    @Override
    public void onRoomFollowed() {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        // Marks RoomInfo as followed and shows the disabled followed button, then displays the
        // stored count plus one and a success toast.
        updateFollowButton(true, true);
        RoomInfo currentRoom = LantaRenManager.getInstance().getRoomInfo();
        if (currentRoom != null) {
            binding.tvFollowNum.setText(String.valueOf(currentRoom.getRoomFollowNum() + 1));
        }
        ToastUtils.show(R.string.follow_success);
    }

    @Override
    public void showRoomFollowTip(UserInfo info) {

    }
}
