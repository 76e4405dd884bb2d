/*
 * Shows the current room's blacklisted users in a paged, pull-to-refresh list, with search by
 * numeric id, row selection and removal of the selected users. Loading, search and removal go
 * through UserListPresenter2 with the room id and type from LantaRenManager, and its callbacks
 * rebuild the list. The searching flag makes getList return searchResults instead of the paged
 * list and keeps refresh and load-more off. selectedUserIds is shared by the rows, the toolbar
 * menu and the removal request, and refresh(BaseToolBar) must bind the toolbar for the menu to
 * work. An empty list gets an Integer 1 placeholder that shows the empty view.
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
import app.contract.UserListContract;
import app.gift.LantaRenManager;
import app.holder.HolderTypes;
import app.network.AppConfig;
import app.presenter3.UserListPresenter2;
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
 * As a Consumer<View>, the view itself handles taps on the toolbar menu, which start the removal
 * in accept.
 */
public class BlacklistView extends EasyRecyclerAndHolderView implements UserListContract.View2, RoomBlackListActivity.ToolBarBinder, Consumer<View> {
    private UserListContract.Presenter presenter;
    /**
     * Holds what a search produced: either the one found UserInfoRespBean or the Integer
     * placeholder 1 after a failed search, so it is raw-typed to take both.
     */
    private ArrayList searchResults = new ArrayList();
    /**
     * Set by showUserInfo and onSearchUserFailed, and cleared by the clear icon and by
     * onUnkickSuccess.
     */
    private boolean searching;
    /**
     * Assigned in createFallbackHolder; the placeholder's retry tap and onUnkickSuccess reach the
     * search box through it.
     */
    public SearchHolderFactory.SearchViewHolder searchHolder;
    /**
     * Ids are kept as decimal strings (userId + "") so they compare with contains and join
     * directly into the removal request.
     */
    public List<String> selectedUserIds = new ArrayList<>();
    /**
     * Stays null until refresh(BaseToolBar) runs; until then clearSelection leaves the selection
     * untouched.
     */
    private BaseToolBar toolBar;

