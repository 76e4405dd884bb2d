/*
 * Drives a search screen where the edit box, the search icon, hot-search tags and history tags all
 * lead to performSearch. performSearch hides the keyboard and tag panels, runs the search on
 * searchResultView, and stores the keyword in the local greenDAO history table before redrawing
 * the history tags. SearchPresenterImpl fills the hot-search list through showRoomNames and the
 * room list below through showAudioRooms or showRecommendRoomsError. A tapped room arrives as a
 * CylaRaHolder EventBus event, opens a confirm dialog and then calls the room presenter, whose
 * outcome comes back in showRoomOpError or showRoomOpSuccess.
 */
package com.brarito.guigui.search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.bean.LocalSearchBean;
import com.brarito.guigui.main.bean.RoomListRespBean;
import com.hjq.toast.ToastUtils;

import app.binding.SearchBinding;
import app.binding.TextViewBinding;

import app.config3.PluginLoader;

import com.greendao.gen.LocalSearchBeanDao;

import app.event2.FlagEvent;

import app.gift2.CoinContracts;

import app.holder.HolderTypes;

import app.holder2.CylaRaHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.room.contract.RoomApi;

import app.search.SearchPresenterImpl;

import app.storage.DatabaseManager;

import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.EventBusUtils;
import app.util2.GradientBuilder;
import app.util2.KeyboardHeightWatcher;
import app.util2.KeyboardUtils;
import app.util2.Logger;
import app.util2.RecentEventCache;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import presenter.RoomManagePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Clicks arrive two ways: throttled buttons go through Consumer.accept, while history and
 * hot-search tag views use View.OnClickListener.onClick, which treats the tapped view's text as
 * the keyword.
 */
public class SearchActivity extends BaseActivity<SearchBinding> implements Consumer<View>, RoomApi.RoomView, CoinContracts.CoinView, View.OnClickListener, KeyboardHeightWatcher.KeyboardListener {
    private SearchPresenterImpl searchPresenter;
    /**
     * Holds the last keyword accepted by performSearch; empty input never reaches it.
     */
    private String keyword;
    private GradientBuilder tagStyle;

    /**
     * Built as a RoomManagePresenter in initContent; enterRoom is the only caller here.
     */
    private CoinContracts.CoinPresenter roomPresenter;


