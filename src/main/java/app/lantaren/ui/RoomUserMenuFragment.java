/*
 * Provides the bottom-sliding action sheet for another user in the room: report, remark, kick,
 * voice control, a timed ban, and message ban or unban. A UserUpdateEvent sets the target user,
 * decides which rows the current user may see, and then shows the sheet. That choice depends on
 * owner status, room membership and the active strategy. Each throttled row click lands in accept,
 * which starts another screen, calls the mic controller or one of two presenters, and then closes
 * the sheet. The presenters answer through the callback methods, which dismiss the loading dialog
 * that accept opened and show a toast; message ban results also post a UserOperateMessage.
 */
package app.lantaren.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.api.LantaRenApi;

import app.base.BaseFragment;

import app.contract.RoomListContract;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.chat.activity.RemarkActivity;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.activity.ReportActivity;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;
import com.hjq.toast.ToastUtils;

import app.binding.RoomUserMoreMenuBinding;

import app.chat.message.UserOperateMessage;

import app.config2.StrategyRegistry;

import app.gift.LantaRenManager;
import app.gift.RoomMemberManager;
import app.gift.UserListManager;

import app.gift2.CoinContracts;

import app.presenter3.RoomUserListPresenter2;

import app.ui.dialog2.LoadingDialog;

import app.util2.AppUtils;
import app.util2.ClickDebounce;

import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.ProfileEvent;
import app.lantaren.event.UserUpdateEvent;

import java.util.List;

import io.reactivex.functions.Consumer;

