/*
 * Shows two leaderboards in a dialog that slides up from the bottom: users on tab 0 ("福星") and
 * rooms on tab 1 ("福地"). Each board is a pull-to-refresh list page inside a ViewPager tied to a
 * TabLayout. prepareContent auto-refreshes the selected page. The refresh listener sends
 * currentTab to the presenter's onTurntableSpin. When showCombinedRanks receives a combined
 * result, it stores it, fills both lists, redraws the header and reloads the pages. The header
 * shows the top user or top room with its score, and tapping its picture opens that profile or
 * enters that room. Row holders colour ranks 1 to 3 and add crowns.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.contract.LuckContract;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;
import com.brarito.guigui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.brarito.guigui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemRoomRollRankListBinding;
import app.binding.LucyDrawListBinding;
import app.gift.LantaRenManager;
import app.holder.HolderTypes;
import app.network.AppConfig;
import app.presenter3.LuckTurntablePresenter;
import app.ui.dialog2.PreparedDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;
import app.util2.Router;
import ui.adapter.PagerTabAdapter;

public class LuckRankDialog extends PreparedDialog<LucyDrawListBinding> implements Consumer<View>, LuckContract.View2 {

    /**
     * Index 0 is the user page and index 1 is the room page, matching the title order and the
     * ViewPager positions.
     */
    private List<EasyRecyclerAndHolderView> pageViews;
    /**
     * Set by tab selection and by setCurrentTab. It is read when a page refreshes and in
     * prepareContent, so requests always follow the selected tab.
     */
    public int currentTab;
    /**
     * The last combined result. It stays null until setRanks runs. updateHeader null-checks it,
     * and accept() reads it.
     */
    private UserAndRoomLuckRanks ranks;
    private LuckTurntablePresenter presenter;
    /**
     * Used to open rooms from the header and from room rows, which need a BaseActivity rather than
     * a plain Context.
     */
    private final BaseActivity activity;

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    public LuckRankDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
        // The context passed in must be a BaseActivity; any other context throws
        // ClassCastException here.
        activity = (BaseActivity) context;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The presenter is created before the pages, and page refresh listeners read this field
        // when they run.
        presenter = new LuckTurntablePresenter(this);
        ClickDebounce.throttleClick(binding.stationMessage, this);
        ClickDebounce.throttleClick(binding.stationMessageOval, this);
        PagerTabAdapter adapter = new PagerTabAdapter(getContext());
        // Pages are added to the adapter before it is bound and the tabs are set up from the
        // pager, so the tab strip gets both titles.
        pageViews = createPages(adapter);
        adapter.bindTo(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // This starting room text is replaced whenever updateHeader runs for a tab.
        binding.flTopTip.setText("抽出礼物价值最高的房间");
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // currentTab is stored before the header redraw so later refreshes ask for the
                // newly selected board.
                currentTab = tab.getPosition();
                // Redraws from the stored ranks only; switching tabs does not fetch anything.
                refreshHeader(LuckRankDialog.this, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private List<EasyRecyclerAndHolderView> createPages(PagerTabAdapter adapter) {

        List<EasyRecyclerAndHolderView> pageViews = new ArrayList<>();
        // The order of this array fixes the index mapping: 0 is users and 1 is rooms.
        String[] titles = {"福星", "福地"};
        for (int i = 0; i < titles.length; i++) {
            EasyRecyclerAndHolderView rcyLayout = createPage();
            // Each page is tagged with its index in pageViews.
            rcyLayout.setTag(i);
            pageViews.add(rcyLayout);
            adapter.addPageWithTitle(rcyLayout, titles[i]);
        }
        // A limit equal to the page count keeps both pages alive, so setRanks can fill the hidden
        // one as well.
        binding.viewPager.setOffscreenPageLimit(titles.length);

        return pageViews;
    }

    @Override
    public void prepareContent() {
        // Starts the refresh on the page of the current tab. It needs setupListeners to have built
        // pageViews first.
        pageViews.get(currentTab).getSmartRefreshLayout().autoRefresh();
    }

    @Override
    public LucyDrawListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return LucyDrawListBinding.inflate(inflater, container, false);
    }

    public EasyRecyclerAndHolderView createPage() {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(getContext());
        builder.setSmartRefreshEnabled(true);
        EasyRecyclerAndHolderView recyclerAndHolderView = builder.build();
        // Every page gets the same two holder sources. The default factory builds user-rank rows,
        // and a type registered for RoomLuckRankInfoBean builds room-rank rows.
        recyclerAndHolderView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup viewGroup) {
                return new UserRankAdapter(viewGroup).createHolder();
            }
        });
        recyclerAndHolderView.addConvertViewHolder(new HolderTypes.HolderType<RoomLuckRanksInfoBean.RoomLuckRankInfoBean>() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup viewGroup) {
                return new RoomRankAdapter(viewGroup).createHolder();
            }
        });

        recyclerAndHolderView.setOnRefreshListener(new HolderTypes.ItemListener() {
            @Override
            public void onItemLongClick(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                // Passes currentTab at call time, not the page's tag, so the request follows the
                // selected tab.
                presenter.onTurntableSpin(currentTab);
            }

            @Override
            public void onItemClick(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
            }
        });

        return recyclerAndHolderView;
    }

    /**
     * Moves the pager as well as the field, so binding must already exist. The tab listener then
     * runs and redraws the header.
     */
    public LuckRankDialog setCurrentTab(int tabIndex) {
        currentTab = tabIndex;
        binding.viewPager.setCurrentItem(currentTab);
        return this;
    }


    /**
     * Apart from showCombinedRanks and onLuckReset, the LuckContract.View2 callbacks in this
     * class, from here to onRankTabSelected, have empty bodies.
     */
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
    public void onLuckComplete() {

    }

    @Override
    public void showTurntable(LuckGoodsTurntableDatas bean) {

    }

    @Override
    public void showGoodsPage(PageBean<LuckGoodsInfoBean> bean) {

    }

    @Override
    public void showUserRanks(UserLuckRanksInfoBean result) {

    }

    @Override
    public void showRoomRanks(RoomLuckRanksInfoBean result) {
    }

    @Override
    public void showCombinedRanks(UserAndRoomLuckRanks result, int tabIndex) {
        // Both lists are filled from one response. The header uses the tabIndex supplied by the
        // caller, which may differ from currentTab.
        setRanks(result);
        refreshHeader(this,tabIndex);
        // Every page is reloaded after new data, not only the visible one.
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            pageView.reload();
        }
    }

    @Override
    public void showUserGoods(UserLuckGoodsInfoBean result) {
    }

    @Override
    public void showUserTimes(UserLuckTimesInfoBean result) {
    }

    @Override
    public void onLuckReset() {
        // Reloads both pages without replacing their data.
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            pageView.reload();
        }
    }

    @Override
    public void onRankTabSelected(int tabIndex) {

    }

    /**
     * The result and both of its sub-beans are dereferenced without checks, so they must be
     * non-null. Only the two lists are null-checked, and a null list leaves that page's earlier
     * rows in place.
     */
    public LuckRankDialog setRanks(UserAndRoomLuckRanks result) {
        ranks = result;
        // Room ranks go to page 1 and user ranks to page 0. Each page scrolls back to the top
        // after new data.
        if (result.getRoomLuckRanksInfoBean().getRankInfoBeanList() != null) {
            pageViews.get(1).setNewData(result.getRoomLuckRanksInfoBean().getRankInfoBeanList());
            pageViews.get(1).getRecyclerView().scrollToPosition(0);
        }
        if (result.getUserLuckRanksInfoBean().getRankInfoBeanList() != null) {
            pageViews.get(0).setNewData(result.getUserLuckRanksInfoBean().getRankInfoBeanList());
            pageViews.get(0).getRecyclerView().scrollToPosition(0);
        }
        return this;
    }

    /**
     * A static wrapper, so the anonymous tab listener can reach the private updateHeader.
     */
    public static void refreshHeader(LuckRankDialog dialog, int tab) {
        dialog.updateHeader(tab);
    }

    public static LuckTurntablePresenter getPresenter(LuckRankDialog luckRankDialog) {
        return luckRankDialog.presenter;
    }

    /**
     * Lets the inner row holders open a room with the dialog's activity.
     */
    public static BaseActivity getActivity(LuckRankDialog luckRankDialog) {
        return luckRankDialog.activity;
    }

    /**
     * Tab 0 shows the top user; any other index shows the top room. If there is no top entry, the
     * bottom area is hidden.
     */
    private void updateHeader(int tab) {
        if (tab == 0) {
            binding.flTopTip.setText("抽出礼物价值最高的的用户");
            if (ranks != null && ranks.getUserLuckRanksInfoBean() != null && ranks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean() != null) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                String name = ranks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getNickName();
                String pic = ranks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getHeadPic();
                int score = ranks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getScore();
                binding.idWealth.setText(NumberFormatUtils.formatNumber(score, 0));
                binding.topName.setText(name);
                // The user avatar goes in the oval view and the other view is hidden. Both views
                // share the accept() click handler, so whichever one is visible responds.
                binding.stationMessage.setVisibility(View.GONE);
                binding.stationMessageOval.setVisibility(View.VISIBLE);
                ImageLoader2.load(binding.stationMessageOval, AppConfig.toFullImageUrl(pic), R.mipmap.ic_pic_default_oval);
            } else {
                binding.bottomLayout.setVisibility(View.GONE);
            }
        } else {
            binding.flTopTip.setText("抽出礼物价值最高的房间");
            if (ranks != null && ranks.getRoomLuckRanksInfoBean() != null && ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean() != null) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                String name = ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomName;
                String pic = ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomPic;
                int score = ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().score;
                binding.idWealth.setText(NumberFormatUtils.formatNumber(score, 0));
                binding.topName.setText(name);
                // Rooms use stationMessage and hide the oval view, the reverse of the user branch.
                binding.stationMessage.setVisibility(View.VISIBLE);
                binding.stationMessageOval.setVisibility(View.GONE);
                ImageLoader2.load(binding.stationMessage, AppConfig.toFullImageUrl(pic), R.mipmap.ic_pic_default_oval);
            } else {
                binding.bottomLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void accept(View view) {
        switch (view.getId()) {
            case R.id.iv_station_message:
            case R.id.iv_station_message_oval:
                // Chooses the board from the tab layout's own position rather than from
                // currentTab.
                if (binding.tabLayout.getCurrentPosition() == 0) {
                    int userId = ranks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getUserId();
                    Router.openUserDetail(getContext(), userId, 1);
                } else {
                    // If the top room is the room the user is already in, a toast says so and no
                    // navigation happens.
                    if (ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomId == LantaRenManager.getInstance().getRoomId()) {
                        ToastUtils.show("您已在此房间");
                        return;
                    }
                    Router.openRoomWithPassword(activity, ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomId, ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomType, "", "", true);    // 跳转房间

                }
                break;
        }
    }

    /**
     * An inner, non-static class, so its holders can reach LuckRankDialog.this for the activity
     * and the context.
     */
    public class RoomRankAdapter extends HolderTypes.BaseHolder.HolderCreator {

        public RoomRankAdapter(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            // inflater and parent come from the HolderCreator base, which is built with the
            // RecyclerView's ViewGroup.
            ItemRoomRollRankListBinding binding = ItemRoomRollRankListBinding.inflate(inflater, parent, false);
            return new RoomRankHolder(binding);
        }

        public class RoomRankHolder extends HolderTypes.BaseHolder<RoomLuckRanksInfoBean.RoomLuckRankInfoBean, ItemRoomRollRankListBinding> {

            public RoomRankHolder(ItemRoomRollRankListBinding binding) {
                super(binding);
            }

            @Override
            public void bindItem2(RoomLuckRanksInfoBean.RoomLuckRankInfoBean info, int position) {

                // Positions start at 0, so the shown rank is position + 1; for example, position 0
                // shows "1".
                binding.tvRank.setText(position + 1 + "");
                binding.tvWealth.setText(NumberFormatUtils.formatNumber(info.score, 0));
                binding.tvName.setText(info.roomName);
                ImageLoader2.load(binding.ivHead, AppConfig.toFullImageUrl(info.roomPic), R.mipmap.ic_pic_default_oval);
                // The click listener is set again on every bind, so a recycled row always acts on
                // the item it currently shows.
                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The same "already in this room" guard as the header uses.
                        if (info.roomId == LantaRenManager.getInstance().getRoomId()) {
                            ToastUtils.show("您已在此房间");
                            return;
                        }
                        Router.openRoomWithPassword(LuckRankDialog.getActivity(LuckRankDialog.this), info.roomId, info.roomType, "", "", true);
                    }
                });

                // Crown and border are made visible first because a recycled row may have hidden
                // them while showing rank 4 or lower.
                binding.ivCrown.setVisibility(View.VISIBLE);
                binding.border.setVisibility(View.VISIBLE);
                if (position == 0) {
                    binding.tvRank.setTextColor(AppUtils.getColorValue(R.color.c_bt_main_color));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_one);
                    // Room rows draw the rank colour as a width-2 border on the avatar itself. The
                    // final branch sets the width back to 0.
                    binding.ivHead.setBorderWidth(2);
                    binding.ivHead.setBorderColor(AppUtils.getColorValue(R.color.c_bt_main_color));

                } else if (position == 1) {
                    binding.tvRank.setTextColor(AppUtils.getColorValue(R.color.c_f1f1f1));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_two);
                    binding.ivHead.setBorderWidth(2);
                    binding.ivHead.setBorderColor(AppUtils.getColorValue(R.color.c_f1f1f1));

                } else if (position == 2) {
                    binding.tvRank.setTextColor(AppUtils.getColorValue(R.color.c_f86b00));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_three);
                    binding.ivHead.setBorderWidth(2);
                    binding.ivHead.setBorderColor(AppUtils.getColorValue(R.color.c_f86b00));

                } else {
                    // Rank 4 and lower get the subtitle colour with no crown or border.
                    binding.tvRank.setTextColor(AppUtils.getColorValue(R.color.c_sub_title));
                    binding.ivCrown.setVisibility(View.GONE);
                    binding.border.setVisibility(View.GONE);
                    binding.ivHead.setBorderWidth(0);
                }
            }
        }
    }

    public class UserRankAdapter extends HolderTypes.BaseHolder.HolderCreator {

        public UserRankAdapter(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            ItemRoomRollRankListBinding binding = ItemRoomRollRankListBinding.inflate(inflater, parent, false);
            return new UserRankHolder(binding);
        }

        public class UserRankHolder extends HolderTypes.BaseHolder<UserLuckRanksInfoBean.UserLuckRankInfoBean, ItemRoomRollRankListBinding> {

            public UserRankHolder(ItemRoomRollRankListBinding binding) {
                super(binding);
            }

            @Override
            public void bindItem2(UserLuckRanksInfoBean.UserLuckRankInfoBean info, int position) {
                // Uses the same rank numbering and recycled-view reset as the room rows.
                binding.tvRank.setText(position + 1 + "");
                binding.tvWealth.setText(NumberFormatUtils.formatNumber(info.getScore(), 0));
                binding.tvName.setText(info.getUser().getNickName());
                ImageLoader2.load(binding.ivHead, AppConfig.toFullImageUrl(info.getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Tapping a user row opens that user's detail page.
                        Router.openUserDetail(LuckRankDialog.this.getContext(), info.getUser().getUserId(), 1);
                    }
                });

                binding.ivCrown.setVisibility(View.VISIBLE);
                binding.border.setVisibility(View.VISIBLE);
                if (position == 0) {
                    binding.tvRank.setTextColor(AppUtils.getColorValue(R.color.c_bt_main_color));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_one);
                    // User rows colour the separate border view's background instead of the avatar
                    // border, so the final branch only hides that view.
                    binding.border.setBackgroundResource(R.drawable.border_oval_ffcc45_2dp);

                } else if (position == 1) {
                    binding.tvRank.setTextColor(AppUtils.getColorValue(R.color.c_f1f1f1));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_two);
                    binding.border.setBackgroundResource(R.drawable.border_oval_f1f1f1_2dp);

                } else if (position == 2) {
                    binding.tvRank.setTextColor(AppUtils.getColorValue(R.color.c_f86b00));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_three);
                    binding.border.setBackgroundResource(R.drawable.border_oval_f86b00_2dp);

                } else {
                    binding.tvRank.setTextColor(AppUtils.getColorValue(R.color.c_sub_title));
                    binding.ivCrown.setVisibility(View.GONE);
                    binding.border.setVisibility(View.GONE);
                }
            }
        }
    }

}
