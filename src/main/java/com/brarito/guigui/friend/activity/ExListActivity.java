/*
 * Shows the user's ex list in a two-column grid under a full-width summary header, and handles the
 * erase, reunite and clear-all actions. initContent builds the grid and asks a FriendListPresenter
 * for the list. The presenter answers through the View2 callbacks, and each of them dismisses the
 * shared loading dialog. The list and the three counters are shared state: getExListSuccess
 * rebuilds them, removeExBean and clearExListSuccess adjust them, and the adapter reads them on
 * every rebind. Per-entry actions go through FriendOptionHandler, which reaches back into this
 * activity's public presenter and binding.
 */
package com.brarito.guigui.friend.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.BaseViewHolder2;
import contract.FriendListContract;
import app.binding.ActivityExListBinding;
import app.binding.ExListHeaderBinding;
import app.binding.ExListItemBinding;
import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;
import app.gift.FriendManager;
import app.gift.UserRemarkManager;
import app.network.AppConfig;
import app.friends.presenter.FriendListPresenter;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.bussinessModel.bean.ExBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ExListActivity extends BaseActivity<ActivityExListBinding> implements FriendListContract.View2 {
    /**
     * Entries shown below the header, with the adapter reading index position-1. It stays null
     * until the first non-empty load.
     */
    public List<ExBean> exBeans;
    public FriendAdapter adapter;
    /**
     * exCount is the list size, split into activeCount (isPassive false) and passiveCount
     * (isPassive true). The header shows all three, and getExListSuccess, removeExBean and
     * clearExListSuccess each update them together with exBeans.
     */
    public int exCount;
    public int activeCount;
    public int passiveCount;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Created in initContent. FriendOptionHandler, DeleteConfirmCallback and RemarkCallback call
     * it through this public field.
     */
    public FriendListContract.Presenter presenter;

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void initToolbar(BaseToolBar baseToolBar) {
        // Delete-all menu: confirming the single-option dialog asks the presenter to clear the
        // whole list. It shows the loading dialog until clearExListSuccess or clearExListFailed
        // dismisses it.
        baseToolBar.setMenuText(getString(R.string.text_ex_del), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                AppUtils.showSingleOptionDialog(ExListActivity.this, getString(R.string.text_ex_del_all_confirm), getString(R.string.text_ex_del_confirm_btn), new ListDialog.ItemListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onItemSelected(ListDialog.ListItem listItem, int position) {
                        presenter.clearExList();
                        LoadingDialog.getInstance(ExListActivity.this).show();
                    }
                });
            }
        });
        // Sets the menu from exCount at toolbar setup; SummaryHolder sets it again whenever the
        // header is bound.
        if (exCount == 0) {
            baseToolBar.hideMenu();
        } else {
            baseToolBar.showMenu();
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Two spans per row, so each ex entry takes one column.
        layoutManager = new GridLayoutManager(this, 2);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The summary header fills the whole row
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FriendAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpacingDecoration());

        presenter = new FriendListPresenter(this);

        // The loading dialog stays up until getExListSuccess or getExListFailed dismisses it.
        LoadingDialog.getInstance(this).show();
        presenter.getExList();
    }

    @Override
    public ActivityExListBinding createBinding() {
        return ActivityExListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getExListFailed(int reqCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(reqCode);
    }

    @Override
    public void getExListSuccess(List<ExBean> exBeans) {
        LoadingDialog.getInstance(this).dismiss();
        // On a null or empty result the method only hides the loader, leaving the list, counters
        // and adapter as they were.
        if (exBeans == null || exBeans.size() == 0) {
            return;
        }
        // Keeps only entries whose user FriendManager does not report as a current friend; the
        // counters below use this filtered list.
        List<ExBean> temp = new ArrayList<>();
        for (ExBean exBean : exBeans) {
            if (!FriendManager.getInstance().isFriend(exBean.getUserInfo().getUserId())) {
                temp.add(exBean);
            }
        }
        this.exBeans = temp;
        exCount = temp.size();
        // Counters are rebuilt from scratch on each load. For example, three kept entries with
        // isPassive true, false, true give exCount 3, passiveCount 2 and activeCount 1.
        activeCount = 0;
        passiveCount = 0;
        for (ExBean exBean : temp) {
            if (exBean.isPassive()) {
                passiveCount++;
            } else {
                activeCount++;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reuniteFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void reuniteSuccess(ExBean exBean) {
        LoadingDialog.getInstance(this).dismiss();
        // A reunited entry leaves the list the same way as an erased one.
        removeExBean(exBean);
    }

    @Override
    public void eraseExFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void eraseExSuccess(ExBean exBean) {
        LoadingDialog.getInstance(this).dismiss();
        removeExBean(exBean);
    }

    @Override
    public void clearExListSuccess() {
        LoadingDialog.getInstance(this).dismiss();
        // Clears the list in place and zeroes every counter. After the rebind only the header
        // remains, and binding it hides the delete-all menu.
        exBeans.clear();
        passiveCount = 0;
        activeCount = 0;
        exCount = 0;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearExListFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * Position 0 is always the summary header, and positions 1 onward are exBeans entries.
     */
    public class FriendAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        private static final int VIEW_TYPE_SUMMARY = 101;
        private static final int VIEW_TYPE_FRIEND = 102;

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int position) {
            BaseViewHolder2 holder = null;
            switch (position) {
                case VIEW_TYPE_FRIEND:
                    holder = new FriendItemHolder(ExListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case VIEW_TYPE_SUMMARY:
                    holder = new SummaryHolder(ExListHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if (holder instanceof FriendItemHolder) {
                // Position 1 maps to exBeans index 0, because the header occupies position 0.
                holder.bindItem(exBeans.get(position - 1), position);
            } else if (holder instanceof SummaryHolder) {
                // The header's item is just its position; SummaryHolder reads the activity's
                // counters instead.
                holder.bindItem(position, position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return VIEW_TYPE_SUMMARY;
            } else {
                return VIEW_TYPE_FRIEND;
            }
        }

        @Override
        public int getItemCount() {
            // One more than the list size to make room for the header, so before any list loads
            // the count is 1 and only the header shows.
            return exBeans != null ? 1 + exBeans.size() : 1;
        }
    }

    public class SummaryHolder extends BaseViewHolder2<Integer, ExListHeaderBinding> {

        public SummaryHolder(ExListHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(Integer item, int position) {
            // exCount goes into the formatted string resource, while activeCount and passiveCount
            // are shown as plain numbers.
            source.exNumText.setText(String.format(getResources().getString(R.string.text_ex_num), "" + exCount));
            source.breakTimesText.setText("" + activeCount);
            source.beBrokenTimesText.setText("" + passiveCount);
            // Keeps the delete-all menu in step with exCount each time the header is bound; for
            // example, it is hidden after clear-all sets exCount to 0.
            if (exCount == 0) {
                ExListActivity.this.binding.toolbar.hideMenu();
            } else {
                ExListActivity.this.binding.toolbar.showMenu();
            }
        }
    }

    public class FriendItemHolder extends BaseViewHolder2<ExBean, ExListItemBinding> {
        public FriendItemHolder(ExListItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(ExBean data, int position) {
            ImageLoader2.load(source.avatar, AppConfig.toResizedImageUrl(data.getUserInfo().getHeadPic(), 200));
            // A non-empty remark stored for the user id, looked up as a string, replaces the
            // nickname.
            String remark = UserRemarkManager.getInstance().getRemark(String.valueOf(data.getUserInfo().getUserId()));
            if (TextUtils.isEmpty(remark)) {
                source.name.setText(data.getUserInfo().getNickName());
            } else {
                source.name.setText(remark);
            }
            // Only user state 2 shows the userBan view. Every other state hides it, which also
            // resets a recycled holder.
            if (data.getUserInfo().getUserState() == 2) {
                source.userBan.setVisibility(View.VISIBLE);
            } else {
                source.userBan.setVisibility(View.GONE);
            }
            // A throttled tap on the avatar opens the action dialog for this entry.
            ClickDebounce.throttleClick(source.avatar, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    showActionDialog(data);
                }
            });
            source.duration.setText(String.format(getResources().getString(R.string.text_duration), "" + DateUtils2.getDuration(data.getFriendTime())));
            source.breakTime.setText(String.format(getResources().getString(R.string.text_break_time), DateUtils2.formatDate(data.getBreakTime())));
        }
    }

    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The header gets zero top and side offsets and returns before any bottom spacing is
            // added.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = DensityUtils.dp2px(0.0F);
                outRect.left = DensityUtils.dp2px(0.0F);
                outRect.right = DensityUtils.dp2px(0.0F);
                return;
            } else {
                outRect.bottom = DensityUtils.dp2px(16.0F);
            }
            // Odd positions are the left column
            if (parent.getChildAdapterPosition(view) % 2 != 0) {
                // Position 1 gets 16dp left and 8dp right, and position 2 gets 8dp left and 16dp
                // right. This leaves 16dp at both outer edges and 8+8dp between the two columns.
                outRect.left = DensityUtils.dp2px(16.0F);
                outRect.right = DensityUtils.dp2px(8.0F);
            } else {
                outRect.left = DensityUtils.dp2px(8.0F);
                outRect.right = DensityUtils.dp2px(16.0F);
            }
        }
    }

    private void showActionDialog(ExBean bean) {
        // FriendOptionHandler switches on the item ids 111 and 222, so they must stay in step with
        // it.
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem("复合", 111L));
        items.add(new ListDialog.ListItem("抹除", 222L, R.color.c_e03520));
        // The handler carries this activity and the tapped bean, so the later popup and
        // confirmation steps can reach the presenter and the entry.
        new ListDialog(this, AppUtils.getStringRes(R.string.cancel), items, new FriendOptionHandler(this, bean)).show();
    }

    private void removeExBean(ExBean bean) {
        // Decrements exCount and the matching active or passive counter, so the header totals
        // match the list after the full rebind.
        exBeans.remove(bean);
        exCount--;
        if (bean.isPassive()) {
            passiveCount--;
        } else {
            activeCount--;
        }
        adapter.notifyDataSetChanged();
    }

}
