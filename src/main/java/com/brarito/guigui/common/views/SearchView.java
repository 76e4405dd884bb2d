/*
 * Two-tab search panel: the first page searches rooms through SearchPresenterImpl and the second
 * searches users through UserListPresenter, both driven by the shared keyword field. search()
 * stores the keyword and refreshes every page, each page's refresh callbacks here call a
 * presenter, and the presenter answers through the show and append callbacks, which route results
 * to the matching page by checking for UserSearchListView. Room and user results are both capped
 * at 200 entries. An empty first result is replaced by the Integer 1, which the Integer holder
 * type draws as a tap-to-retry placeholder. The view registers with EventBus in its constructor,
 * and destroy, unregister and both detach paths unregister it.
 */
package com.brarito.guigui.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.bean.RoomListRespBean;
import com.hjq.toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.gift.FriendManager3;
import app.gift.FriendManager;
import app.gift.FriendManager2;

import app.binding.SearchUserItemBinding;
import app.binding.SearchViewBinding;
import app.binding.ViewHolderNodateBinding;

import contract.FriendApplyContract;
import app.contract.UserListContract;

import java.util.ArrayList;
import java.util.List;

import app.friends.presenter.FriendApplyPresenter;
import app.friends.presenter.UserListPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.search.SearchPresenterImpl;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.EventBusUtils;
import app.util2.GradientBuilder;
import app.util2.MatchPromptManager;
import app.util2.RecentEventCache;
import app.util2.Router;

import app.account.SessionManager;
import app.config3.PluginLoader;
import app.holder.HolderTypes;
import app.popup.ChatInputPopup;
import mvp.BasePresenter;
import app.room.contract.RoomApi;
import app.ui.dialog2.LoadingDialog;
import ui.adapter.PagerTabAdapter;

import io.reactivex.functions.Consumer;

/**
 * Function: 搜索界面 找房间 找人
 */
