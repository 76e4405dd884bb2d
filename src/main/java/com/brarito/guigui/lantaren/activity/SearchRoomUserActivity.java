package com.brarito.guigui.lantaren.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRoomInviteMicBinding;
import app.binding.RoomOnlineManagerBinding;
import app.binding.SearchFriendBinding;
import app.blacklist.AdminItemHolder;
import app.blacklist.InviteItemHolder;
import app.blacklist.UserHighlightHolder;
import app.contract.OnlineUserContract;
import app.gift.LantaRenManager;
import app.presenter3.UserListPresenter3;
import app.util2.ClickDebounce;
import app.util2.KeyboardUtils;
import app.util2.PhoneUtils;
import app.lantaren.event.LogoutEvent;
import app.lantaren.event.UserLeaveEvent;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class SearchRoomUserActivity extends BaseActivity<SearchFriendBinding> implements Consumer<View>, OnlineUserContract.View2 {
    /**
     * Non-zero, so it cannot be confused with the 0 that getShort returns when the extra is
     * absent.
     */
    public static final short TYPE_INVITE = 0x3EA;
    public static final short TYPE_ADD = TYPE_INVITE + 1; // 1003，添加房间管理
    /**
     * Extras key under which the caller puts the page type as a short.
     */
    public static final String PAGE_TYPE_KEY = "PAGE_TYPE";

    private UserListAdapter userAdapter;
    private OnlineUserContract.Presenter userPresenter;
    /**
     * Null until a search finds matches; the adapter treats null as zero rows.
     */
    private List<UserInfo> foundUsers;
    /**
     * Trimmed text of the last search that got past the empty-input checks, used to highlight
     * matches in each row.
     */
    private String keyword;
    private short pageType;

    @Override
    public SearchFriendBinding createBinding() {
        return SearchFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Without extras the page type cannot be known, so the screen closes immediately.
        Bundle extras = lifecycleHelper.getExtras();
        if (extras == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }

        // A missing key yields 0, which the next check rejects.
        pageType = extras.getShort(PAGE_TYPE_KEY);
        if (pageType == 0) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }

        // The presenter is fetched from the application and cast to the contract; its online user
        // list is the only source searchUsers filters.
        userPresenter = (OnlineUserContract.Presenter) ((App) getApplication()).getModelWithInit(UserListPresenter3.class, this);
        binding.resultRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        userAdapter = new UserListAdapter();
        binding.resultRecycler.setAdapter(userAdapter);
        binding.searchInput.setHint("输入用户昵称或者ID进行搜索");
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null for plain IME actions, hence the null check; && binds tighter
                // than ||, so Enter counts only when an event exists.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    searchUsers();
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

        // All three icons share this activity's accept, which dispatches on the view id.
        ClickDebounce.throttleClick(binding.backIcon, this);
        ClickDebounce.throttleClick(binding.searchIcon, this);
        ClickDebounce.throttleClick(binding.clearIcon, this);
        binding.failedView.hide();
        binding.failedView.setEmptyText("哎呀，没有找到你的小伙伴呢！");
        binding.searchInput.requestFocus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_search:
                searchUsers();
                break;

            case R.id.iv_clear:
                // Only the input is cleared; the text watcher hides the clear icon, and the last
                // results stay listed.
                binding.searchInput.setText("");
                break;
        }
    }

    private void searchUsers() {
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        KeyboardUtils.hideKeyboard(binding.searchInput);
        if (TextUtils.isEmpty(binding.searchInput.getText())) {
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }

        String inputText = binding.searchInput.getText().toString().trim();
        // Whitespace-only input passes the first check, so after trimming it is cleared from the
        // field and rejected.
        if (TextUtils.isEmpty(inputText)) {
            binding.searchInput.setText("");
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }

        keyword = inputText;
        boolean isIdSearch = PhoneUtils.isNumeric(inputText);
        // Reset before filtering so every early return below leaves the list with zero rows.
        foundUsers = null;
        List<UserInfo> sourceUsers = userPresenter.getOnlineUsers();

        if (sourceUsers == null || sourceUsers.size() == 0) { // 在线用户为空，直接提示没有匹配结果
            userAdapter.notifyDataSetChanged();
            binding.failedView.showEmpty();
            return;
        }

        List<UserInfo> searchedUsers = new ArrayList<>();
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Without room info the owner cannot be excluded, so the screen closes.
        if (roomInfo == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }

        for (UserInfo userInfo : sourceUsers) {
            if (userInfo.getUserId() == roomInfo.getUserId()) {
                continue; // 不能是房主
            }

            // Example: keyword "12" matches ID 51234 through the ID check; a user with ID 999
            // named "abc12" still matches through the nickname branch, because numeric input also
            // falls through to nickname matching.
            if (isIdSearch && String.valueOf(userInfo.getSurfing()).contains(keyword)) {
                searchedUsers.add(userInfo);
            } else if (userInfo.getNickName().toLowerCase().contains(keyword.toLowerCase())) {
                searchedUsers.add(userInfo);
            }
        }

        // No matches: rows are cleared by the earlier reset and the empty view is shown.
        if (searchedUsers.size() == 0) {
            userAdapter.notifyDataSetChanged();
            binding.failedView.showEmpty();
            return;
        }

        foundUsers = searchedUsers;
        // The empty view is hidden only when there are results to show.
        binding.failedView.hide();
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageSelected2(int page) {

    }

    @Override
    public void showOnlineUsers(List<UserInfo> onlineUsers) {

    }
    @Override
    public void onUserSelected(UserInfo userInfo) {

    }

    public class UserListAdapter extends RecyclerView.Adapter<UserHighlightHolder> {
        @NonNull
        @Override
        public UserHighlightHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is not used; the holder kind follows pageType, which is fixed for the
            // screen's lifetime.
            switch (pageType) {
                case TYPE_INVITE: {
                    ItemRoomInviteMicBinding binding = ItemRoomInviteMicBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false);
                    return new InviteItemHolder(binding, userInfo -> inviteUser(userInfo));
                }

                case TYPE_ADD: {
                    RoomOnlineManagerBinding binding = RoomOnlineManagerBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false);
                    // Choosing a user on the add page only posts the event; the list is not
                    // changed here.
                    return new AdminItemHolder(binding, userInfo -> EventBus.getDefault().post(new UserLeaveEvent(userInfo)));
                }
            }

            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull UserHighlightHolder holder, int position) {
            holder.bindData(foundUsers.get(position), position);
            // The highlight is applied after bindData, so it works on the freshly bound text.
            holder.applyHighlight(keyword);
        }

        @Override
        public int getItemCount() {
            return foundUsers == null ? 0 : foundUsers.size();
        }

        /**
         * Posts the event, flags the user as invited on the shared UserInfo object, and redraws
         * every row so the flag shows.
         */
        private void inviteUser(UserInfo userInfo) {
            EventBus.getDefault().post(new app.lantaren.event.UserLeaveEvent(userInfo));
            userInfo.setInviteMic(true);
            userAdapter.notifyDataSetChanged();
        }
    }
}
