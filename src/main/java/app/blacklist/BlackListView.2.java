/*
 * Shows a room's ban list as a paged, pull-to-refresh list with a search row on top, and lets the
 * user pick several entries and remove them through the presenter in one request. Presenter
 * results arrive through the RoomListContract.View2 callbacks. The searching flag flips getList
 * between the paged data and a one-entry result list, and an Integer entry stands for the empty
 * placeholder row. selectedIds holds the picked user IDs as strings and is shared by the row
 * holders, the toolbar remove button and the unban flow.
 */
package app.blacklist;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomBlackListActivity;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;
import com.hjq.toast.ToastUtils;

import app.binding.ItemBlackListBinding;
import app.binding.TopBlackListSearchBinding;
import app.binding.ViewHolderNodateBinding;
import app.chat.message.UserOperateMessage;
import app.contract.RoomListContract;
import app.gift.LantaRenManager;
import app.holder.HolderTypes.BaseHolder;
import app.holder.HolderTypes.BaseHolder.HolderCreator;
import app.holder.HolderTypes.HolderFactory;
import app.holder.HolderTypes.HolderType;
import app.holder.HolderTypes.ItemListener;
import app.network.AppConfig;
import app.presenter3.RoomUserListPresenter2;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.KeyboardUtils;
import app.util2.Router;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 房间屏蔽名单列表页面 — 支持搜索和批量移除。
 *
 * <p>使用 EasyRecyclerAndHolderView 机制，通过 Presenter 加载数据，</p>
 * 支持下拉刷新、上拉加载、按ID搜索、多选移除操作。<br>
 * 同时实现 {@link RoomBlackListActivity.ToolBarBinder} 以在标题栏显示"移除"按钮。
 *
 * @see RoomListContract.View2           Presenter 回调接口
 * @see RoomBlackListActivity.ToolBarBinder 标题栏绑定接口
 */
public class BlackListView extends EasyRecyclerAndHolderView implements RoomListContract.View2, RoomBlackListActivity.ToolBarBinder, Consumer<View> {



    // ── 字段 ──
    /** 选中的用户ID列表 */
    public List<String> selectedIds = new ArrayList<>();
    /** Presenter 委托 */
    private RoomListContract.Presenter presenter;
    /** 搜索 Holder 引用 */
    public SearchInputFactory.SearchInputHolder searchHolder;
    /** 是否处于搜索模式 */
    private boolean searching;
    /** 搜索结果列表 */
    private ArrayList searchResults = new ArrayList<>();
    /** 标题栏引用 */
    private BaseToolBar toolBar;