public class SearchView extends RelativeLayout implements RoomApi.RoomView, UserListContract.UserListView, HolderTypes.ItemListener {
    /**
     * Kept so static and nested code can build holders with the view's own context through
     * contextOf.
     */
    private final Context context;
    private SearchViewBinding binding;
    private SearchPresenterImpl searchPresenter;
    private UserListPresenter userPresenter;
    /**
     * Holds the pages in tab order, index 0 for rooms and 1 for users; every callback below loops
     * over it and picks pages by type.
     */
    private List<EasyRecyclerAndHolderView> views;
    /**
     * Set only by search() and read by both refresh callbacks, so it must be assigned before any
     * page refreshes.
     */
    private String keyword;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        searchPresenter = new SearchPresenterImpl(this);
        userPresenter = new UserListPresenter(this);
        userPresenter.setPageSize(30);
        // The binding is inflated without a parent and then added as the single child, so the
        // layout's root params do not come from this view.
        binding = SearchViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        setupTabs();
    }

    private void setupTabs() {
        EventBusUtils.register(this);
        PagerTabAdapter adapter = new PagerTabAdapter(context);
        views = createPages(adapter);
        adapter.bindTo(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Builds the room page for index 0 and the user page for every other index, tags each with its
     * index, sets 30 per page and registers this view as its refresh listener.
     */
    private List<EasyRecyclerAndHolderView> createPages(PagerTabAdapter adapter) {
        ArrayList<EasyRecyclerAndHolderView> views = new ArrayList<>();
        String[] titles = {"找房", "找人"};
        for (int page = 0, n = titles.length; page < n; page++) {
            EasyRecyclerAndHolderView view = null;
            if (page == 0) {
                view = createRoomList();
            } else {
                view = new UserSearchListView(context);
            }
            view.setTag(page);
            view.setPageSize(30);
            views.add(view);
            adapter.addPageWithTitle(view, titles[page]);
            view.setOnRefreshListener(this);
        }
        return views;
    }

    /**
     * Room rows come from the plugin's holder factory, while Integer items use RoomItemFactory's
     * placeholder holder.
     */
    public EasyRecyclerAndHolderView createRoomList() {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(context);
        builder.setSmartRefreshEnabled(true);
        EasyRecyclerAndHolderView listView = builder.build();
        listView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return PluginLoader.getInstance().getPlugin().createRoomHolder(contextOf(SearchView.this), parent);
            }
        });
        listView.addConvertViewHolder(new HolderTypes.HolderType<Integer>() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new RoomItemFactory(parent).createHolder();
            }
        });
        return listView;
    }

    public static class RoomItemFactory extends HolderTypes.BaseHolder.HolderCreator {

        public RoomItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new PlaceholderHolder(ViewHolderNodateBinding.inflate(inflater, parent, false));
        }

        public static class PlaceholderHolder extends HolderTypes.BaseHolder<Integer, ViewHolderNodateBinding> {

            public PlaceholderHolder(ViewHolderNodateBinding binding) {
                super(binding);
            }

            /**
             * The Integer value is unused; any bound placeholder shows the failed view, and a tap
             * triggers autoRefresh on the owning list so the search runs again.
             */
            @Override
            public void bindItem(Integer item, int position) {
                binding.failedView.show();
                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getRecycler().autoRefresh();
                    }
                });
            }
        }
    }


    public static Context contextOf(SearchView view) {
        return view.context;
    }

    /**
     * User result page that also sends friend applications through a FriendApplyContract presenter
     * obtained from the App with this view attached.
     */
    public static class UserSearchListView extends EasyRecyclerAndHolderView implements FriendApplyContract.View {

        private FriendApplyContract.Presenter presenter;
        /**
         * Set true when a row submits an application; the apply callbacks only react while it is
         * set.
         */
        private boolean loading;

        public UserSearchListView(@NonNull Context context) {
            super(context);
            setSmartRefreshEnabled(true);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            presenter = (FriendApplyContract.Presenter) ((App) (getBaseActivity().getApplication())).getModelWithInit(
                    FriendApplyPresenter.class, this);

            setHolderFactory(new HolderTypes.HolderFactory() {
                @Override
                public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                    return new UserItemFactory(parent).createHolder();
                }
            });

            // Registers the same Integer placeholder holder as the room page, so the empty marker
            // added in showUsers renders as a retry view.
            addConvertViewHolder(new HolderTypes.HolderType<Integer>() {
                @Override
                public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {

                    return new RoomItemFactory(parent).createHolder();
                }
            });

        }

        /**
         * Detaches this view from the presenter so the presenter no longer calls back into a view
         * that has left the window.
         */
        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (presenter != null)
                ((BasePresenter) presenter).detachView(this);
        }

        /**
         * On success the dialog is dismissed and the list redrawn, so rows rebind and read the
         * updated friend state.
         */
        @Override
        public void onApplySuccess() {
            if (loading) {
                LoadingDialog.getInstance(getBaseActivity()).dismiss();
                loading = false;
                notifyDataChanged();
            }
        }

        @Override
        public void onApplyFailed(int errcode) {
            if (loading) {
                LoadingDialog.getInstance(getBaseActivity()).dismiss();
                ToastUtils.show(R.string.text_room_op_error);
                notifyDataChanged();
            }
        }

        public class UserItemFactory extends HolderTypes.BaseHolder.HolderCreator {

            public UserItemFactory(ViewGroup parent) {
                super(parent);
            }

            @Override
            public HolderTypes.BaseHolder createHolder() {
                return new UserViewHolder(SearchUserItemBinding.inflate(inflater, parent,
                        false));
            }

            /**
             * Each branch below sets the visibility of tvYourCp, tvCp and tvRecombine, so a
             * recycled row never keeps buttons from a user it showed earlier.
             */
            public class UserViewHolder extends HolderTypes.BaseHolder<UserInfo, SearchUserItemBinding> {

                public UserViewHolder(SearchUserItemBinding binding) {
                    super(binding);
                    binding.tvName.setTextStyle(Typeface.BOLD);
                }

                @Override
                public void bindItem(UserInfo user, int position) {
                    // The custom style is applied only when AppUtils.isEnabled() returns false:
                    // radius 12, the main-color fill and the translucent stroke, with white text.
                    if (!AppUtils.isEnabled()) {
                        GradientBuilder builder = GradientBuilder.newInstance();
                        builder.setRadius(12);
                        builder.setColor(R.color.c_bt_main_color).setSolid();
                        builder.setColor(R.color.c_33000000).setStroke();
                        builder.into(binding.tvCp);
                        binding.tvCp.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                    }
                    binding.ivPic.setAvatar(user.getHeadPic(), user.getUserState(), user.getHeadgearId(),
                            user.getSex(), user.isNewUser());
                    binding.tvName.setNicknameAndLevel(user.getNickName(), user.getNobleLevel());
                    binding.ivSex.setSex(user.getSex());
                    binding.tvUserId.setText("ID:" + user.getSurfing());
                    binding.tvUserInfoExtra.setUserInfoExtra(user);
                    // For the signed-in user the three action buttons are hidden and no click
                    // listener is set.
                    if (user.getUserId() == SessionManager.getInstance().getUser().userId) {
                        binding.tvYourCp.setVisibility(GONE);
                        binding.tvCp.setVisibility(GONE);
                        binding.tvRecombine.setVisibility(GONE);
                    } else {
                        ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // The id is compared again at click time against the current
                                // session user.
                                if (SessionManager.getInstance().getUser().userId == user.getUserId())
                                    return;
                                Router.openUserDetail(UserSearchListView.this.getContext(), user.getUserId(), 1);
                            }
                        });
                        // The FriendManager3 check comes before FriendManager2, so a user matching
                        // both gets the sex label and no button.
                        if (FriendManager3.getInstance().isFriend(user.getUserId())) {
                            binding.tvYourCp.setVisibility(VISIBLE);
                            binding.tvYourCp.setText(PluginLoader.getInstance().getPlugin().getSexLabel(user.getSex()));
                            binding.tvCp.setVisibility(GONE);
                            binding.tvRecombine.setVisibility(GONE);
                        } else if (FriendManager2.getInstance().isFriend(user.getUserId())) {
                            binding.tvYourCp.setVisibility(GONE);
                            binding.tvCp.setVisibility(GONE);
                            binding.tvRecombine.setVisibility(VISIBLE);
                            ClickDebounce.throttleClick(binding.tvRecombine, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    ChatInputPopup popup = new ChatInputPopup(getRecycler().getBaseActivity());
                                    popup.setOnSendListener(new ChatInputPopup.OnSendListener() {
                                        @Override
                                        public void onSend(String text) {
                                            // If the prompt check fails, nothing is sent and
                                            // loading stays false.
                                            if (!MatchPromptManager.getInstance().checkPromptAction(getActivity3(), false)) {
                                                return;
                                            }
                                            LoadingDialog.getInstance(getRecycler().getBaseActivity()).show();
                                            loading = true;
                                            // The popup text is sent as the message; the tvCp path
                                            // below sends an empty string instead.
                                            presenter.submitApply(user.getUserId(), 2, text);
                                        }
                                    });
                                    popup.showAtBottom(binding.tvRecombine);
                                }
                            });
                        } else {
                            binding.tvYourCp.setVisibility(GONE);
                            binding.tvCp.setVisibility(VISIBLE);
                            // A pending application shows the button disabled and selected with
                            // the already-applied text, otherwise enabled with the plugin's text
                            // for the user's sex.
                            if (FriendManager.getInstance().isApplyPending(user.getUserId())) {
                                binding.tvCp.setEnabled(false);
                                binding.tvCp.setSelected(true);
                                binding.tvCp.setText(R.string.already_apply);
                            } else {
                                binding.tvCp.setSelected(false);
                                binding.tvCp.setEnabled(true);
                                binding.tvCp.setText(PluginLoader.getInstance().getPlugin().getApplyText(user.getSex()));
                            }
                            ClickDebounce.throttleClick(binding.tvCp, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    if (!MatchPromptManager.getInstance().checkPromptAction(getActivity3(), false)) {
                                        return;
                                    }
                                    LoadingDialog.getInstance(getRecycler().getBaseActivity()).show();
                                    loading = true;
                                    presenter.submitApply(user.getUserId(), 2, "");
                                }
                            });
                            binding.tvRecombine.setVisibility(GONE);
                        }
                    }
                }
            }

        }

    }

    /**
     * The user page asks its presenter for the next page; the room page asks for the page at the
     * list's current index with the list's page size.
     */
    @Override
    public void onItemClick(@NonNull EasyRecyclerAndHolderView list, RefreshLayout promise) {
        if (list instanceof UserSearchListView) {
            userPresenter.loadMore();
        } else {
            searchPresenter.searchRooms(keyword, list.getIndex(), list.getPageSize());
        }
    }

    /**
     * Restarts from the first page: the user presenter searches the keyword again, and the room
     * presenter is asked for index 0.
     */
    @Override
    public void onItemLongClick(@NonNull EasyRecyclerAndHolderView list, RefreshLayout promise) {
        if (list instanceof UserSearchListView) {
            userPresenter.searchByKeyword(keyword);
        } else {
            searchPresenter.searchRooms(keyword, 0, list.getPageSize());
        }
    }

    @Override
    public void showRoomNames(List<String> name) {

    }

    /**
     * A room search failure only reloads the room pages; the user page is left untouched.
     */
    @Override
    public void showSearchRoomsError(int code) {
        for (EasyRecyclerAndHolderView view : views) {
            if (view instanceof UserSearchListView)
                continue;
            view.reload();
        }
    }

    @Override
    public void showHotSearchError(int code) {

    }

    @Override
    public void showAudioRooms(List<RoomListRespBean.CylaRaInfo> rooms) {

    }

    @Override
    public void showRecommendRoomsError(int code) {

    }

    @Override
    public void showRoom(RoomListRespBean rooms) {
        for (EasyRecyclerAndHolderView view : views) {
            if (view instanceof UserSearchListView)
                continue;

            // The total is capped at 200 before trimming, so a later page never fills the room
            // list past 200 entries.
            if (rooms.total > 200) {
                rooms.total = 200;
            }

            PageBean pageBean = new PageBean();
            pageBean.setIndex(rooms.index);
            pageBean.setTotal(rooms.total);

            if (rooms.index > 0) {
                List alist = view.getList();
                // Trims a later page to fit the cap. Example: total 200, 180 rooms already listed,
                // 30 arriving; 210 exceeds 200, so currentIndex = 20 and only the first 20 are
                // kept.
                if ((rooms.list.size() + alist.size()) > rooms.total) {
                    int currentIndex = rooms.total - view.getList().size();
                    List<RoomListRespBean.CylaRaInfo> srcList = new ArrayList<>(rooms.list);
                    rooms.list = srcList.subList(0, currentIndex);
                }
            }
                pageBean.setList(rooms.list);
                view.onPageLoaded(pageBean);
                // Only a first page that came back empty gets the Integer placeholder, which
                // renders as the retry view.
                if (rooms.index == 0 && (rooms.list != null && rooms.list.size() == 0)) {
                    view.addItem(1);
                    view.notifyDataChanged();
                }
        }
    }

    /**
     * Replaces the user page's data, using the Integer 1 placeholder when the list is empty, so
     * the page always has at least one row.
     */
    @Override
    public void showUsers(List<UserInfo> users, boolean hasMore) {
        for (EasyRecyclerAndHolderView view : views) {
            if (view instanceof UserSearchListView) {
                List sources = new ArrayList();
                sources.addAll(users);
                if (sources.size() == 0)
                    sources.add(1);
                view.setNewData(sources);
                view.reload();
                // hasMore is passed inverted to setEnableLoadMore: false when more pages exist, true when none
                // do.
                if (hasMore) {
                    view.getSmartRefreshLayout().setEnableLoadMore(false);
                } else
                    view.getSmartRefreshLayout().setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void appendUsers(List<UserInfo> users, boolean hasMore) {
        for (EasyRecyclerAndHolderView view : views) {
            if (view instanceof UserSearchListView) {
                // 最多保留200人
                if ((view.getList().size() + users.size()) > 200) {
                    // Keeps at most 200 users. Example: 190 listed and 30 arriving gives 220, so
                    // currentIndex = 10; the first 10 are added and load-more is turned off.
                    int currentIndex = 200 - view.getList().size();
                    List<UserInfo> srcList = new ArrayList<>(users);
                    view.addAll(srcList.subList(0, currentIndex));
                    // 关闭上拉功能
                    view.setEnableLoadMore(false);
                } else {
                    view.addAll(users);
                }
                // hasMore maps the same way as in showUsers, but here it only turns load-more off
                // and never turns it back on.
                if (hasMore) {
                    view.getSmartRefreshLayout().setEnableLoadMore(false);
                }
                view.notifyDataChanged();
                view.reload();
            }
        }
    }

    @Override
    public void reloadUserViews() {
        for (EasyRecyclerAndHolderView view : views) {
            if (view instanceof UserSearchListView)
                view.reload();
        }
    }

    @Override
    public void reloadUsersAfterChange() {
        for (EasyRecyclerAndHolderView view : views) {
            if (view instanceof UserSearchListView) {
                view.reload();
            }
        }
    }

    /**
     * Runs on the main thread and redraws only the room pages so they pick up the updated data;
     * the user page is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentEventCache.UpdateEvent event) {
        for (EasyRecyclerAndHolderView view : views) {
            if (view instanceof UserSearchListView)
                continue;
            view.notifyDataChanged();
        }
    }

    /**
     * The screen's teardown name for unregister().
     */
    public void destroy() {
        unregister();
    }

    /**
     * Safe to call alongside the detach overrides, since each of them unregisters too.
     */
    public void unregister() {
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    @Override
    public void detachAllViewsFromParent() {
        super.detachAllViewsFromParent();
        EventBusUtils.unregister(this);
    }

    public void setCurrentItem(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * The keyword is stored before the loop because autoRefresh on each page leads to the
     * callbacks that read it.
     */
    public void search(String key) {
        setVisibility(View.VISIBLE);
        keyword = key;
        for (EasyRecyclerAndHolderView view : views) {
            view.autoRefresh();
        }
        setVisibility(View.VISIBLE);
    }

}
