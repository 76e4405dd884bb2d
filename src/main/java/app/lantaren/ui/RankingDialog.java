/*
 * Shows a bottom-sliding panel of contribution rankings for the current room, with one pager page
 * per ranking type. initView builds the tab list, creates one list view per tab tagged with its
 * type code, attaches the pager to the tab strip and creates the presenter. Each page asks the
 * presenter for data using the room id, the room type and its own tag. The presenter answers
 * through bindRankList, which fills the page with rows or with a one-item placeholder. A ShowEvent
 * opens and reloads the panel, and a CloseUserMenuEvent hides it.
 */
package app.lantaren.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.resp.RankingListRespBean;

import app.base.BaseFragment;
import app.binding.RoomRankingItemBinding;
import app.binding.RoomRankingTitleBinding;
import app.binding.SliceRoomRankingListBinding;
import app.binding.ViewHolderNodateBinding;
import app.config3.PluginLoader;
import app.contract.RankingContract;
import app.gift.UserRemarkManager;
import app.gift.LantaRenManager;
import app.holder.HolderTypes;
import app.holder.HolderTypes.BaseHolder;
import app.network.AppConfig;
import app.presenter3.RankingPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;
import app.util2.Router;
import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.ShowEvent;
import io.reactivex.functions.Consumer;
import ui.adapter.PagerTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingDialog extends BaseFragment<RoomActivity, SliceRoomRankingListBinding> implements RankingContract.View2 {




    /**
     * Page order follows this list: tab i's type becomes the tag of tabViews entry i.
     */
    private List<RankTab> tabs = new ArrayList();
    /**
     * Null until initView, so refreshViews and refreshRanking must not be called before it.
     */
    private List<EasyRecyclerAndHolderView> tabViews;
    /**
     * Created in initView after tabViews, because each page's refresh listener calls it.
     */
    private RankingContract.Presenter presenter;

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getActivityContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getActivityContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void showRanking(List<RankingListRespBean> list) {

    }

    @Override
    public void bindRankList(EasyRecyclerAndHolderView holderView, List<RankingListRespBean> data) {
        // A null or empty result is replaced by a single Integer 1. The page then shows the
        // no-data placeholder instead of an empty list.
        if (data == null || data.size() == 0) {
            //设置空数据占位
            List<Integer> list = new ArrayList<>();
            list.add(1);
            holderView.setNewData(list);
        } else {
            holderView.setNewData(data);
        }
        holderView.refresh();
    }

    @Override
    public void hideEmpty() {

    }

    /**
     * Builds one page: a refreshable list whose holders render ranking rows, the title row, or the
     * placeholder.
     */
    public EasyRecyclerAndHolderView createRankView() {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(getActivityContext());
        builder.setSmartRefreshEnabled(true);
        EasyRecyclerAndHolderView build = builder.build();
        build.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createFallbackHolder(int viewType, ViewGroup parent) {
                return new RankTitleCreator(parent).createHolder();
            }

            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new RankItemCreator(parent).createHolder();
            }
        });
        // Registers a holder type keyed on Integer items, the type used by the placeholder lists.
        // It inflates the no-data view.
        build.addConvertViewHolder(new HolderTypes.HolderType<Integer>() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new EmptyItemCreator(parent).createHolder();
            }
        });
        build.setOnRefreshListener(new HolderTypes.ItemListener() {
            @Override
            public void onItemClick(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {

            }

            @Override
            public void onItemLongClick(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {
                // This callback requests this page's ranking. The tag holds the int type code set
                // in createTabViews, so toString then parseInt turns a tag of 2 back into 2.
                presenter.bindRankView(easyRecyclerAndHolderView, LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", Integer.parseInt(easyRecyclerAndHolderView.getTag().toString()));
            }
        });
        return build;
    }

    @Override
    public SliceRoomRankingListBinding createBinding(@NonNull LayoutInflater inflate, @NonNull ViewGroup container) {
        return SliceRoomRankingListBinding.inflate(inflate, container, false);
    }

    /**
     * Before any data arrives, a page gets the same one-item placeholder that bindRankList uses
     * for empty results.
     */
    @Override
    public void setupRecycler(EasyRecyclerAndHolderView easyRecycler) {
        List<Integer> list = new ArrayList<>();
        list.add(1);
        easyRecycler.setNewData(list);
        easyRecycler.refresh();
    }

    /**
     * A ShowEvent (the rank button) opens the panel and reloads every page, so the lists are current
     * each time it is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowEvent showEvent) {
        onShow();
        refreshViews();
        refreshRanking();
    }

    /**
     * Calls autoRefresh on every page; tabViews is only set in initView, so this must not run
     * before it.
     */
    public void refreshViews() {
        for (EasyRecyclerAndHolderView tabView : tabViews) {
            tabView.autoRefresh();
        }
    }

    /**
     * Asks the presenter for every page again, as a pull on that page does (the tab type is the
     * page's tag).
     */
    @Override
    public void refreshRanking() {
        for (EasyRecyclerAndHolderView tabView : tabViews) {
            presenter.bindRankView(tabView, LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", Integer.parseInt(tabView.getTag().toString()));
        }
    }

    @Override
    public void initView() {
        prepareData();
        // Types 1–3 (day, week, month) are added only when the plugin reports visible. Type 4 is
        // always added last.
        if (PluginLoader.getInstance().getPlugin().isVisible()) {
            tabs.add(new RankTab("贡献日榜", 1));
            tabs.add(new RankTab("贡献周榜", 2));
            tabs.add(new RankTab("贡献月榜", 3));
        }
        tabs.add(new RankTab("贡献总榜", 4));
        PagerTabAdapter pagerTabAdapter = new PagerTabAdapter(getActivityContext());
        // Creates the pages before bindTo and setupWithViewPager, so the adapter already holds
        // every page when the pager and tabs are wired.
        tabViews = createTabViews(pagerTabAdapter);
        pagerTabAdapter.bindTo(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        presenter = new RankingPresenter(this);
        // Runs after presenter is assigned, since the pages' refresh listener calls presenter.
        refreshViews();
        // Opens on the last tab, which is always type 4. That is index 3 when four tabs exist, and
        // index 0 when only the total tab exists.
        binding.viewPager.setCurrentItem(tabs.size() - 1);
    }

    @Override
    public boolean isEnabled() {
        return AppUtils.isEnabled();
    }

    private List<EasyRecyclerAndHolderView> createTabViews(PagerTabAdapter pagerTabAdapter) {
        List<EasyRecyclerAndHolderView> views = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            EasyRecyclerAndHolderView recyclerView = createRankView();
            // The type code is stored as the page tag. The presenter calls and RankTitleHolder
            // read it back from there.
            recyclerView.setTag(tabs.get(i).type);
            recyclerView.setTopTagData(null);
            views.add(recyclerView);
            pagerTabAdapter.addPageWithTitle(recyclerView, tabs.get(i).title);
        }
        // Keeps up to two pages on each side of the current one attached to the pager.
        binding.viewPager.setOffscreenPageLimit(2);
        return views;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent event) {
        // Hides the panel the same way it is hidden after opening a user's detail.
        this.hide();
    }

    /**
     * The type Rank title creator.
     */
    public class RankTitleCreator extends BaseHolder.HolderCreator {

        /**
         * Instantiates a new rank title creator.
         *
         * @param parent the parent
         */
        public RankTitleCreator(ViewGroup parent) {
            super(parent);

        }

        @Override
        public BaseHolder createHolder() {
            return new RankTitleHolder(RoomRankingTitleBinding.inflate(inflater, parent, false));
        }

        /**
         * The type Rank title holder.
         */
        public class RankTitleHolder extends BaseHolder<Integer, RoomRankingTitleBinding> {

            public RankTitleHolder(RoomRankingTitleBinding binding) {
                super(binding);
            }

            @Override
            public void bindItem2(Integer integer, int index) {
                // The tag was stored as an int, so this cast unboxes the Integer. A tag outside
                // 1–4 leaves the title text unchanged.
                switch (((int) getRecycler().getTag())) {
                    case 1:
                        binding.tvTitle.setText("按本日贡献礼物价值排序");
                        break;
                    case 2:
                        binding.tvTitle.setText("按本周贡献礼物价值排序");
                        break;
                    case 3:
                        binding.tvTitle.setText("按本月贡献礼物价值排序");
                        break;
                    case 4:
                        binding.tvTitle.setText("按贡献总榜礼物价值排序");
                        break;
                }
            }
        }
    }

    /**
     * The type Rank item creator.
     */
    public class RankItemCreator extends BaseHolder.HolderCreator {

        /**
         * Instantiates a new rank item creator.
         *
         * @param parent the parent
         */
        public RankItemCreator(ViewGroup parent) {
            super(parent);

        }

        @Override
        public BaseHolder createHolder() {
            return new RankItemHolder(RoomRankingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * The type Rank item holder.
         */
        public class RankItemHolder extends BaseHolder<RankingListRespBean, RoomRankingItemBinding> {

            public RankItemHolder(RoomRankingItemBinding binding) {
                super(binding);
            }

            @Override
            public void bindItem2(RankingListRespBean itemData, int index) {
                // The list position is the rank, so index 0 shows "1".
                binding.rank.setText((index + 1) + "");
                binding.wealthValue.setText(NumberFormatUtils.format(itemData.getRankVal(), 0));

                String userId = itemData.getUser().getUserId() + "";
                String remark = UserRemarkManager.getInstance().getRemark(userId);
                // A stored remark for this user replaces the nickname. The noble level is passed
                // either way.
                if (TextUtils.isEmpty(remark)) {
                    binding.userName.setName(itemData.getUser().getNickName(), itemData.getUser().getNobleLevel());
                } else {
                    binding.userName.setName(remark, itemData.getUser().getNobleLevel());
                }

                binding.userName.setLevels(itemData.getUser().getWealthLevel(), itemData.getUser().getCharmLevel());
                ImageLoader2.load(binding.head, AppConfig.toFullImageUrl(itemData.getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);

                // Tapping the avatar opens that user's detail, hides this panel and then posts a
                // FinishEvent.
                ClickDebounce.throttleClick(binding.head, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.openUserDetail(RankingDialog.this.getActivityContext(), itemData.getUser().getUserId(), 1);
                        RankingDialog.this.hide();
                        EventBus.getDefault().post(new FinishEvent());
                    }
                });


                // 金银铜皇冠显示
                binding.crown.setVisibility(View.VISIBLE);
                binding.border.setVisibility(View.VISIBLE);
                // Indices 0, 1 and 2 each get their own text colour, crown image and border. Every
                // later row uses the subtitle colour and has no crown or border.
                if (index == 0) {
                    binding.rank.setTextColor(getActivity3().getResources().getColor(R.color.c_bt_main_color));
                    binding.crown.setImageResource(R.mipmap.ic_crown_one);
                    binding.border.setBackgroundResource(R.drawable.border_oval_ffcc45_2dp);
                } else if (index == 1) {
                    binding.rank.setTextColor(getActivity3().getResources().getColor(R.color.c_f1f1f1));
                    binding.crown.setImageResource(R.mipmap.ic_crown_two);
                    binding.border.setBackgroundResource(R.drawable.border_oval_f1f1f1_2dp);
                } else if (index == 2) {
                    binding.rank.setTextColor(getActivity3().getResources().getColor(R.color.c_f86b00));
                    binding.crown.setImageResource(R.mipmap.ic_crown_three);
                    binding.border.setBackgroundResource(R.drawable.border_oval_f86b00_2dp);
                } else {
                    binding.rank.setTextColor(getActivity3().getResources().getColor(R.color.c_sub_title));
                    binding.crown.setVisibility(View.GONE);
                    binding.border.setVisibility(View.GONE);
                }


            }
        }


    }


    /**
     * 空数据默认占位窗口
     */
    public class EmptyItemCreator extends BaseHolder.HolderCreator {

        /**
         * Instantiates a new empty item creator.
         *
         * @param parent the parent
         */
        public EmptyItemCreator(ViewGroup parent) {
            super(parent);

        }

        @Override
        public BaseHolder createHolder() {
            return new EmptyItemHolder(ViewHolderNodateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * The type Empty item holder.
         */
        public class EmptyItemHolder extends BaseHolder<Integer, ViewHolderNodateBinding> {

            public EmptyItemHolder(ViewHolderNodateBinding binding) {
                super(binding);
                // The no-data state is set once when the holder is built, because the placeholder
                // item never changes.
                binding.failedView.showNoData();
            }

            @Override
            public void bindItem2(Integer itemData, int index) {
                // Tapping the placeholder calls autoRefresh on its list.
                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getRecycler().autoRefresh();
                    }
                });

            }
        }

    }

    /**
     * Pairs a tab title with its ranking type code. The code becomes the page tag, is sent to the
     * presenter and selects the title text.
     */
    public class RankTab {
        public String title;
        public int type;

        public RankTab(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }
}