    /**
     * Fills the parent and turns on SmartRefresh; holders, presenter and the first load are set up
     * later in onFirstAttach.
     */
    public BlackListView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setSmartRefreshEnabled(true);
    }

    /**
     * 分页列表回调 — 更新列表数据。
     */
    @Override
    public void showUserBanList(PageBean<UserInfoRespBean> pageBean) {
        // If a search is active, getList returns the search results here, so the placeholder check
        // follows the list currently shown.
        onPageLoaded(pageBean);
        finishLoading();
        if (getList().size() == 0) {
            // An empty list gets a single Integer entry, which BlackListHeaderHolder binds as the
            // empty-state row.
            List list = new ArrayList();
            list.add(1);
            setNewData(list);
        }
    }

    @Override
    public void onUserBanSearchError(int code) {
        // A failed search still switches to search mode, showing only the placeholder row; tapping
        // that row runs the search again.
        clearSelection();
        LoadingDialog.hideLoading(getBaseActivity());
        searchResults.clear();
        searchResults.add(1);
        getSmartRefreshLayout().B(false);
        getSmartRefreshLayout().l0(false);
        searching = true;
        notifyDataChanged();
    }

    @Override
    public void showUserInfo(UserInfoRespBean userInfoRespBean) {
        // Selections from the full list are dropped first, so the remove button cannot submit IDs
        // that are no longer on screen; the found user becomes the only row.
        clearSelection();
        LoadingDialog.hideLoading(getBaseActivity());
        searchResults.clear();
        searchResults.add(userInfoRespBean);
        getSmartRefreshLayout().B(false);
        getSmartRefreshLayout().l0(false);
        // Set before notifyDataChanged so the redraw reads searchResults through getList.
        searching = true;
        notifyDataChanged();
    }

    @Override
    public void onUserBanListError() {
        // Ends loading and shows the placeholder only if nothing is loaded, so pages loaded
        // earlier stay visible after a later failure.
        finishLoading();
        if (getList().size() == 0) {
            List list = new ArrayList();
            list.add(1);
            setNewData(list);
        }
    }

    /**
     * 加载结束 — 从列表中移除选中的用户，刷新列表，发送操作消息。
     *
     * <p>执行流程：</p>
     * <ol>
     *   <li>遍历列表，移除 selectedIds 中对应的用户</li>
     *   <li>如果列表为空，显示占位提示</li>
     *   <li>清空搜索框，更新"移除"按钮状态</li>
     *   <li>发送 operateType=2 的 UserOperateMessage</li>
     * </ol>
     */
    @Override
    public void onUnbanMessageSuccess() {
        // Search mode is left first so the loop below walks the full list, not the search result.
        searching = false;
        searchResults.clear();
        Iterator iterator = getList().iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            if (o instanceof UserInfoRespBean) {
                UserInfoRespBean next = (UserInfoRespBean) o;
                // IDs are compared as strings: with selectedIds ["12","34"] and rows 12, 34, 56,
                // rows 12 and 34 are removed and selectedIds ends empty; a picked ID not found in
                // the list stays selected.
                if (selectedIds.contains("" + next.getUserId())) {
                    iterator.remove();
                    selectedIds.remove("" + next.getUserId());
                }
            }

        }
        // Removing every row leaves the list empty, so the placeholder entry is added.
        if (getList().size() == 0) {
            List list = new ArrayList();
            list.add(1);
            setNewData(list);
        }
        // Reuses the clear icon's handler to empty the search box, leave search mode, clear the
        // selection and redraw, so the view returns to the trimmed full list.
        searchHolder.binding.ivClear.performClick();
        LoadingDialog.getInstance(getBaseActivity()).dismiss();
        // After removal selectedIds holds only IDs that were not found in the list, so the button
        // stays enabled only in that case.
        if (toolBar != null)
            toolBar.setMenuEnable(selectedIds.size() > 0);
        ToastUtils.show("移除禁言黑名单成功");
        UserOperateMessage userOperateMessage = new UserOperateMessage("");
        userOperateMessage.operateType = 2;
        EventBus.getDefault().post(userOperateMessage);
    }

    @Override
    public void onBanMessageError() {

    }

    @Override
    public void onBanMessageSuccess() {

    }

    @Override
    public void onUnbanMessageError() {
        // The selection is left as it is, so pressing remove again resends the same IDs.
        if (getList().size() == 0) {
            List list = new ArrayList();
            list.add(1);
            setNewData(list);
        }
        LoadingDialog.hideLoading(getBaseActivity());
    }

    /** 获取列表 — 搜索中返回搜索结果，否则返回原始数据。 */
    @Override
    public List getList() {
        // The size checks in this class go through this override, so the searching flag alone
        // decides which list they test.
        if (searching)
            return searchResults;
        return super.getList();
    }

    /** 清除选中状态并禁用"移除"工具栏按钮。 */
    public void clearSelection() {
        // Does nothing until refresh has supplied a toolbar; before that, selectedIds is not
        // cleared either.
        if (toolBar != null) {
            selectedIds.clear();
            toolBar.setMenuEnable(selectedIds.size() > 0);
        }
    }

    /** 标题栏刷新回调 — 设置"移除"菜单文本和点击监听。 */
    @Override
    public void refresh(BaseToolBar toolbar) {
        // Kept so later selection changes can enable or disable the menu; the button starts
        // enabled only if something is already picked.
        this.toolBar = toolbar;
        toolbar.setMenuEnable(selectedIds.size() > 0);
        toolbar.setMenuText("移除", this);
    }

    /**
     * 点击"移除"按钮回调 — 拼接选中用户ID，调用 Presenter 执行移除。
     *
     * <p>将 selectedIds 列表拼接成逗号分隔的字符串，发送到 unbanMessageWithText</p>
     *
     * @param view 被点击的视图
     */
    @Override
    public void accept(View view) throws Exception {
        // Joins the IDs with a comma after each one but the last: ["12","34","56"] gives
        // "12,34,56", one ID gives "12", and none gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedIds.size(); i++) {
            stringBuilder.append(selectedIds.get(i));
            if (selectedIds.size() - 1 > i && selectedIds.size() > 1)
                stringBuilder.append(",");
        }
        presenter.unbanMessageWithText(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), stringBuilder.toString());
        // The loading dialog is closed in onUnbanMessageSuccess or onUnbanMessageError.
        LoadingDialog.showLoading(getBaseActivity());
    }

    /**
     * 初始化 HolderFactory、Presenter、刷新加载监听。
     */
    @Override
    public void onFirstAttach() {
        super.onFirstAttach();
        // Non-fallback types get a ban-list member row; the fallback type gets the search row.
        setHolderFactory(new HolderFactory() {

            @Override
            public BaseHolder createFallbackHolder(int type, ViewGroup parent) {
                // 搜索栏 Holder，保存引用以便后续触发搜索和清空
                searchHolder = (SearchInputFactory.SearchInputHolder) new SearchInputFactory(parent).createHolder();
                // Kept so the placeholder row and onUnbanMessageSuccess can reach the search box.
                return searchHolder;
            }

            @Override
            public BaseHolder createHolder(int type, ViewGroup parent) {
                return new BlackListMemberFactory(parent).createHolder();
            }
        });
        // 列表为空时的占位 Holder
        addConvertViewHolder(new HolderType<Integer>() {
            @Override
            public BaseHolder createHolder(int type, ViewGroup parent) {
                return new BlackListHeaderFactory(parent).createHolder();
            }
        });

        // Page size 20 is passed to every loadUserBanList call below.
        setPageSize(20);
        setOnRefreshListener(new ItemListener() {
            @Override
            public void onItemClick(@NonNull EasyRecyclerAndHolderView holderView, RefreshLayout itemData) {
                // Requests the page at getIndex(), while the other path below always restarts from
                // index 0.
                presenter.loadUserBanList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), getIndex(), getPageSize());

            }

            @Override
            public void onItemLongClick(@NonNull EasyRecyclerAndHolderView holderView, RefreshLayout itemData) {
                presenter.loadUserBanList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), 0, getPageSize());

            }
        });
        // Created before autoRefresh, since the listeners above call presenter and would fail if
        // it were still null.
        presenter = new RoomUserListPresenter2(this);
        autoRefresh();
        setTopTagData("");

    }

    /**
     * 搜索 Holder 工厂 — 创建搜索输入框 Holder。
     */
    public class SearchInputFactory extends HolderCreator {

        public SearchInputFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseHolder createHolder() {
            // Inflates the search bar layout with the inflater and parent held by HolderCreator.
            return new SearchInputHolder(TopBlackListSearchBinding.inflate(inflater, parent, false));
        }

        /**
         * 搜索输入框 Holder — 监听 EditText 输入和清除按钮。
         *
         * <p>输入时清空按钮自动显示/隐藏。搜索时隐藏键盘并调用 Presenter。</p>
         */
        public class SearchInputHolder extends BaseHolder<Object, TopBlackListSearchBinding> {
            public SearchInputHolder(TopBlackListSearchBinding binding) {
                super(binding);
            }

            /** 执行搜索 — 隐藏键盘，按输入的ID调用 Presenter 搜索。 */
            private void performSearch() {
                //隐藏键盘
                KeyboardUtils.hideKeyboard(binding.etSearchContent);
                //判断搜索内容是否为空
                if (TextUtils.isEmpty(binding.etSearchContent.getText())) {
                    ToastUtils.show(R.string.please_input_search_content);
                    return;
                }
                //判断搜索内容是否全是空格
                String searchKey = binding.etSearchContent.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    // A whitespace-only entry is wiped from the box before the toast.
                    binding.etSearchContent.setText("");
                    ToastUtils.show(R.string.please_input_search_content);
                    return;
                }
                // The search key must be a plain integer ID; any other text is rejected here.
                int searchId;
                try {
                    // Text such as "12a", or a number past Integer.MAX_VALUE such as "3000000000",
                    // throws here and is rejected the same way as empty input.
                    searchId = Integer.parseInt(searchKey);
                } catch (NumberFormatException e) {
                    ToastUtils.show(R.string.please_input_search_content);
                    return;
                }
                // The dialog is hidden by showUserInfo or onUserBanSearchError once the presenter
                // answers.
                LoadingDialog.getInstance(getActivity3()).show();
                presenter.searchUserBanList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), searchId);
            }

            @Override
            public void bindItem2(Object o, int position) {
                binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the keyboard's search action triggers a search; other actions
                        // return false and get default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            performSearch();
                            return true;
                        } else
                            return false;
                    }
                });
                binding.etSearchContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Emptying the box by hand has the same effect as tapping clear and
                        // returns to the full list; any text shows the clear icon.
                        if (TextUtils.isEmpty(s.toString())) {
                            binding.ivClear.performClick();
                            binding.ivClear.setVisibility(View.GONE);
                        } else binding.ivClear.setVisibility(View.VISIBLE);

                    }
                });
                ClickDebounce.throttleClick(binding.ivClear, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        binding.etSearchContent.setText("");
                        // This turns refresh and load-more back on after showUserInfo or
                        // onUserBanSearchError turned them off.
                        getSmartRefreshLayout().B(true);
                        getSmartRefreshLayout().l0(true);
                        // Leaving search mode makes getList return the paged list again before the
                        // redraw.
                        searching = false;
                        clearSelection();
                        notifyDataChanged();


                    }
                });

            }
        }
    }

    /**
     * 黑名单成员列表项工厂 — 创建单个人员的 Holder。
     */
    public class BlackListMemberFactory extends HolderCreator {


        public BlackListMemberFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseHolder createHolder() {
            return new BlackListMemberHolder(ItemBlackListBinding.inflate(inflater, parent, false));
        }

        /**
         * 黑名单成员 Holder — 显示人员信息和选中状态。
         *
         * <p>点击切换 selectedIds（选中/取消），通知工具栏按钮更新。</p>
         */
        public class BlackListMemberHolder extends BaseHolder<UserInfoRespBean, ItemBlackListBinding> {
            public BlackListMemberHolder(ItemBlackListBinding binding) {
                super(binding);
            }

            @Override
            public void bindItem2(UserInfoRespBean item, int position) {
                // The bean is converted once per bind; the click handlers below capture this
                // userInfo.
                UserInfo userInfo = item.toUserInfo();
                binding.nameText.setText(userInfo.getNickName());
                ImageLoader2.loadImage(binding.avatarImage, AppConfig.toFullImageUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
                ClickDebounce.throttleClick(binding.avatarImage, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Tapping the avatar opens that user's profile; the row-wide toggle is a
                        // separate listener on itemView.
                        Router.openUserDetail(getActivity3(), userInfo.getUserId(), 7);
                    }
                });
                binding.surfingText.setText(String.format(AppUtils.getStringRes(R.string.id_d),userInfo.getSurfing()));
                // The remove marker is selected exactly when this user's ID string is in
                // selectedIds.
                binding.removeText.setSelected(selectedIds.contains("" + userInfo.getUserId()));


                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Tapping toggles the ID: a first tap on user 56 adds "56", a second tap
                        // removes it.
                        if (selectedIds.contains("" + userInfo.getUserId()))
                            selectedIds.remove("" + userInfo.getUserId());
                        else
                            selectedIds.add("" + userInfo.getUserId());
                        // Redraws all rows so the remove markers match selectedIds, then enables
                        // the toolbar button only while at least one ID is picked.
                        getRecycler().notifyDataChanged();
                        if (toolBar != null) {
                            toolBar.setMenuEnable(selectedIds.size() > 0);
                        }
                    }
                });

            }
        }
    }


    /**
     * 空状态占位 Holder 工厂 — 点击时重新搜索或重新加载。
     */
    public class BlackListHeaderFactory extends HolderCreator {

        public BlackListHeaderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseHolder createHolder() {
            return new BlackListHeaderHolder(ViewHolderNodateBinding.inflate(inflater, parent, false));
        }


        public class BlackListHeaderHolder extends BaseHolder<Integer, ViewHolderNodateBinding> {
            public BlackListHeaderHolder(ViewHolderNodateBinding binding) {
                super(binding);
            }

            @Override
            public void bindItem2(Integer item, int position) {
                // The same empty view serves both an empty ban list and a search with no result.
                binding.failedView.showEmpty();
                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception  {
                        // In search mode a tap repeats the search with the box's current text;
                        // otherwise it reloads the list.
                        if (searching) {
                            if (searchHolder != null)
                                searchHolder.performSearch();
                        } else
                            getRecycler().autoRefresh();

                    }
                });
            }
        }
    }

}
