/*
 * Shows a refreshable list of users, where each item is either a header row labelled by user type
 * or a user row with avatar, name, sex, age, birthday date and optional city.
 * RoomUserListPresenter supplies the data through showFriends or showEmptyView, and both push the
 * change into the list and redraw it. initView wires the list to its failed view, to a holder
 * factory for the two row kinds, and to a listener whose long-click callback asks the presenter to
 * reload. initData and the failed view's retry both start loading by triggering the refresh
 * layout's auto refresh.
 */
package com.brarito.guigui.lantaren.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.AbstractBaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.views.FailedView;
import com.brarito.guigui.login.bean.UserInfo;

import androidx.annotation.NonNull;
import app.contract.FriendContract;
import app.binding.ActivityRoomInspectionBinding;
import app.binding.RoomOnlineManagerBinding;
import app.binding.RoomUserHeaderBinding;
import io.reactivex.functions.Consumer;
import app.presenter3.RoomUserListPresenter;
import app.holder.HolderTypes.BaseHolder;
import app.holder.HolderTypes.HolderFactory;
import app.holder.HolderTypes.ItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.Router;

import java.util.List;

public class InspectionActivity extends AbstractBaseActivity<RoomUserListPresenter,
        ActivityRoomInspectionBinding> implements FriendContract.View2 {
    @Override
    public void initToolbar(BaseToolBar toolbar) {
        toolbar.hideLine();
    }

    @Override
    public void initData() {
        binding.recyclerView.getSmartRefreshLayout().autoRefresh();
    }

    @Override
    public void showEmptyView() {
        // The empty state is updated before refreshData so that the redraw picks it up.
        binding.recyclerView.updateEmptyState();
        binding.recyclerView.refreshData();
    }

    @Override
    public void showFriends(List<UserInfo> friendList) {
        // The new list replaces the old data, and refreshData then redraws with it.
        binding.recyclerView.setNewData(friendList);
        binding.recyclerView.refreshData();
    }

    @Override
    public void initView() {
        // Links binding.failedView to the list; the same view's retry callback is registered
        // further down.
        binding.recyclerView.setFailedView(binding.failedView);
        binding.recyclerView.setHolderFactory(new HolderFactory() {

            // The item id is the user's type, not a per-user id, so rows of the same type share an
            // id; for example, two users whose type is 1 both get id 1.
            @Override
            public long getItemId(int position) {
                return ((UserInfo) getRecycler().getList().get(position)).getUserType();
            }

            @Override
            public BaseHolder createEmptyHolder(ViewGroup parent) {
                // Header rows come from createEmptyHolder and are bound to a Long user type by
                // RoleViewHolder.
                return new RoleHolderFactory(parent).createHolder();
            }

            @Override
            public BaseHolder createHolder(int viewType, ViewGroup parent) {
                // viewType is ignored, so every non-header row is a UserInfoViewHolder.
                return new UserInfoHolderFactory(parent).createHolder();
            }
        });
        // Only onItemLongClick does work here, asking the presenter to reload through
        // onFriendsChanged; onItemClick is left empty.
        binding.recyclerView.setOnRefreshListener(new ItemListener() {
            @Override
            public void onItemLongClick(@NonNull EasyRecyclerAndHolderView view,
                                        RefreshLayout refreshLayout) {
                presenter.onFriendsChanged();
            }

            @Override
            public void onItemClick(@NonNull EasyRecyclerAndHolderView view,
                                    RefreshLayout refreshLayout) {

            }
        });
        // A retry repeats the same auto refresh that initData starts with.
        binding.failedView.setFailedCallback(new FailedView.RetryCallback() {
            @Override
            public void onRetry() {
                binding.recyclerView.getSmartRefreshLayout().autoRefresh();
            }
        });
    }

    @Override
    public ActivityRoomInspectionBinding createBinding() {
        return ActivityRoomInspectionBinding.inflate(getLayoutInflater());
    }

    public class RoleHolderFactory extends BaseHolder.HolderCreator {

        public RoleHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseHolder createHolder() {
            return new RoleViewHolder(RoomUserHeaderBinding.inflate(inflater, parent, false));
        }

        public class RoleViewHolder extends BaseHolder<Long, RoomUserHeaderBinding> {
            public RoleViewHolder(RoomUserHeaderBinding source) {
                super(source);
            }

            // Section title by user type
            @Override
            public void bindItem2(Long userType, int position) {
                // userType is unboxed for each comparison, so a null value throws
                // NullPointerException. Types other than 110, 1 and 97 leave tvTitle as it was,
                // which on a reused holder is the previous binding's title.
                if (userType == 110) {
                    source.tvTitle.setText("视察员");
                } else if (userType == 1) {
                    source.tvTitle.setText("超管");
                } else if (userType == 97) {
                    source.tvTitle.setText("巡管");
                }
            }
        }
    }

    public class UserInfoHolderFactory extends BaseHolder.HolderCreator {

        public UserInfoHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseHolder createHolder() {
            return new UserInfoViewHolder(RoomOnlineManagerBinding.inflate(inflater, parent, false));
        }

        public class UserInfoViewHolder extends BaseHolder<UserInfo, RoomOnlineManagerBinding> {
            public UserInfoViewHolder(RoomOnlineManagerBinding source) {
                super(source);
            }

            @Override
            public void bindItem2(UserInfo userInfo, int position) {
                // The manager-setting area of the shared row layout is hidden for every user on
                // this screen.
                source.setManagerLayout.setVisibility(View.GONE);
                source.headPic.setAvatarInfo(userInfo.getHeadPic(), userInfo.getUserState(),
                        userInfo.getHeadgearId(), userInfo.isNewUser());

                source.name.setText(userInfo.getNickName());
                source.sexIcon.setSex(userInfo.getSex());

                // Both age and date come from the birthday: the age is inserted into the age_d
                // format resource, and formatDate renders the same birthday as text.
                String age = String.format(AppUtils.getStringRes(R.string.age_d), DateUtils2.getAge(userInfo.getBirthday()));
                String time = DateUtils2.formatDate(userInfo.getBirthday());

                // TextUtils.isEmpty treats null and "" alike, so for either the line is
                // "age·date"; with a city such as "X" it becomes "age·date·X".
                if (TextUtils.isEmpty(userInfo.getCity())) {
                    source.location.setText(age + "·" + time);
                } else {
                    source.location.setText(age + "·" + time + "·" + userInfo.getCity());
                }

                // The throttled listener is set again on each bind, so a reused holder opens the
                // detail page of the user it currently shows, with 1 as the third argument.
                ClickDebounce.throttleClick(source.headPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.openUserDetail(InspectionActivity.this, userInfo.getUserId(), 1);
                    }
                });
            }
        }
    }

    /**
     * Opts this screen out of supportsRoomFloating.
     */
    @Override
    public boolean supportsRoomFloating() {
        return false;
    }
}
