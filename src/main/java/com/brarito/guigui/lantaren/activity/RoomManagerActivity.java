/*
 * Shows the current room's administrators and lets the user open the add-admin screen or remove an
 * admin. The admin cap comes from the room info in initView, and the list comes from
 * RoomMemberManager in initData; a LogoutEvent reloads that list. Removal runs a confirm dialog,
 * then the presenter request, then the loading dialog. The presenter's view callbacks then dismiss
 * the loading dialog, and on success drop the row and hand the removed user to
 * FollowAction.DELETE. The add, add-failed and remove-failed callbacks only dismiss the loading
 * dialog and leave the list untouched.
 */
package com.brarito.guigui.lantaren.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.binding.RoomManagerBinding;
import app.binding.RoomOnlineManagerBinding;
import app.contract.FriendActionContract;
import app.event2.FollowAction;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.holder.HolderTypes;
import app.presenter3.SeatPresenter;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.Router;
import app.lantaren.event.LogoutEvent;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.AbstractBaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.login.bean.UserInfo;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 房间管理
 */
public class RoomManagerActivity extends AbstractBaseActivity<SeatPresenter, RoomManagerBinding> implements FriendActionContract.View2 {

    /**
     * Admin cap read from room info in initView; while it is still 0, the add check below blocks
     * every tap, since any size is at least 0.
     */
    private int maxAdminNum;

    /**
     * The error code is ignored; only the loading dialog is closed.
     */
    @Override
    public void onAddVoiceAdminFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void initToolbar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setMenuText(getResources().getString(R.string.text_add), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Example: with a cap of 3 and 3 rows, the toast shows and nothing opens; with 2
                // rows the add screen is started.
                if (binding.recyclerView.getDataSize() >= maxAdminNum) { //房间管理员达到上限
                    ToastUtils.show("管理员已经到达上限，移除后重试");
                    return;
                }

                lifecycleHelper.startActivity(RoomAddManagerActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // Replaces the adapter data with RoomMemberManager's member list; the LogoutEvent handler
        // calls this again to reload.
        binding.recyclerView.setNewData(RoomMemberManager.getInstance().getMembers());
    }

    @Override
    public void initView() {
        // Read once per initView, so a cap change in the room info is not reflected until the view
        // is set up again.
        maxAdminNum = LantaRenManager.getInstance().getRoomInfo().getMaxAdminNum();
        binding.managerCountText.setText(String.format(getResources().getString(R.string.text_room_manager_warning), maxAdminNum));
        binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public int getItemCount() {
                // The count label is rewritten whenever the adapter asks for its size, so a
                // removal followed by a data-change notify updates it with no separate call.
                binding.roomManagerCountText.setText(String.format(getResources().getString(R.string.text_room_manager_count), super.getItemCount()));
                return super.getItemCount();
            }

            @Override
            public HolderTypes.BaseHolder createHolder(int poi, ViewGroup parent) {
                // Position is ignored; every row is an admin row.
                return new ManagerItemFactory(parent).createHolder();
            }
        });

    }

    @Override
    public RoomManagerBinding createBinding() {
        return RoomManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRemoveVoiceAdminFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * Adding happens on another screen; here the list is not changed, only the loading dialog is
     * closed.
     */
    @Override
    public void onVoiceAdminAdded(UserInfo userInfo) {
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * Non-static so its holders can reach the activity's presenter, resources and context.
     */
    public class ManagerItemFactory extends HolderTypes.BaseHolder.HolderCreator {

        public ManagerItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new ManagerViewHolder(RoomOnlineManagerBinding.inflate(inflater, parent, false));
        }

        public class ManagerViewHolder extends HolderTypes.BaseHolder<UserInfo, RoomOnlineManagerBinding> {
            public ManagerViewHolder(RoomOnlineManagerBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindItem2(UserInfo data, int pos) {
                // Button text, colour and background are set on each bind rather than once, so
                // every reused holder shows the remove style.
                binding.managerState.setText("移除");
                binding.managerState.setTextColor(getResources().getColor(R.color.c_text_main_color));
                binding.managerState.setBackgroundResource(R.drawable.bg_33ff0000_r16);

                // Click listeners are set on each bind so the captured data and pos always belong
                // to the row currently shown.
                ClickDebounce.throttleClick(binding.managerState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        new ChoiceDialog(RoomManagerActivity.this)
                                .setMessageText("要移除TA的房间管理员吗")
                                .setConfirmText(R.string.text_confirm)
                                .setCancelText(R.string.text_cancel)
                                .setConfirmListener(new ChoiceDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(ChoiceDialog dialog) {
                                        // Removal goes through the presenter's removeVoiceAdmin with
                                        // the row position; the matching view callback
                                        // onVoiceAdminRemoved(position) is what drops the row.
                                        presenter.removeVoiceAdmin(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), data, pos);
                                        // Shown after the request is sent; both
                                        // onVoiceAdminRemoved and onRemoveVoiceAdminFailed dismiss
                                        // it.
                                        LoadingDialog.getInstance(RoomManagerActivity.this).show();
                                    }
                                }).setCancelListener(new ChoiceDialog.CancelListener() {
                            @Override
                            public void onCancel(ChoiceDialog dialog) {
                            }
                        }).show();

                    }
                });

                binding.headPic.setHeadInfo(data.getHeadPic(), data.getUserState(), data.getHeadgearId(), data.isNewUser());
                binding.userId.setText(String.format(AppUtils.getStringRes(R.string.id_d), data.getSurfing()));
                binding.name.setText(data.getNickName());
                binding.sexIcon.setSex(data.getSex());
                // Location joins age and constellation with "·", and appends the city as a third
                // part only when the city is non-empty.
                String ageString = String.format(AppUtils.getStringRes(R.string.age_d), DateUtils2.getAge(data.getBirthday()));
                String constellationString = DateUtils2.getConstellation(data.getBirthday());
                if (TextUtils.isEmpty(data.getCity())) {
                    binding.location.setText(ageString + "·" + constellationString);
                } else {
                    binding.location.setText(ageString + "·" + constellationString + "·" + data.getCity());
                }

                ClickDebounce.throttleClick(binding.headPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.openUserDetail(RoomManagerActivity.this, data.getUserId(), 1);
                    }
                });

            }
        }
    }

    /**
     * Delivered on the main thread because it touches the list adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        initData();
    }

    @Override
    public void onVoiceAdminRemoved(int position) {
        LoadingDialog.getInstance(this).dismiss();
        // The row is taken out of the adapter by position, and the removed user is the one passed
        // to FollowAction.DELETE.
        UserInfo userInfo = (UserInfo) binding.recyclerView.removeItemAt(position);
        FollowAction.DELETE.setUser(userInfo);
        // The notify also makes the adapter ask for its size again, which refreshes the admin
        // count label.
        binding.recyclerView.notifyDataChanged();
    }
}
