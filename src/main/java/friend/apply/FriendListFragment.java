/*
 * Shows the user's friends in a swiping list with sticky letter headers, a pinned star group and a
 * side letter bar, and lets each row be reported, deleted or tapped. initViews wires the list,
 * shows the loading dialog and asks FriendManager3 to load friends; a RoomInfoEvent then rebuilds
 * friendList from the manager, and the adapter, header decoration, side bar and swipe handler all
 * read that one list. A tap opens a chat, sends a relation card through contractPresenter, or
 * opens a gift dialog, depending on the sendGoodInfo and fromGoods fields set in newInstance.
 * Presenter and event-bus callbacks dismiss the loading dialog and update single rows.
 */
package friend.apply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.friend.activity.GrantTitleActivity;
import com.brarito.guigui.friend.activity.SearchFriendActivity;
import com.brarito.guigui.friend.activity.SearchUserAndRoomActivity;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.shop.bean.SendGoodInfoNew;
import com.brarito.guigui.userCenter.activity.ReportActivity;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.RelationCodeError;
import com.brarito.guigui.userCenter.view.TryLinearLayoutManager;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import app.api.LantaRenApi;
import app.binding.FriendListBinding;
import app.binding.ItemRelationContentBinding;
import app.binding.RelationHeaderBinding;
import app.chat2.StaticResourceManager;
import app.friends.contract.FriendDeleteContract;
import app.dialog4.SendGoodToFriendDialog;
import app.event2.CodeTextEvent;
import app.event2.IdTextEvent;
import app.event2.LevelEvent;
import app.fragment.BaseFragment;
import roomevent.RoomInfoEvent;
import app.friends.presenter.AddFriendPresenter;
import app.gift.OutfitManager;
import app.gift.PackageManager2;
import app.gift.UserRelationManager;
import app.gift.FriendManager3;
import app.gift.UserRemarkManager;
import app.gift2.ExchangeContracts;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import app.ui.dialog.ContractRelationDialog;
import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.util2.JsonUtils;
import app.util2.NumberFormatUtils;
import ui.adapter.BaseViewHolder2;
import presenter.GoodsNumPresenter2;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class FriendListFragment extends BaseFragment<FriendListBinding> implements FriendDeleteContract.View,
        Consumer<View>, ExchangeContracts.ExchangeView {

    /**
     * Sends friend deletion; its onRequestSuccess and onRequestError callbacks both close the
     * loading dialog shown before the call.
     */
    private FriendDeleteContract.Presenter presenter;
    /**
     * Kept as a field so the side bar can call scrollToPositionWithOffset on it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Rows in display order: star-group clones first, then the manager's relation list. Adapter
     * positions, header ids, side-bar lookups and swipe positions all index this list directly.
     */
    private List<FriendInfoBean> friendList = new ArrayList<>();
    private FriendAdapter adapter;
    private ContractRelationDialog contractDialog;

    /**
     * Sends relation-card exchanges; results come back through showExchangeResult and
     * showExchangeError.
     */
    private GoodsNumPresenter2 contractPresenter;
    /**
     * Null means plain friend-list mode, so a row tap opens a chat and the star group is built.
     */
    private SendGoodInfoNew sendGoodInfo;
    /**
     * Only read when sendGoodInfo is set: true sends a relation card, false opens the gift dialog.
     */
    private boolean fromGoods;
    /**
     * Created on the first gift tap and reused; each later tap rebinds it to the tapped friend.
     */
    private SendGoodToFriendDialog giveDialog;


    /**
     * Builds the same two 80dp, full-height items on the right of every row. Their add order sets
     * the positions (0 report, 1 break-up) that the menu click listener tests, so the two must
     * change together.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem reportItem = new SwipeMenuItem(getContext());
            reportItem.setWidth(DensityUtils.dpToPx(80.0F));
            reportItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            reportItem.setBackground(R.color.c_text_main_color);
            reportItem.setTextColor(AppUtils.getColorValue(R.color.c_242323));
            reportItem.setText(getString(R.string.text_report));
            rightMenu.addMenuItem(reportItem);

            SwipeMenuItem breakUpItem = new SwipeMenuItem(getContext());
            breakUpItem.setWidth(DensityUtils.dpToPx(80.0F));
            breakUpItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            breakUpItem.setBackground(R.color.c_e03520);
            breakUpItem.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
            breakUpItem.setText(getString(R.string.break_up));
            rightMenu.addMenuItem(breakUpItem);
        }

    };

    /**
     * Sets the mode fields directly on the instance, so they must be set here before initViews and
     * the row clicks read them.
     */
    public static FriendListFragment newInstance(SendGoodInfoNew sendGoodInfo, boolean fromGoods) {
        FriendListFragment friendListFragment = new FriendListFragment();
        friendListFragment.sendGoodInfo = sendGoodInfo;
        friendListFragment.fromGoods = fromGoods;
        return friendListFragment;
    }

    @Override
    public void onRequestSuccess(int targetId) {

        // Only closes the loading dialog; the list is not rebuilt here.
        LoadingDialog.getInstance(getContext()).dismiss();

    }

    @Override
    public void onRequestError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public FriendListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FriendListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        registerEventBus();
        // The same manager is passed to the list and kept for the side bar's scrolling.
        layoutManager = new TryLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.relationWallList.setLayoutManager(layoutManager);
        adapter = new FriendAdapter();
        binding.searchFriendBinding.searchLayout.setVisibility(View.VISIBLE);
        presenter = new AddFriendPresenter(this);
        contractPresenter = new GoodsNumPresenter2(this);
        binding.relationWallList.setSwipeMenuCreator(swipeMenuCreator);
        // adapterPosition maps straight onto friendList because the adapter adds no extra rows. A
        // missing entry is caught as IndexOutOfBoundsException and shown as a data-error toast.
        binding.relationWallList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                if (friendList == null || friendList.size() == 0) return;
                try {
                    FriendInfoBean friend = friendList.get(adapterPosition);
                    // 菜单位置：0 举报，1 删除好友
                    if (menuBridge.getPosition() == 0) {
                        Bundle bundle = new Bundle();
                        // The report screen receives the user id as a string with type 1.
                        bundle.putString("DATA_ID", String.valueOf(friend.getUserId()));
                        bundle.putInt("DATA_TYPE", 1);
                        navigator.openActivity(ReportActivity.class, bundle);
                    } else if (menuBridge.getPosition() == 1) {
                        AppUtils.showSingleOptionDialog(getContext(),
                                getString(R.string.delete_friend_confirm),
                                getString(R.string.text_confirm),
                                new ListDialog.ItemListener() {
                                    @Override
                                    public void onItemSelected(ListDialog.ListItem item, int position) {
                                        LoadingDialog.getInstance(getContext()).show();
                                        // The empty string is passed as the second argument; the
                                        // loading dialog shown above is closed by onRequestSuccess
                                        // or onRequestError.
                                        presenter.deleteFriend(friend.getUserId(), "");
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                } catch (IndexOutOfBoundsException e) {
                    ToastUtils.show(R.string.data_error);
                }


            }
        });

        // The decoration asks the same adapter for header ids and header holders, so grouping
        // follows getHeaderId.
        binding.relationWallList.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        ClickDebounce.throttleClick(binding.searchFriendBinding.searchLayout, this);
        binding.toolBar.addRightIcon(R.mipmap.ic_home_contract, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                navigator.openActivity(SearchUserAndRoomActivity.class);
            }
        });
        binding.relationWallList.setAdapter(adapter);
        // Scrolls to the first row whose pinyin index equals the tapped letter, so "☆" jumps to
        // the top star group. A letter with no matching row leaves the list where it is.
        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                if (friendList == null || friendList.size() == 0)
                    return;
                for (int i = 0; i < friendList.size(); i++) {
                    if (friendList.get(i).getPinYinIndex().equals(index)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }

            }
        });

        // These labels must match the pinyin indexes on the rows, because the listener above
        // compares them with equals.
        binding.sideBar.setIndexItems("☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
                "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

        LoadingDialog.getInstance(getContext()).show();
        // The rows arrive later through the RoomInfoEvent handler, which also closes this dialog.
        FriendManager3.getInstance().loadFriendList();
    }

    @Override
    public void accept(View v) throws Exception {
        // Only the search layout is registered with this consumer. The host activity is finished
        // so that the search screen, which gets the same goods info and mode, replaces it.
        if (v.getId() == R.id.ll_search_friend) {
            SearchFriendActivity.start(getContext(), sendGoodInfo, fromGoods);
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IdTextEvent event) {
        updateFriendTitle(event.code, event.text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelEvent event) {
        // Clears the title on rows whose user id equals the event's level value.
        updateFriendTitle(event.level, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeTextEvent event) {
        updateFriendRemarks(event.code, event.text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfoEvent event) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The list is rebuilt from scratch on each event, so repeated events don't stack entries.
        friendList.clear();
        if (sendGoodInfo == null) {
            // 置顶分组的好友以副本加入，索引标为 ☆
            for (FriendInfoBean info : new ArrayList<>(FriendManager3.getInstance().getFriendsWithStateFour())) {
                FriendInfoBean clone = info.clone();
                clone.setPinYinIndex("☆");
                friendList.add(clone);
            }
        }
        friendList.addAll(FriendManager3.getInstance().getFriendsInRelation());
        // A full refresh is needed because both the size and the order may have changed.
        adapter.notifyDataSetChanged();
        updateFriendCount();
    }

    private void updateFriendCount() {
        // Counts the manager's friend list, not friendList, so the star clones added to friendList
        // don't raise the number in the title.
        binding.toolBar.setTitle(String.format(getString(R.string.friend_num_d), FriendManager3.getInstance().getFriendList().size()));
    }

    /**
     * Doesn't stop at the first match, so a friend shown both in the star group and under a letter
     * gets both rows updated.
     */
    private void updateFriendTitle(int userId, String title) {
        if (friendList == null || friendList.size() == 0)
            return;
        for (int i = 0; i < friendList.size(); i++) {
            if (friendList.get(i).getUserId() == userId) {
                friendList.get(i).setFriendTitle(title);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Like updateFriendTitle, this updates every matching row, including a star clone and its
     * letter-group row.
     */
    private void updateFriendRemarks(int userId, String remark) {
        if (friendList == null || friendList.size() == 0)
            return;
        for (int i = 0; i < friendList.size(); i++) {
            if (friendList.get(i).getUserId() == userId) {
                friendList.get(i).setRemarks(remark);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showExchangeResult(GoodsNumInfoBean numInfoBean) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Only goods type 113 updates the outfit and package counts, using the number returned in
        // the result. Every success then shows a toast and finishes the host activity.
        if (numInfoBean.getGoodsType() == 113) {
            OutfitManager.getInstance().setGoodsNum(numInfoBean.getGoodsId(), numInfoBean.getGoodsNum());
            PackageManager2.getInstance().updatePackage(numInfoBean.getGoodsId(), numInfoBean.getGoodsNum());
        }
        ToastUtils.show("关系邀请发送成功");
        getActivity().finish();
    }

    /**
     * Resolves the relation type from the goods id so the messages can name the relation through
     * getRelationName. Codes not listed here fall through to the generic request-error toast.
     */
    private void showContractError(ApiException apiException, int goodsId) {
        int contractType = StaticResourceManager.getInstance().getGlobal().getContractTypeByGoodsId(goodsId);
        switch (apiException.getCode()) {
            case 130003:
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), getRelationName(contractType)));
                break;
            case 130004:
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), getRelationName(contractType)));
                break;
            case 130013:
                ToastUtils.show("被申请用户不存在");
                break;
            case 130024:
                ToastUtils.show("关系卡不存在");
                break;
            case 130025:
                // The error's data is round-tripped through JSON into RelationCodeError to read
                // the remaining wait time, which fills the invitation_sent format.
                RelationCodeError relationCodeError = JsonUtils.fromJson(JsonUtils.toJson(apiException.getDataInfo()), RelationCodeError.class);
                String timeString = DateUtils2.formatRemainTime(relationCodeError.getRemainTime());
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.invitation_sent), timeString));
                break;
            case 130026:
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_same_relation), getRelationName(contractType)));
                break;
            default:
                AppUtils.showRequestErrorToast(apiException.getCode());
                break;
        }

    }

    @Override
    public void showExchangeError(ApiException exception, int goodsId) {
        LoadingDialog.getInstance(getContext()).dismiss();
        showContractError(exception, goodsId);
    }

    public class FriendViewHolder extends BaseViewHolder2<FriendInfoBean, ItemRelationContentBinding> {

        public FriendViewHolder(ItemRelationContentBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(FriendInfoBean info, int position) {

            // All row fields are set on every bind, because RecyclerView reuses holders between
            // friends.
            binding.picView.setAvatar(info.getUser().getHeadPic(), info.getUser().getUserState(), info.getUser().getHeadgearId(), info.getUser().isNewUser());
            binding.picView.setIdentify(info.getUser().identifyId,false);

            // Only friends with state 4 show the title badge, with placeholder text and a muted
            // style when no title is set. The else branch hides it again on a reused holder.
            if (info.getFriendState() == 4) {
                binding.userTitle.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(info.getFriendTitle())) {
                    binding.userTitle.setText(getString(R.string.add_user_title));
                    binding.userTitle.setTextColor(AppUtils.getColorValue(R.color.c_sub_title));
                    binding.userTitle.setBackgroundResource(R.drawable.bg_user_title_null);
                } else {
                    binding.userTitle.setText(info.getFriendTitle());
                    binding.userTitle.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                    binding.userTitle.setBackgroundResource(R.drawable.bg_user_title);
                }
                // Tapping the badge opens GrantTitleActivity for this friend; a later IdTextEvent
                // or LevelEvent then updates the row.
                ClickDebounce.throttleClick(binding.userTitle, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_USER_ID", info.getUserId());
                        navigator.openActivity(GrantTitleActivity.class, bundle);
                    }
                });
            } else {
                binding.userTitle.setVisibility(View.GONE);
            }
            // A remark stored under the user id string takes priority over the nickname. The
            // remark is read from UserRemarkManager on bind, not from the row's own remarks field.
            String remark = UserRemarkManager.getInstance().getRemark(String.valueOf(info.getUser().getUserId()));
            if (TextUtils.isEmpty(remark)) {
                binding.userName.setName(info.getUser().getNickName(), info.getUser().getNobleLevel());
            } else {
                binding.userName.setName(remark, info.getUser().getNobleLevel());
            }
            binding.userName.setLevels(info.getUser().getWealthLevel(), info.getUser().getCharmLevel());
            // The friend integral is cut to an int before formatting, with 0 as the second
            // argument.
            binding.cpNum.setText(NumberFormatUtils.formatNumber(info.getFriendIntegral().intValue(), 0));

            if (info.getUser().isOnlineHidden()) {
                binding.activeTimeView.setText("隐身中");
            } else {
                String time = DateUtils2.formatLastActive(info.getUser().getLastActiveTime());
                binding.activeTimeView.setText(String.format(getString(R.string.time_last_active), time));
            }
            ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (sendGoodInfo == null) {
                        ChatActivity.launch(getContext(), String.valueOf(info.getUserId()));
                    } else {
                        // If the friend has no contract, or has one of the same type as the card,
                        // the card is sent at once. Otherwise ContractRelationDialog shows the
                        // existing contract, and the same request is sent only on confirm.
                        if (fromGoods) {
                            UserContractInfoBean contractBean = UserRelationManager.getInstance().getContractByUserId(info.getUserId());
                            int contractType = StaticResourceManager.getInstance().getGlobal().getContractTypeByGoodsId(sendGoodInfo.getSendGoodsId());
                            if (contractBean == null || (contractBean.getContractType() == contractType)) {
                                LoadingDialog.getInstance(getContext()).show();
                                // Sends the friend's id, the card's goods id, the fixed arguments
                                // 1, 2 and 1, and the caller's own user info as JSON.
                                contractPresenter.onExchangeRequest(String.valueOf(info.getUserId()), sendGoodInfo.getSendGoodsId(), 1, 2, 1, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                            } else {
                                // 已有其他类型的关系时先弹窗确认
                                contractDialog = new ContractRelationDialog(getContext());
                                contractDialog.show();
                                contractDialog.bindContract(contractBean);
                                contractDialog.setListener(new ContractRelationDialog.OnContractListener() {
                                    @Override
                                    public void onConfirm() {
                                        LoadingDialog.getInstance(getContext()).show();
                                        contractPresenter.onExchangeRequest(String.valueOf(info.getUserId()), sendGoodInfo.getSendGoodsId(), 1, 2, 1, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                                        contractDialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            if (giveDialog == null) {
                                giveDialog = new SendGoodToFriendDialog(getContext());
                                // The listener is attached only when the dialog is first created;
                                // on success it shows a toast and finishes the host activity.
                                giveDialog.setListener(new SendGoodToFriendDialog.FriendSelectListener() {
                                    @Override
                                    public void onFriendSelected(FriendInfoBean bean) {
                                        ToastUtils.show(getString(R.string.give_success));
                                        getActivity().finish();
                                    }
                                });
                            }
                            giveDialog.bindSendGoods(info, sendGoodInfo);
                            giveDialog.show();
                        }
                    }

                }
            });
        }
    }


    public class GroupHeaderHolder extends BaseViewHolder2<FriendInfoBean, RelationHeaderBinding> {

        public GroupHeaderHolder(RelationHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(FriendInfoBean info, int position) {
            // Star rows get the string-resource title and the icon; any other group shows its
            // pinyin index and hides the icon, which a reused holder needs.
            if ("☆".equals(info.getPinYinIndex())) {
                binding.tvTitle.setText(AppUtils.getStringRes(R.string.harem));
                binding.ivIcon.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setText(info.getPinYinIndex());
                binding.ivIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps types 1 to 3 to a fixed relation name; any other type gives an empty string, which
     * still fills the message formats.
     */
    private String getRelationName(int contractType) {
        String text = "";
        switch (contractType) {
            case 1:
                text = "cp";
                break;
            case 2:
                text = "基友";
                break;
            case 3:
                text = "姐妹";
                break;
        }
        return text;
    }

    public class FriendAdapter extends RecyclerView.Adapter<BaseViewHolder2> implements StickyRecyclerHeadersAdapter<BaseViewHolder2> {

        @Override
        public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup parent) {
            return new GroupHeaderHolder(RelationHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder2 holder, int position) {
            // The header is bound with the friendList entry at the row's position, so the header
            // text comes from that row's index.
            holder.bindItem(friendList.get(position), position);
        }

        /**
         * Rows with the same id share one sticky header. Star rows, an empty list, an out-of-range
         * position and a leading row with no index all return 567. A letter index returns its
         * first char code. Example: indexes ☆, A, A, "", B give 567, 65, 65, 65, 66, so the empty
         * row joins the A group.
         */
        @Override
        public long getHeaderId(int position) {
            if (friendList == null || friendList.size() == 0) {
                return 567L;
            }
            if (friendList.size() <= position) {
                return 567L;
            }
            if ("☆".equalsIgnoreCase(friendList.get(position).getPinYinIndex()))
                return 567L;
            String pinYinIndex = friendList.get(position).getPinYinIndex();
            // 无索引时沿用上一项的分组
            if (TextUtils.isEmpty(pinYinIndex)) {
                if (position > 0)
                    return getHeaderId(position - 1);
                return 567L;
            }
            return pinYinIndex.charAt(0);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FriendViewHolder(ItemRelationContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(friendList.get(position), position);
        }

        @Override
        public int getItemCount() {
            // The null check keeps the count at 0 if friendList is ever null.
            return friendList == null ? 0 : friendList.size();
        }
    }
}