    /**
     * The search-label panel is shown only while the soft keyboard is up;
     * KeyboardHeightWatcher.watch at the end of initContent wires these two callbacks, and the
     * height argument is not used.
     */
    @Override
    public void onKeyboardHidden(int height) {
        binding.searchLabelsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardShown(int height) {
        binding.searchLabelsLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public SearchBinding createBinding() {
        return SearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {

        // Registered before anything else so the CylaRaHolder and UpdateEvent subscribers can
        // receive events; onDestroy unregisters it.
        EventBusUtils.register(this);

        // Every hot-search item, whatever its view type, becomes a TagViewHolder, whose click runs
        // a search with the tag's text.
        binding.hotSearchRecyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new TagViewHolderFactory(parent).createHolder();
            }
        });
        tagStyle = GradientBuilder.create().stroke(1.0F, R.color.c_text_main_color).cornerRadius(12.0F);
        searchPresenter = new SearchPresenterImpl(this);
        roomPresenter = new RoomManagePresenter(this);
        // Only afterTextChanged does work: the clear button is visible exactly while the box holds
        // at least one character, including after setText calls from tag clicks or the clear
        // button.
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // The labels layout is hidden on any editor action, before the action is checked; only the
        // IME search action or an Enter key event starts a search, and returning true consumes it.
        // Example: typing "  cat " and pressing search searches for "cat".
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                binding.labelsLayout.setVisibility(View.GONE);
                String keyword = v.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchFrom(SearchActivity.this, keyword);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Tapping the box shows the search-label panel again, even if the keyboard callback had
        // hidden it.
        binding.searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchLabelsLayout.setVisibility(View.VISIBLE);
            }
        });



        // All four buttons route to accept() through ClickDebounce, which is why accept switches
        // on view ids.
        ClickDebounce.throttleClick(binding.backButton, this);
        ClickDebounce.throttleClick(binding.searchIcon, this);
        ClickDebounce.throttleClick(binding.clearButton, this);
        ClickDebounce.throttleClick(binding.removeHistoryText, this);
        // Draws the stored history tags before any search has happened.
        loadHistory();

        // Room rows come from the plugin returned by PluginLoader, so the row layout is decided
        // outside this class.
        binding.roomRecyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return PluginLoader.getInstance().getPlugin().createRoomHolder(SearchActivity.this, parent);
            }
        });
        // Results arrive in showRoomNames; a failure goes to showHotSearchError, which does
        // nothing.
        searchPresenter.loadHotSearch();

        // Both the initial load and a refresh go through loadRooms(). showAudioRooms or showRecommendRoomsError
        // must call finishRefresh, or the spinner keeps running.
        binding.roomRecyclerView.setOnRefreshListener(new HolderTypes.ItemListener() {
            @Override
            public void onItemLongClick(@NonNull EasyRecyclerAndHolderView rcv, RefreshLayout refreshLayout) {

                searchPresenter.loadRooms();
            }

            @Override
            public void onItemClick(@NonNull EasyRecyclerAndHolderView rcv, RefreshLayout refreshLayout) {

            }
        });
        searchPresenter.loadRooms();

        KeyboardHeightWatcher.watch(this, this);
    }

    /**
     * Back works in two steps: while results are showing, it clears the box and returns to the tag
     * panels; only a back press with results hidden closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.searchResultView.getVisibility() == View.VISIBLE) {
            binding.searchEditText.setText("");
            binding.labelsLayout.setVisibility(View.VISIBLE);
            binding.searchResultView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void accept(View v) throws Exception {

        // Switches on the R.id values of the throttled views; any other id falls through and
        // nothing happens.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Returns the screen to its idle state: empty box, labels visible, results and search
            // labels hidden.
            case R.id.iv_content_clear:
                binding.searchEditText.setText("");
                binding.labelsLayout.setVisibility(View.VISIBLE);
                binding.searchResultView.setVisibility(View.GONE);
                binding.searchLabelsLayout.setVisibility(View.GONE);
                break;
            // The box text is passed as typed here, without the trim the editor-action path
            // applies.
            case R.id.iv_search:
                performSearch(binding.searchEditText.getText().toString());
                break;
            // Nothing is deleted until the user confirms; confirming removes every history row,
            // redraws the now empty tag list and shows a success toast.
            case R.id.tv_remove_history:
                ChoiceDialog dialog = new ChoiceDialog(this);
                dialog.setMessageText("清除历史记录");
                dialog.setConfirmText("确定");
                dialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog dialog) {
                        DatabaseManager.getInstance().getDaoSession().getLocalSearchBeanDao().deleteAll();
                        reloadHistory(SearchActivity.this);
                        ToastUtils.show("删除成功");
                    }
                });
                dialog.show();

                break;
        }
    }

    /**
     * Static entry point used by the editor listener; it only forwards to performSearch.
     */
    public static void searchFrom(SearchActivity activity, String keyword) {
        activity.performSearch(keyword);
    }

    private void performSearch(String keyword) {

        // Empty input only shows a prompt toast and leaves the screen unchanged.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容");
        } else {
            KeyboardUtils.hideKeyboard(binding.searchEditText);
            this.keyword = keyword;
            binding.searchResultView.search(keyword);
            binding.labelsLayout.setVisibility(View.GONE);
            binding.searchLabelsLayout.setVisibility(View.GONE);
            // Deleting the keyword's row before inserting keeps one row per keyword, so a repeated
            // search becomes the newest insert instead of a duplicate key.
            LocalSearchBeanDao dao = DatabaseManager.getInstance().getDaoSession().getLocalSearchBeanDao();
            dao.deleteByKey(keyword);
            dao.insert(new LocalSearchBean(keyword));
            loadHistory();
        }
    }

    /**
     * Reads every stored row, keeps only Name, and reverses the list so the row loadAll returns
     * last is drawn first; rows a, b, c are drawn as tags c, b, a.
     */
    private void loadHistory() {
        List<String> tag = new ArrayList<>();
        for (LocalSearchBean bean : DatabaseManager.getInstance().getDaoSession().getLocalSearchBeanDao().loadAll()) {
            tag.add(bean.Name);
        }
        Collections.reverse(tag);
        addTagViews(binding.historyTagLayout, tag, this);
    }

    @Override
    public void showRoomNames(List<String> roomNameList) {

        binding.hotSearchRecyclerView.setNewData(roomNameList);
    }

    /**
     * Stops the refresh spinner first. An empty list hides whereTagLayout and leaves earlier rows
     * in the adapter; a non-empty list replaces the data and shows the layout.
     */
    @Override
    public void showAudioRooms(List<RoomListRespBean.CylaRaInfo> rooms) {
        binding.roomRecyclerView.finishRefresh();
        if (rooms.size() > 0) {
            binding.roomRecyclerView.setNewData(rooms);
            binding.whereTagLayout.setVisibility(View.VISIBLE);
        } else {
            binding.whereTagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchRoomsError(int code) {

    }

    @Override
    public void showHotSearchError(int code) {

    }

    /**
     * On error the spinner stops and whereTagLayout is hidden, while rows already shown stay in
     * place.
     */
    @Override
    public void showRecommendRoomsError(int code) {
        binding.roomRecyclerView.finishRefresh();
        binding.whereTagLayout.setVisibility(View.GONE);

    }

    @Override
    public void showRoom(RoomListRespBean roomInfo) {

    }

    /**
     * Clears the container first so repeated loadHistory calls replace the tags rather than append
     * to them; each tag is a TextView padded 10 dp left and right and 2 dp top and bottom, all
     * sharing one click listener.
     */
    private void  addTagViews(ViewGroup viewGroup, List<String> tags, View.OnClickListener onClickListener) {
        viewGroup.removeAllViews();
        for (String tag : tags) {
            TextView tv = new TextView(this);
            tv.setText(tag);
            tv.setPadding(DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(2.0F), DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(2.0F));
            tv.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
            tv.setBackground(getResources().getDrawable(R.drawable.bg_1affffff_r12));
            tv.setOnClickListener(onClickListener);
            viewGroup.addView(tv);
        }
    }

    /**
     * Casts the clicked view to TextView, so this listener works only on text tags; putting the
     * text into the box before searching keeps the box and the clear button in step with the
     * search.
     */
    @Override
    public void onClick(View v) {
        String keyword = ((TextView) v).getText().toString();
        binding.searchEditText.setText(keyword);
        performSearch(keyword);
    }

    /**
     * Static helper the clear-history confirm callback uses to redraw the tags.
     */
    public static void reloadHistory(SearchActivity activity) {
        activity.loadHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBusUtils.unregister(this);
    }

    /**
     * Any update from RecentEventCache makes the room list rebind its current rows on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentEventCache.UpdateEvent event) {
        binding.roomRecyclerView.notifyDataChanged();
    }

    /**
     * A null cylaRa means there is no room data, so only an error toast is shown. Otherwise a
     * confirm dialog names the room, and FlagEvent(false) is posted as soon as the dialog is
     * shown, not after confirmation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CylaRaHolder holder) {
        if (holder.cylaRa == null) {
            ToastUtils.show(R.string.room_info_error);
        } else {
            ChoiceDialog dialog = new ChoiceDialog(SearchActivity.this);
            dialog.setMessageText(String.format(AppUtils.getStringRes(R.string.reset_room_name_confirm_1), holder.cylaRa.roomName));
            dialog.setConfirmListener(chcDialog -> enterRoom(holder, chcDialog));
            dialog.show();
            EventBus.getDefault().post(new FlagEvent(false));
        }
    }

    /**
     * Sends the room's userId and roomName to onResetRoomName behind the shared loading dialog;
     * the chcDialog argument is not used here.
     */
    private void enterRoom(CylaRaHolder holder, ChoiceDialog chcDialog) {
        Logger.log("HomeVoiceFragment", "userId == " + holder.cylaRa.userId + ("roomName == " + holder.cylaRa.roomName));
        // The loading dialog stays up until showRoomOpError or showRoomOpSuccess dismisses it.
        LoadingDialog.getInstance(SearchActivity.this).show();
        roomPresenter.onResetRoomName(holder.cylaRa.userId, holder.cylaRa.roomName);

    }

    /**
     * Dismisses the shared loading dialog and lets AppUtils turn the code into a toast.
     */
    @Override
    public void showRoomOpError(int code) {
        LoadingDialog.getInstance(SearchActivity.this).dismiss();
        AppUtils.showRequestErrorToast(code);

    }

    @Override
    public void showRoomOpSuccess() {
        LoadingDialog.getInstance(SearchActivity.this).dismiss();
        // showRoomOpSuccess shows the success string text_room_op_success.
        ToastUtils.show(AppUtils.getStringRes(R.string.text_room_op_success));

    }


    /**
     * An inner, non-static class, so its holders can use SearchActivity.this as their click
     * listener and reach the activity's resources.
     */
    public class TagViewHolderFactory extends HolderTypes.BaseHolder.HolderCreator {
        public TagViewHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            TextViewBinding binding = TextViewBinding.inflate(inflater, parent, false);
            return new TagViewHolder(binding);
        }

        public class TagViewHolder extends HolderTypes.BaseHolder<String, TextViewBinding> {
            private final TextView tagView;

            public TagViewHolder(TextViewBinding binding) {
                super(binding);
                // The binding's root must be a TextView, because this cast and onClick both read
                // its text.
                tagView = (TextView) itemView;
                itemView.setOnClickListener(SearchActivity.this);
                itemView.setBackground(getResources().getDrawable(R.drawable.bg_1affffff_r12));
            }

            @Override
            public void bindItem2(String data, int index) {
                tagView.setText(data);
            }

        }
    }
}
