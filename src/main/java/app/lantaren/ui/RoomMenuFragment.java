/*
 * Bottom menu for acting on one room user. A ProfileEvent stores the target user and shows the
 * menu. Each item click sends a kick request through the presenter, then posts FinishEvent and
 * hides the menu. The presenter reports back through the View2 callbacks, and only the
 * kick-from-room results show a toast. A CloseUserMenuEvent hides the menu from outside, and
 * onDestroy releases the presenter.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.hjq.toast.ToastUtils;

import app.binding.RoomKickMenuBinding;
import app.chat.message.RoomCommandMessage;
import app.contract.UserDetailContract;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.presenter3.MicPresenter2;
import app.util2.ClickDebounce;
import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.ProfileEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;
import app.base.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;

public class RoomMenuFragment extends BaseFragment<RoomActivity, RoomKickMenuBinding> implements Consumer<View>, UserDetailContract.View2 {

    /**
     * Null until the first ProfileEvent; each later event replaces it, and both kick items act on
     * whichever user is stored when clicked.
     */
    public UserInfo targetUser;
    public UserDetailContract.Presenter menuPresenter;

    @Override
    public RoomKickMenuBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomKickMenuBinding.inflate(inflater, container, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileEvent event) {
        targetUser = event.user;
        show();
    }

    @Override
    public void initView() {
        registerEventBus();
        // Throttled clicks are delivered to accept, because this fragment is the Consumer.
        ClickDebounce.throttleClick(binding.item1, this);
        // While RoomMemberManager reports the current user in the room, item2 is hidden and gets
        // no listener, so only item1 and cancel can reach accept.
        if (RoomMemberManager.getInstance().isCurrentUserInRoom()) {
            binding.item2.setVisibility(View.GONE);
        } else {
            binding.item2.setVisibility(View.VISIBLE);
            ClickDebounce.throttleClick(binding.item2, this);
        }
        ClickDebounce.throttleClick(binding.cancelItem, this);

        // The presenter is created after the listeners are attached; clicks can only arrive after
        // initView returns, so it is set by then.
        menuPresenter = new MicPresenter2(this);

    }

    @Override
    public void accept(View view) throws Exception {
        // Item 1 passes 600000 ms, which is ten minutes, and item 2 passes 0. Cancel matches no
        // case, so it only posts FinishEvent and hides.
        switch (view.getId()) {
            case R.id.rl_menu_item_1:
                menuPresenter.kickFromRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), targetUser, 600000L);
                break;
            case R.id.rl_menu_item_2:
                menuPresenter.kickFromRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), targetUser, 0L);
                break;
        }
        //关闭全部弹窗
        EventBus.getDefault().post(new FinishEvent());
        hide();
    }

    @Override
    public void showUserCard(UserInfo entity) {

    }

    @Override
    public void showUserInfo(UserInfo UserInfoEntity) {

    }

    @Override
    public void showGiftPanel(RoomCommandMessage entry) {

    }

    @Override
    public void onInviteToMicError(int code) {

    }

    @Override
    public void showFollowState(int status) {

    }

    /**
     * The presenter reports success through onKickFromRoomSuccess and failure through onKickFromRoomError. The other
     * View2 callbacks are not used here.
     */
    @Override
    public void onKickFromRoomSuccess() {
        ToastUtils.show(R.string.text_room_op_success);
    }

    @Override
    public void hideMenu() {

    }

    @Override
    public void onKickFromRoomError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onKickFromMicError() {

    }

    @Override
    public void onKickFromMicSuccess() {

    }

    @Override
    public void onRefuseMicInviteSuccess() {

    }

    @Override
    public void onRefuseMicInviteError() {

    }

    @Override
    public void onBlockSuccess() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView created the presenter.
        if (menuPresenter != null) menuPresenter.onDestroy();
    }

    @Override
    public Animation getOpenAnimation() {
        // Both slide animations are loaded fresh on each call, with the host activity as context.
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getCloseAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent event) {
        hide();
    }
}