    public BlacklistView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setSmartRefreshEnabled(true);
    }


    @Override
    public void onFirstAttach() {
        super.onFirstAttach();
        setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createFallbackHolder(int viewType, ViewGroup parent) {
                // The holder is kept in a field as well as returned, because code outside the
                // adapter needs its search box.
                searchHolder = (SearchHolderFactory.SearchViewHolder) new SearchHolderFactory(parent).createHolder();
                return searchHolder;
            }

            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new UserHolderFactory(parent).createHolder();
            }
        });
        // Registered for Integer items: the placeholder 1 inserted into an empty list is drawn by
        // ActionHolderFactory as the empty view with a retry tap.
        addConvertViewHolder(new HolderTypes.HolderType<Integer>() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new ActionHolderFactory(parent).createHolder();
            }
        });
        // Twenty rows per page; both refresh callbacks below pass this size to the presenter.
        setPageSize(20);
        // The first callback asks for the page at getIndex() and the second restarts from page 0;
        // both send the room type as text, so type 1 becomes "1".
        setOnRefreshListener(new HolderTypes.ItemListener() {
            @Override
            public void onItemClick(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                presenter.loadUserPage(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", getIndex(), getPageSize());
            }


            @Override
            public void onItemLongClick(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                presenter.loadUserPage(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", 0, getPageSize());
            }
        });
        // The presenter must exist before autoRefresh below, since the refresh it starts calls
        // presenter.loadUserPage.
        presenter = new UserListPresenter2(this);

        setTopTagData("");
        autoRefresh();

    }

    public class SearchHolderFactory extends HolderTypes.BaseHolder.HolderCreator {
        public SearchHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new SearchViewHolder(TopBlackListSearchBinding.inflate(inflater, parent, false));
        }

        public class SearchViewHolder extends HolderTypes.BaseHolder<Object, TopBlackListSearchBinding> {
            public SearchViewHolder(TopBlackListSearchBinding viewBinding) {
                super(viewBinding);
            }

            /**
             * Hides the keyboard, checks the query and starts a search whose answer comes back in
             * showUserInfo or onSearchUserFailed, both of which hide the loading dialog. Example:
             * " 123 " trims to "123" and searches id 123, while "   " passes the first empty
             * check, trims to nothing, is cleared and prompts.
             */
            private void performSearch() {
                KeyboardUtils.hideKeyboard(binding.etSearchContent);
                if (TextUtils.isEmpty(binding.etSearchContent.getText())) {
                    ToastUtils.show(R.string.please_input_search_content);
                } else {
                    String searchTerm = binding.etSearchContent.getText().toString().trim();
                    if (TextUtils.isEmpty(searchTerm)) {
                        binding.etSearchContent.setText("");
                        ToastUtils.show(R.string.please_input_search_content);
                        return;
                    }
                    // The trimmed text goes to Integer.parseInt, so only a whole number in int
                    // range can be searched; any other text shows the prompt again.
                    int searchId;
                    try {
                        searchId = Integer.parseInt(searchTerm);
                    } catch (NumberFormatException e) {
                        ToastUtils.show(R.string.please_input_search_content);
                        return;
                    }
                    LoadingDialog.getInstance(getActivity3()).show();
                    presenter.searchUser(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", searchId);
                }
            }

            @Override
            public void bindData(Object item, int position) {
                // 设置输入法搜索按钮监听
                binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        // 3 是搜索按钮的ID
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            performSearch();
                            return true;
                        }
                        return false;
                    }
                });
                // 监听输入框文本变化
                binding.etSearchContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Emptying the box clicks the clear icon, so deleting the query by hand
                        // also leaves search mode and returns to the paged list.
                        if (TextUtils.isEmpty(s.toString())) {
                            binding.ivClear.performClick();
                            binding.ivClear.setVisibility(View.GONE);
                        } else {
                            binding.ivClear.setVisibility(View.VISIBLE);
                        }
                    }
                });
                ClickDebounce.throttleClick(binding.ivClear, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        binding.etSearchContent.setText("");
                        // Refresh and load-more are turned back on here after showUserInfo and
                        // onSearchUserFailed turned them off.
                        getSmartRefreshLayout().setEnableRefresh(true);
                        getSmartRefreshLayout().setEnableLoadMore(true);
                        // With searching off, getList returns the paged list again; the selection
                        // is dropped so ids chosen among search results are not removed later.
                        searching = false;
                        clearSelection();
                        notifyDataChanged();
                    }
                });
            }
        }
    }

    public class UserHolderFactory extends HolderTypes.BaseHolder.HolderCreator {

        public UserHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new UserViewHolder(ItemBlackListBinding.inflate(inflater, parent, false));
        }

        public class UserViewHolder extends HolderTypes.BaseHolder<UserInfoRespBean, ItemBlackListBinding> {
            public UserViewHolder(ItemBlackListBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(UserInfoRespBean data, int index) {
                // The bean is converted once per bind and the tap handlers below capture this
                // user, so each bind rewires them to the current row.
                UserInfo user = data.toUserInfo();
                binding.nameText.setText(user.getNickName());
                ImageLoader2.loadImage(binding.avatarImage, AppConfig.toFullImageUrl(user.getHeadPic()), R.mipmap.ic_pic_default_oval);
                ClickDebounce.throttleClick(binding.avatarImage, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.openUserDetail(getActivity3(), user.getUserId(), 7);
                    }
                });
                binding.surfingText.setText(String.format(AppUtils.getStringRes(R.string.id_d), user.getSurfing()));
                // The remove marker follows whether this id is in selectedUserIds, so a selection
                // survives rebinding and scrolling.
                binding.removeText.setSelected(selectedUserIds.contains(user.getUserId() + ""));
                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // A tap toggles the row's id and redraws the list so its marker updates;
                        // the menu is enabled while at least one id is selected, e.g. selecting
                        // two rows and deselecting one leaves it enabled.
                        if (selectedUserIds.contains(user.getUserId() + ""))
                            selectedUserIds.remove(user.getUserId() + "");
                        else
                            selectedUserIds.add(user.getUserId() + "");
                        getRecycler().notifyDataChanged();
                        if (toolBar != null) {
                            toolBar.setMenuEnable(selectedUserIds.size() > 0);
                        }
                    }
                });
            }

        }
    }

    public class ActionHolderFactory extends HolderTypes.BaseHolder.HolderCreator {
        public ActionHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new ActionViewHolder(ViewHolderNodateBinding.inflate(inflater, parent, false));
        }

        public class ActionViewHolder extends HolderTypes.BaseHolder<Integer, ViewHolderNodateBinding> {

            public ActionViewHolder(ViewHolderNodateBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(Integer data, int index) {
                // Shows the empty state for the placeholder item; tapping it retries whichever
                // request produced the empty list.
                binding.failedView.showEmpty();
                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // While searching, the tap re-runs the search with the text now in the
                        // box; otherwise it reloads the paged list.
                        if (searching) {
                            searchHolder.performSearch();
                        } else {
                            getRecycler().autoRefresh();
                        }
                    }
                });
            }
        }

    }

    @Override
    public void showUserList(PageBean<UserInfoRespBean> bean) {
        onPageLoaded(bean);
        finishLoading();
        // 列表为空时放入占位项，显示空数据视图
        if (getList().size() == 0) {
            List datas = new ArrayList();
            datas.add(1);
            setNewData(datas);
        }
    }

    @Override
    public void refresh(BaseToolBar toolBar) {
        // Stored so row taps and clearSelection can enable or disable the menu; the menu's tap
        // handler is this view's accept.
        this.toolBar = toolBar;
        toolBar.setMenuEnable(selectedUserIds.size() > 0);
        toolBar.setMenuText("移除", this);
    }

    @Override
    public void showUserInfo(UserInfoRespBean userInfo) {
        // The selection is dropped first so only choices made on the search result can be removed.
        clearSelection();
        LoadingDialog.hideLoading(getBaseActivity());
        searchResults.clear();
        searchResults.add(userInfo);
        // Paging is switched off because the list now holds one search result rather than a page.
        getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        searching = true;
        notifyDataChanged();
    }

    /**
     * Empties the selection and disables the menu, but only once a toolbar is bound; without one
     * the ids stay selected.
     */
    public void clearSelection() {
        if (toolBar != null) {
            selectedUserIds.clear();
            toolBar.setMenuEnable(selectedUserIds.size() > 0);
        }
    }

    @Override
    public void onUnkickError() {
        // A failed removal leaves the rows in place; the placeholder is added only when the list
        // is already empty.
        if (getList().size() == 0) {
            ArrayList datas = new ArrayList();
            datas.add(1);
            setNewData(datas);
        }
        LoadingDialog.hideLoading(getBaseActivity());

    }

    @Override
    public void accept(View view) throws Exception {
        // Joins the selected ids with commas between them: ["12", "7"] gives "12,7", one id gives
        // "12" and no ids give an empty string.
        StringBuilder uids = new StringBuilder();
        for (int i = 0; i < selectedUserIds.size(); ++i) {
            uids.append(selectedUserIds.get(i));
            if (selectedUserIds.size() - 1 > i && selectedUserIds.size() > 1) {
                uids.append(",");
            }
        }
        // The loading dialog shown next is hidden again by onUnkickSuccess or onUnkickError.
        presenter.unkickUsers(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", uids.toString());
        LoadingDialog.showLoading(getBaseActivity());
    }

    @Override
    public void onSearchUserFailed(int code) {
        // The error code is not used; the results hold only the placeholder 1, so the empty view
        // shows and its tap repeats the search.
        clearSelection();
        LoadingDialog.hideLoading(getBaseActivity());
        searchResults.clear();
        searchResults.add(1);
        getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        searching = true;
        notifyDataChanged();
    }

    @Override
    public void onUnkickSuccess() {
        // searching is cleared first so getList below returns the paged list, from which the
        // removed users are deleted in place.
        searching = false;
        searchResults.clear();
        Iterator iterator = getList().iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof UserInfoRespBean) {
                UserInfoRespBean bean = (UserInfoRespBean) item;
                // Each removed row's id also leaves selectedUserIds, so an id with no row in the
                // loaded pages stays selected.
                if (selectedUserIds.contains(bean.getUserId() + "")) {
                    iterator.remove();
                    selectedUserIds.remove(bean.getUserId() + "");
                }
            }
        }
        if (getList().size() == 0) {
            ArrayList datas = new ArrayList();
            datas.add(1);
            setNewData(datas);
        }
        // Clicking the clear icon runs its handler, which empties the box, turns refresh and
        // load-more back on and clears the selection.
        searchHolder.binding.ivClear.performClick();
        LoadingDialog.getInstance(getBaseActivity()).dismiss();
        if (toolBar != null) {
            toolBar.setMenuEnable(selectedUserIds.size() > 0);
        }
        ToastUtils.show("移除禁言黑名单成功");
        // Subscribers on the default EventBus receive a UserOperateMessage with operateType 2
        // after a removal succeeds.
        UserOperateMessage msg = new UserOperateMessage("");
        msg.operateType = 2;
        EventBus.getDefault().post(msg);
    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh or load-more in progress and shows the empty view if nothing has
        // loaded.
        finishLoading();
        if (getList().size() == 0) {
            ArrayList datas = new ArrayList();
            datas.add(1);
            setNewData(datas);
        }
    }

    // 搜索状态下展示搜索结果，否则展示分页列表
    @Override
    public List getList() {
        return this.searching ? searchResults : super.getList();
    }

}