import presenter.RoomManagePresenter;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomUserMenuFragment extends BaseFragment<RoomActivity, RoomUserMoreMenuBinding> implements Consumer<View>, CoinContracts.CoinView, RoomListContract.View2 {

    /**
     * User the sheet acts on. It is set only by onEvent(UserUpdateEvent), so clicks assume that
     * event arrived before the sheet was shown.
     */
    private UserInfo targetUser;
    /**
     * Created in initView with this fragment as its view and used for the message ban and unban
     * requests.
     */
    private RoomListContract.Presenter roomOpPresenter;
    /**
     * Created in initView with this fragment as its view and used only for the timed ban picked in
     * the id dialog.
     */
    private CoinContracts.CoinPresenter banDurationPresenter;

    @Override
    public RoomUserMoreMenuBinding onCreateBinding(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup container) {
        return RoomUserMoreMenuBinding.inflate(inflater,container,false);
    }

    /**
     * Recomputes row visibility for targetUser. Kick shows for the owner, for a user in the room
     * whose target is absent from it, or when the strategy allows it. The two voice rows share one
     * strategy flag, and the ban row uses another.
     */
    private void updateMenuVisibility() {
        if (LantaRenManager.getInstance().isRoomOwner() || (RoomMemberManager.getInstance().isCurrentUserInRoom() && RoomMemberManager.getInstance().isAbsentFromRoom(targetUser)) || StrategyRegistry.getInstance().getStrategy().canKickUser()) {
            binding.rlKickRoom.setVisibility(View.VISIBLE);
        } else {
            binding.rlKickRoom.setVisibility(View.GONE);
        }

        if (StrategyRegistry.getInstance().getStrategy().canManageUserVoice()) {
            binding.rlBanUserVoice.setVisibility(View.VISIBLE);
            binding.rlOpenUserVoice.setVisibility(View.VISIBLE);
        } else {
            binding.rlBanUserVoice.setVisibility(View.GONE);
            binding.rlOpenUserVoice.setVisibility(View.GONE);
        }

        if (StrategyRegistry.getInstance().getStrategy().canBanUser()) {
            binding.rlUserMenuBan.setVisibility(View.VISIBLE);
        } else {
            binding.rlUserMenuBan.setVisibility(View.GONE);
        }

        // Message ban rows use the same owner-or-member test without the strategy. The target is
        // looked up by id in the shared user list; if it is not there, both rows keep the
        // visibility left from the previous target.
        if (LantaRenManager.getInstance().isRoomOwner() || (RoomMemberManager.getInstance().isCurrentUserInRoom() && RoomMemberManager.getInstance().isAbsentFromRoom(targetUser))) {
            List<UserInfo> list = UserListManager.getInstance().getUserInfos();
            for (UserInfo info : list) {
                if (info.getUserId() == targetUser.getUserId()) {
                    // A running message ban offers lifting it instead of imposing it
                    if (info.messageBanTime > 0) {
                        binding.rlPublicTaboo.setVisibility(View.GONE);
                        binding.rlPublicClearTaboo.setVisibility(View.VISIBLE);
                    } else {
                        binding.rlPublicTaboo.setVisibility(View.VISIBLE);
                        binding.rlPublicClearTaboo.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            binding.rlPublicTaboo.setVisibility(View.GONE);
            binding.rlPublicClearTaboo.setVisibility(View.GONE);
        }
    }

    @Override
    public Animation getOpenAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getCloseAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void accept(View view) throws Exception {
        // Every case except kick continues to the FinishEvent and hide after the switch. The
        // cancel row has no case of its own, so clicking it only closes the sheet.
        switch (view.getId()) {
            case R.id.rl_report_user:
                Bundle bundle = new Bundle();
                // The report screen receives the id as a string under DATA_ID, with DATA_TYPE 1;
                // for example, user 42 gives DATA_ID "42".
                bundle.putString("DATA_ID", String.valueOf(targetUser.getUserId()));
                bundle.putInt("DATA_TYPE", 1);
                getNavigator().startActivity(ReportActivity.class, bundle);
                break;
            case R.id.rl_kick_room:
                // Kick hides first, posts FinishEvent itself and then hands the target on in a
                // ProfileEvent. Returning skips the shared FinishEvent and hide below, so they are
                // not sent twice.
                hide();
                EventBus.getDefault().post(new FinishEvent());
                EventBus.getDefault().post(new ProfileEvent(targetUser));
                return;
            case R.id.rl_ban_user_voice:
                LantaRenManager.getInstance().getMicController().banUserVoice(targetUser.getUserId());
                break;
            case R.id.rl_open_user_voice:
                LantaRenManager.getInstance().getMicController().openUserVoice(targetUser.getUserId());
                break;
            case R.id.rl_remark:
                Bundle remarkBundle = new Bundle();
                // Unlike the report bundle, the remark screen gets the id as an int under
                // DATA_USER_ID.
                remarkBundle.putInt("DATA_USER_ID", targetUser.getUserId());
                getNavigator().startActivity(RemarkActivity.class, remarkBundle);
                break;
            case R.id.rl_user_menu_ban:
                // The chosen id is passed as the ban duration; the loading dialog stays until
                // showRoomOpError or showRoomOpSuccess dismisses it.
                AppUtils.showIdPickerDialog(getHostActivity(), new AppUtils.IdSelectListener() {
                    @Override
                    public void onSelect(long id) {
                        LoadingDialog.getInstance(getHostActivity()).show();
                        banDurationPresenter.onProhibitUser(targetUser.getUserId(), id);
                    }
                });
                break;
            case R.id.rl_public_taboo:
                // The request is sent only when the target is found in the user list and
                // targetUser reports no running message ban. It carries the room id, room type,
                // user id, a 0 value and the user as JSON from LantaRenApi.userToJsonString. The
                // inner break ends the search at the first match; if nothing matches, the sheet
                // just closes.
                List<UserInfo> list = UserListManager.getInstance().getUserInfos();
                for (UserInfo info : list) {
                    if (info.getUserId() == targetUser.getUserId() && targetUser.messageBanTime == 0) {
                        LoadingDialog.showLoading(getHostActivity());
                        roomOpPresenter.banMessageWithText(LantaRenManager.getInstance().getRoomId(),
                                LantaRenManager.getInstance().getRoomType(), targetUser.getUserId(), 0L, LantaRenApi.userToJsonString(targetUser));
                        break;
                    }
                }
                break;
            case R.id.rl_public_clear_taboo:
                // Here the list entry's own messageBanTime must be positive. The id is sent with a
                // trailing comma, so user 42 becomes "42,".
                List<UserInfo> users = UserListManager.getInstance().getUserInfos();
                for (UserInfo info : users) {
                    if (info.getUserId() == targetUser.getUserId() && info.messageBanTime > 0) {
                        LoadingDialog.showLoading(getHostActivity());
                        roomOpPresenter.unbanMessageWithText(LantaRenManager.getInstance().getRoomId(),
                                LantaRenManager.getInstance().getRoomType(), targetUser.getUserId() + ",");
                        break;
                    }
                }
                break;
        }
        EventBus.getDefault().post(new FinishEvent());
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserUpdateEvent event) {
        // Setting the target before updateMenuVisibility and show makes the rows match the new
        // user by the time the sheet appears.
        this.targetUser = event.user;
        updateMenuVisibility();
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent event) {
        hide();
    }

    @Override
    public void initView() {
        // The presenters are created before the click handlers are wired, so accept never finds
        // them null.
        registerEventBus();
        banDurationPresenter = new RoomManagePresenter(this);
        roomOpPresenter = new RoomUserListPresenter2(this);
        ClickDebounce.throttleClick(binding.rlReportUser, this);
        ClickDebounce.throttleClick(binding.rlUserMenuBan, this);
        ClickDebounce.throttleClick(binding.rlKickRoom, this);
        ClickDebounce.throttleClick(binding.rlCancel, this);
        ClickDebounce.throttleClick(binding.rlBanUserVoice, this);
        ClickDebounce.throttleClick(binding.rlOpenUserVoice, this);
        ClickDebounce.throttleClick(binding.rlPublicTaboo, this);
        ClickDebounce.throttleClick(binding.rlPublicClearTaboo, this);
        ClickDebounce.throttleClick(binding.rlRemark, this);
    }

    @Override
    public void showRoomOpError(int code) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showRoomOpSuccess() {
         LoadingDialog.getInstance(getHostActivity()).dismiss();
         // This path shows the success text for the room operation.
         ToastUtils.show(R.string.text_room_op_success);
    }

    /**
     * These list, info and search callbacks do nothing; this sheet acts only on the operation and
     * message ban results.
     */
    @Override
    public void showUserBanList(PageBean<UserInfoRespBean> data) {
    }

    @Override
    public void showUserInfo(UserInfoRespBean bean) {
    }

    /**
     * A failed ban or unban shows a fixed failure toast and dismisses the loading dialog opened in
     * accept.
     */
    @Override
    public void onBanMessageError() {
        ToastUtils.show("操作失败");
        LoadingDialog.getInstance(getHostActivity()).dismiss();
    }

    @Override
    public void onUserBanListError() {
    }

    @Override
    public void onUserBanSearchError(int code) {
    }

    @Override
    public void onUnbanMessageError() {
        ToastUtils.show("操作失败");
        LoadingDialog.getInstance(getHostActivity()).dismiss();
    }

    @Override
    public void onUnbanMessageSuccess() {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        // An empty UserOperateMessage with operateType 2 is posted on EventBus for other
        // subscribers. Ban success posts the identical message and differs only in its toast.
        UserOperateMessage message = new UserOperateMessage("");
        message.operateType = 2;
        EventBus.getDefault().post(message);
        ToastUtils.show("操作成功");
    }

    @Override
    public void onBanMessageSuccess() {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        UserOperateMessage message = new UserOperateMessage("");
        message.operateType = 2;
        EventBus.getDefault().post(message);
        ToastUtils.show("禁言成功");
    }
}
