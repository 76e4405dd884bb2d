/*
 * Shows the users from UserListManager, minus the current room's owner, as candidates for voice
 * admin. Tapping a row shows a loading dialog and asks SeatPresenter to add that user for the
 * current room id and type. The presenter answers through the View2 callbacks, which dismiss the
 * loading dialog and then show an error or refresh the list. The search row opens
 * SearchRoomUserActivity in add mode.
 */
package com.brarito.guigui.lantaren.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.contract.FriendActionContract;
import app.binding.RoomAddManagerBinding;
import app.binding.RoomOnlineManagerBinding;
import app.ui.dialog2.LoadingDialog;
import app.event2.FollowAction;
import app.blacklist.AdminItemHolder;
import app.blacklist.UserHighlightHolder;
import app.presenter3.SeatPresenter;
import app.holder.HolderTypes;
import app.lantaren.event.LogoutEvent;
import app.lantaren.event.UserLeaveEvent;
import app.gift.UserListManager;
import app.gift.LantaRenManager;
import app.util2.AppUtils;
import app.util2.ClickDebounce;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.AbstractBaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomAddManagerActivity extends AbstractBaseActivity<SeatPresenter, RoomAddManagerBinding> implements Consumer<View>, FriendActionContract.View2 {

    @Override
    public RoomAddManagerBinding createBinding() {
        return RoomAddManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void initToolbar(BaseToolBar baseToolBar) {
        baseToolBar.hideLine();
    }

    @Override
    public void initData() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();

        // The owner is filtered out by comparing user ids; all other users keep the order the
        // manager returns.
        for (UserInfo userInfo : UserListManager.getInstance().getUserInfos()) {

            if (roomInfo.getUserId() != userInfo.getUserId()) {
                binding.recyclerView.addItem(userInfo);
            }


        }

        binding.recyclerView.refresh();

    }

    @Override
    public void initView() {
        // Throttled clicks on the search row are routed to accept(View).
        ClickDebounce.throttleClick(binding.searchFriendLayout.clickTarget,this);

        binding.recyclerView.setFactory(new HolderTypes.HolderFactory() {
            @Override
            public int getItemCount() {

                // Each item count query also toggles the empty view: zero rows show failedView,
                // and any row hides it.
                if (super.getItemCount() > 0) {
                    binding.failedView.setVisibility(View.GONE);
                } else {
                    binding.failedView.setVisibility(View.VISIBLE);
                }
                return super.getItemCount();
            }

            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                RoomOnlineManagerBinding binding = RoomOnlineManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AdminItemHolder(binding, new UserHighlightHolder.UserSelectCallback() {
                    @Override
                    public void onSelect(UserInfo userInfo) {

                        // The loading dialog stays up until one of the add callbacks dismisses it.
                        LoadingDialog.getInstance(RoomAddManagerActivity.this).show();

                        presenter.addVoiceAdmin(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), userInfo);
                    }
                });
            }
        });
    }

    @Override
    public void onVoiceAdminRemoved(int position) {
        LoadingDialog.getInstance(this).dismiss();

    }

    @Override
    public void onRemoveVoiceAdminFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void onAddVoiceAdminFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Error 40005 shows a fixed message saying the room's admin list is full, and every other
        // code goes to the generic request-error toast.
        if (code != 40005) {
            AppUtils.showRequestErrorToast(code);
        } else {
            ToastUtils.show("房间管理员已满");
        }
    }

    @Override
    public void onVoiceAdminAdded(UserInfo userInfo) {
        FollowAction.ADD.setUser(userInfo);
        LogoutEvent.post();
        // On success the list is refreshed before the loading dialog is dismissed.
        binding.recyclerView.refresh();
        LoadingDialog.getInstance(this).dismiss();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLeaveEvent event) {
        // A UserLeaveEvent issues the same add request for the event's user, without showing the
        // loading dialog.
        presenter.addVoiceAdmin(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), event.user);
    }

    @Override
    public void accept(View view) throws Exception {
   
        // Only the search row id acts here; PAGE_TYPE carries TYPE_ADD as a short so the search
        // screen opens in add mode.
        if (view.getId() == R.id.ll_search_friend){

            Bundle bundle = new Bundle();
            bundle.putShort("PAGE_TYPE", SearchRoomUserActivity.TYPE_ADD);
            lifecycleHelper.startActivity(SearchRoomUserActivity.class, bundle);
        }

    }
}
