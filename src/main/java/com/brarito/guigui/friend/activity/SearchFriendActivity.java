/*
 * Searches users by keyword and shows the matches in a paged pull-to-refresh list. What tapping a
 * match does depends on the launch extras: with no goods info it opens a chat, with the relation
 * flag it sends a relation invitation, and otherwise it opens a gift dialog. A search request
 * starts when searchFriends triggers autoRefresh, whose listener asks the presenter for the first
 * page. onSearchResult and onSearchFailed then update the adapter and pageOffset, and load-more
 * reads pageOffset to fetch the next page. Relation invitations go through relationPresenter, and
 * the outcome returns through showExchangeResult or showExchangeError.
 */
package com.brarito.guigui.friend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.BaseViewHolder2;
import app.api.LantaRenApi;
import contract.SearchFriendContract;
import app.binding.SearchFriendBinding;
import app.binding.SearchUserResultBinding;
import app.ui.dialog.ContractRelationDialog;
import app.gift2.ExchangeContracts;
import app.friends.presenter.SearchFriendPresenter;
import app.dialog4.SendGoodToSearchDialog;
import app.ui.dialog2.LoadingDialog;
import app.gift.FriendManager3;
import app.gift.OutfitManager;
import app.gift.PackageManager2;
import app.gift.UserRelationManager;
import app.gift.UserRemarkManager;
import presenter.GoodsNumPresenter2;
import app.chat2.StaticResourceManager;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.JsonUtils;
import app.util2.KeyboardUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.friend.bean.SearchFriendBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.shop.bean.SendGoodInfoNew;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.RelationCodeError;
import com.hjq.toast.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class SearchFriendActivity
        extends BaseActivity<SearchFriendBinding>
        implements Consumer<View>, SearchFriendContract.View, ExchangeContracts.ExchangeView {

    public static final short REQUEST_CODE_SEARCH = 1002;

    public static final short REQUEST_CODE_RELATION = 1003;

    /**
     * Extra keys that start writes and initContent reads back, one for the goods being given and
     * one for the relation flag.
     */
    public static final String DATA_GOODS_INFO = "DATA_GOODS_INFO";

    public static final String IS_RELATION = "isRelation";

    /**
     * Sent as the page size with every search request and used as the step by which pageOffset
     * advances between pages.
     */
    private static final int PAGE_SIZE = 30;
    private static final int REQUEST_LIMIT = 100;

    /**
     * Offset of the next page to request. The refresh listener, an empty result and a failure all
     * reset it to 0, and onSearchResult treats 0 as a sign that the first page is being loaded.
     */
    private int pageOffset;
    private String keyword;
    private List<SearchFriendBean.ListBean> searchResults;

    private SearchFriendContract.Presenter searchPresenter;
    private GoodsNumPresenter2 relationPresenter;

    /**
     * Null when the screen was opened without goods, in which case tapping a result opens a chat
     * instead of giving or inviting.
     */
    private SendGoodInfoNew goodsInfo;
    /**
     * Created on the first gift tap and reused for later taps.
     */
    private SendGoodToSearchDialog giveGoodsDialog;
    private ContractRelationDialog relationDialog;

    private boolean isRelation;
    private SearchResultAdapter adapter;

    /**
     * A single response can answer either a pull-to-refresh or a load-more, so both indicators are
     * stopped.
     */
    private void stopRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    // Maps the error codes of a relation request to a user message.
    private void handleRelationError(ApiException exception, int goodsId) {
        // The contract type is looked up from the goods id only to name the relation in the
        // messages below; a type with no label gives an empty name.
        int contractType = StaticResourceManager.getInstance().getGlobal().getContractTypeByGoodsId(goodsId);
        switch (exception.getCode()) {
            case 130003:
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), getRelationTypeName(contractType)));
                break;
            case 130004:
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), getRelationTypeName(contractType)));
                break;
            case 130013:
                ToastUtils.show("被申请用户不存在");
                break;
            case 130024:
                ToastUtils.show("关系卡不存在");
                break;
            case 130025:
                // The error payload is turned back into JSON and parsed as RelationCodeError to
                // read the remaining time, which is formatted into the invitation_sent message.
                String remainTime = DateUtils2.formatRemainTime(JsonUtils.fromJson(JsonUtils.toJson(exception.getDataInfo()), RelationCodeError.class).getRemainTime());
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.invitation_sent), remainTime));
                break;
            case 130026:
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_same_relation), getRelationTypeName(contractType)));
                break;
            default:
                // Codes not listed above fall through to the app's generic request error toast.
                AppUtils.showRequestErrorToast(exception.getCode());
                break;
        }
    }

    /**
     * Turns a contract type into its display label. Types other than 1 to 3 return an empty
     * string, so the formatted messages still build.
     */
    private String getRelationTypeName(int relation) {
        switch (relation) {
            case 1:
                return "cp";
            case 2:
                return "基友";
            case 3:
                return "姐妹";
            default:
                return "";
        }
    }

    /**
     * The keyboard is hidden before validation. Input that is empty, or only whitespace, stops
     * with a toast; whitespace-only input is also cleared from the field.
     */
    private void searchFriends() {
        KeyboardUtils.hideKeyboard(binding.searchInput);
        if (TextUtils.isEmpty(binding.searchInput.getText())) {
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }
        String searchText = binding.searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) {
            binding.searchInput.setText("");
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }
        keyword = searchText;
        binding.failedView.hide();
        // autoRefresh fires the refresh listener set in initContent, which sends the first-page
        // request; nothing is fetched here directly.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * goodsInfo may be null. The relation flag only matters when goods info is given, where it
     * chooses an invitation over a gift.
     */
    public static void start(Context context, SendGoodInfoNew goodsInfo, boolean relation) {
        Intent intent = new Intent(context, SearchFriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DATA_GOODS_INFO, goodsInfo);
        bundle.putBoolean(IS_RELATION, relation);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // With no intent extras, goodsInfo stays null and isRelation stays false, so tapping a
        // result opens a chat.
        if (getIntent() != null) {
            goodsInfo = getIntent().getParcelableExtra(DATA_GOODS_INFO);
            isRelation = getIntent().getBooleanExtra(IS_RELATION, false);
        }
        // Both presenters must exist before any listener below can fire, because the listeners
        // call them.
        searchPresenter = new SearchFriendPresenter(this);
        relationPresenter = new GoodsNumPresenter2(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                String searchText = binding.searchInput.getText().toString().trim();
                // The assignment inside the argument list resets pageOffset to 0 and passes 0, so
                // a refresh always restarts at the first page. The search text is read again from
                // the input field here.
                searchPresenter.searchUsers(searchText, 0, "", 0, 100, pageOffset = 0, PAGE_SIZE);

            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                String searchText = binding.searchInput.getText().toString().trim();
                // Sends the offset that onSearchResult advanced after the previous page.
                searchPresenter.searchUsers(searchText, 0, "", 0, 100, pageOffset, PAGE_SIZE);

            }
        });
        binding.resultRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.resultRecycler.setAdapter(adapter = new SearchResultAdapter());
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key. Returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchFriends();
                    return true;
                }
                return false;
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.clearIcon.setVisibility(View.GONE);
                } else {
                    binding.clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        // Throttled clicks on these three icons are delivered to accept(View), which switches on
        // the view id.
        ClickDebounce.throttleClick(binding.backIcon, this);
        ClickDebounce.throttleClick(binding.searchIcon, this);
        ClickDebounce.throttleClick(binding.clearIcon, this);
        binding.failedView.hide();
        binding.searchInput.requestFocus();
    }

    /**
     * A null result or a zero total clears the list, shows the empty view and turns off load-more.
     * When pageOffset is 0, the old results are cleared before this page is appended. Example with
     * a total of 45: the first page sees 45 > 0 + 30, so pageOffset becomes 30 and load-more stays
     * on. The next page sees 45 <= 30 + 30, so pageOffset is set to that page's list size (15) and
     * load-more reports no more data. With a total of 20, the first page already sees 20 <= 30 and
     * ends paging.
     */
    @Override
    public void onSearchResult(SearchFriendBean result) {
        stopRefreshing();
        if (result == null || result.getTotal() == 0) {
            pageOffset = 0;
            adapter.clearResults();
            binding.failedView.showEmpty();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (pageOffset == 0) {
            adapter.clearResults();
        }
        binding.failedView.hide();
        if (result.getTotal() <= pageOffset + PAGE_SIZE) {
            if (result.getList() != null) pageOffset = result.getList().size();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            pageOffset += PAGE_SIZE;
            binding.refreshLayout.setEnableLoadMore(true);
        }
        adapter.addResults(result.getList());
    }

    @Override
    public void onSearchFailed(int code) {
        // A failure drops all listed results and resets paging, so the next load-more restarts
        // from the beginning.
        stopRefreshing();
        pageOffset = 0;
        adapter.clearResults();
        binding.failedView.showFailed();
    }

    @Override
    public SearchFriendBinding createBinding() {
        return SearchFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showExchangeError(final ApiException throwable, final int goodsId) {
        // Closes the loading dialog that the item click handler opened before sending the exchange
        // request.
        LoadingDialog.getInstance(SearchFriendActivity.this).dismiss();
        handleRelationError(throwable, goodsId);
    }

    @Override
    public void showExchangeResult(GoodsNumInfoBean result) {
        LoadingDialog.getInstance(SearchFriendActivity.this).dismiss();
        // For goods type 113, the returned count is written to both OutfitManager and
        // PackageManager2 before the screen closes.
        if (result.getGoodsType() == 113) {
            OutfitManager.getInstance().setGoodsNum(result.getGoodsId(), result.getGoodsNum());
            PackageManager2.getInstance().updatePackage(result.getGoodsId(), result.getGoodsNum());
        }
        ToastUtils.show("关系邀请发送成功");
        finish();
    }

    public class SearchResultViewHolder extends BaseViewHolder2<SearchFriendBean.ListBean, SearchUserResultBinding> {

        public SearchResultViewHolder(SearchUserResultBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(final SearchFriendBean.ListBean item, int pos) {
            // Each row shows the avatar and the ID. cpText is visible only when FriendManager3
            // reports the user as a friend.
            binding.picView.setAvatar(item.getHeadPic(), item.getUserState(), item.getHeadgearId(), item.isNewUser());
            binding.idText.setText("ID:" + item.getSurfing());
            if (FriendManager3.getInstance().isFriend(item.getUserId())) {
                binding.cpText.setVisibility(View.VISIBLE);
            } else {
                binding.cpText.setVisibility(View.GONE);
            }
            // A locally stored remark, if any, is shown instead of the server nickname.
            String nickname = UserRemarkManager.getInstance().getRemark(String.valueOf(item.getUserId()));
            if (TextUtils.isEmpty(nickname)) {
                binding.nameText.setText(item.getNickName());
            } else {
                binding.nameText.setText(nickname);
            }
            binding.sexIcon.setSex(item.getSex());

            // Users who hide their online state get fixed text instead of a last-active time.
            if (item.isOnlineHidden()) {
                binding.activeTime.setText("隐身中");
            } else {
                String timeText = DateUtils2.formatLastActiveTime(item.getLastActiveTime());
                binding.activeTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), timeText));
            }
            // The click handler is registered again on every bind, so it always acts on the item
            // currently bound to this row.
            ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    if (goodsInfo == null) {
                        ChatActivity.launch(SearchFriendActivity.this, String.valueOf(item.getUserId()));
                    } else {
                        // If the user already has a contract of a different type than the one tied
                        // to this goods id, the request is sent only after the user confirms in
                        // ContractRelationDialog. If there is no contract, or it is of the same
                        // type, the request is sent at once.
                        if (isRelation) {
                            UserContractInfoBean contract = UserRelationManager.getInstance().getContractByUserId(item.getUserId());
                            int contractType = StaticResourceManager.getInstance().getGlobal().getContractTypeByGoodsId(goodsInfo.getSendGoodsId());
                            if (contract != null && contract.getContractType() != contractType) {
                                relationDialog = new ContractRelationDialog(SearchFriendActivity.this);
                                relationDialog.show();
                                relationDialog.bindContract(contract);
                                relationDialog.setListener(new ContractRelationDialog.OnContractListener() {
                                    @Override
                                    public void onConfirm() {
                                        LoadingDialog.getInstance(SearchFriendActivity.this).show();
                                        relationPresenter.onExchangeRequest(String.valueOf(item.getUserId()),
                                                goodsInfo.getSendGoodsId(),
                                                1,
                                                2,
                                                1,
                                                LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                                        relationDialog.dismiss();
                                    }
                                });
                            } else {
                                LoadingDialog.getInstance(SearchFriendActivity.this).show();
                                relationPresenter.onExchangeRequest(String.valueOf(item.getUserId()),
                                        goodsInfo.getSendGoodsId(),
                                        1,
                                        2,
                                        1,
                                        LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                            }
                        } else {
                            // The dialog and its success listener are created only once. Success
                            // shows a toast and closes this screen.
                            if (giveGoodsDialog == null) {
                                giveGoodsDialog = new SendGoodToSearchDialog(SearchFriendActivity.this);
                                giveGoodsDialog.setListener(new SendGoodToSearchDialog.SearchSelectListener() {
                                    @Override
                                    public void onSearchSelected(SearchFriendBean.ListBean user) {
                                        ToastUtils.show(getString(R.string.give_success));
                                        finish();
                                    }
                                });
                            }
                            // The dialog is rebound to the tapped user and goods before each show,
                            // because the same instance is reused.
                            giveGoodsDialog.bindSendGoods(item, goodsInfo);
                            giveGoodsDialog.show();
                        }
                    }
                }
            });
        }
    }

    public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {

        /**
         * Stays null until the first addResults call, and every method below checks for that.
         */
        private List<SearchFriendBean.ListBean> items;

        /**
         * Appends to the list rather than replacing it; onSearchResult clears first when a new
         * search starts. A null list adds nothing but still refreshes the view.
         */
        public void addResults(List<SearchFriendBean.ListBean> results) {
            if (items == null) items = new ArrayList<>();
            if (results != null) items.addAll(results);
            notifyDataSetChanged();
        }

        /**
         * Does nothing if no results have ever been added.
         */
        public void clearResults() {
            if (items == null) return;
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
            holder.bindItem(items.get(position), position);
        }

        @NonNull
        @Override
        public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SearchUserResultBinding binding = SearchUserResultBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new SearchResultViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            if (items == null) return 0;
            return items.size();
        }
    }

    /**
     * Handles the throttled clicks set up in initContent by matching the view id: back closes the
     * screen, search runs searchFriends, and clear empties the input, which also hides the clear
     * icon through the text watcher.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                searchFriends();
                break;
            case R.id.iv_clear:
                binding.searchInput.setText("");
                break;
            default:
                break;
        }
    }
}
