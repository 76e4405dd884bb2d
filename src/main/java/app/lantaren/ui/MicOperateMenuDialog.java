/*
 * Builds the action menu for one mic seat and slides it up from the bottom. A MicUpdateEvent
 * stores the seat and decides which items show, based on the seat state, whether the user owns the
 * room and whether the user is on mic. After the click debounce, accept turns a tap into an
 * action: a presenter call with room id, room type and mic id, a MicChangeEvent, the invite
 * screen, or the name or photo editor. Every tap ends by posting FinishEvent and hiding the menu.
 * Presenter results come back through the View2 callbacks, and only the error callbacks do
 * anything, by showing a toast.
 */
package app.lantaren.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseFragment;
import app.binding.SliceRoomMicMenuBinding;
import app.contract.ProfitContract;
import app.dialog.MicNameEditPopup;
import app.dialog.MicPhotoDialog;
import app.gift.LantaRenManager;
import app.gift.RoomMemberManager;
import app.presenter3.MicPresenter;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.MicChangeEvent;
import app.lantaren.event.MicUpdateEvent;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.activity.RoomInviteMicActivity;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.brarito.guigui.lantaren.bean.resp.AccuProfitRespBean;
import com.hjq.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicOperateMenuDialog extends BaseFragment<RoomActivity, SliceRoomMicMenuBinding>
        implements Consumer<View>, ProfitContract.View2 {
    /**
     * The seat every action in accept works on. Each MicUpdateEvent replaces it, so taps always
     * use the latest seat state.
     */
    public MicInfo micInfo;
    /**
     * Created in initView. accept calls it for items 2 and 4, so initView must have run before
     * those items are tapped.
     */
    public ProfitContract.Presenter micMenuPresenter;

    @Override
    public SliceRoomMicMenuBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomMicMenuBinding.inflate(inflater, container, false);
    }

    /**
     * Later steps override earlier ones, so order matters. The seat-state branch runs first, then
     * the owner or member rules, then refreshViews. Example: a member on mic, seat state 2, gets
     * item 3 shown, item 7 hidden and item 4 labelled with the second text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicUpdateEvent event) {
        micInfo = event.mic;
        // State 1 hides items 3, 7 and 4 and gives item 2 its alternate text. The same state test
        // decides between unlock and lock in accept.
        if (micInfo.getMicState() == 1) {
            binding.menuItem3.setVisibility(View.GONE);
            binding.menuItem7.setVisibility(View.GONE);
            binding.menuItem4.setVisibility(View.GONE);
            ((TextView) binding.menuItem2.getChildAt(0)).setText(R.string.text_mic_menu_item_2_open);
        } else {
            binding.menuItem4.setVisibility(View.VISIBLE);
            binding.menuItem3.setVisibility(View.VISIBLE);
            binding.menuItem1.setVisibility(View.VISIBLE);
            ((TextView) binding.menuItem2.getChildAt(0)).setText(R.string.text_mic_menu_item_2);

            // State 3 shows item 4 as "open mic" (开麦); any other state shows "close mic" (闭麦). The
            // same test picks unbanMicrophoneVoice or banMicrophoneVoice in accept().
            if (event.mic.getMicState() == 3) {
                ((TextView) binding.menuItem4.getChildAt(0)).setText("开麦");
            }else {
                ((TextView) binding.menuItem4.getChildAt(0)).setText("闭麦");
            }
        }

        // For the owner, items 5 and 6 become visible and items 3 and 7 are always hidden,
        // whatever the seat state.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            binding.menuItem5.setVisibility(View.VISIBLE);
            binding.menuItem6.setVisibility(View.VISIBLE);
            binding.menuItem3.setVisibility(View.GONE);
            binding.menuItem7.setVisibility(View.GONE);
        } else if (RoomMemberManager.getInstance().isCurrentUserInRoom()
                || AppUtils.isUserType1()){
            // Items 3 and 7 are alternatives, and both post MicChangeEvent in accept. A user
            // already on mic gets item 3; one not on mic gets item 7.
            if (LantaRenManager.getInstance().isOnMic()) {
                binding.menuItem7.setVisibility(View.GONE);
                binding.menuItem3.setVisibility(View.VISIBLE);
            } else {
                binding.menuItem7.setVisibility(View.VISIBLE);
                binding.menuItem3.setVisibility(View.GONE);
            }

            // This must come after the on-mic choice above. For a state-1 seat it hides both items
            // again, undoing whichever one that step showed.
            if (event.mic.getMicState() == 1) {
                binding.menuItem7.setVisibility(View.GONE);
                binding.menuItem3.setVisibility(View.GONE);
            }
        }

        // Redraws only after every visibility and text change is in place.
        refreshViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent event) {
        // RoomContentDialog posts this event when its backing layer is tapped, so the menu closes
        // along with it.
        hide();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            // Opens the invite screen for this seat. The seat's mic id goes in under the key
            // "mic_id".
            case R.id.id_rl_menu_item_1: {
                Bundle bundle = new Bundle();
                bundle.putInt("mic_id", micInfo.getMicId());
                getNavigator().startActivity(RoomInviteMicActivity.class, bundle);
                break;
            }
            case R.id.id_rl_menu_item_2: {
                // For state 1, item 2 calls unlockMicrophone; otherwise it calls lockMicrophone.
                // Both take the room id, room type and this seat's mic id.
                if (micInfo.getMicState() == 1) {
                    this.micMenuPresenter.unlockMicrophone(LantaRenManager.getInstance().getRoomId(),
                            LantaRenManager.getInstance().getRoomType(), micInfo.getMicId());
                } else {
                    this.micMenuPresenter.lockMicrophone(LantaRenManager.getInstance().getRoomId(),
                            LantaRenManager.getInstance().getRoomType(), micInfo.getMicId());
                }
                break;
            }
            // Both items post the same event with the stored seat, so one handler serves the
            // on-mic case and the off-mic case.
            case R.id.id_rl_menu_item_3:
            case R.id.id_rl_menu_item_7:
                MicChangeEvent.post(micInfo);
                break;
            case R.id.id_rl_menu_item_4: {
                if (micInfo.getMicState() == 3) {
                    this.micMenuPresenter.unbanMicrophoneVoice(LantaRenManager.getInstance().getRoomId(),
                            LantaRenManager.getInstance().getRoomType(), micInfo.getMicId());
                } else {
                    this.micMenuPresenter.banMicrophoneVoice(LantaRenManager.getInstance().getRoomId(),
                            LantaRenManager.getInstance().getRoomType(), micInfo.getMicId());
                }
                hide();
                break;
            }
            // The owner-only items 5 and 6 pass the context and this seat to their editors.
            case R.id.id_rl_menu_item_5: {
                MicNameEditPopup.showFor(getContext(), micInfo);
                break;
            }
            case R.id.id_rl_menu_item_6: {
                MicPhotoDialog.showFor(getContext(), micInfo);
                break;
            }

        }
        // Every tap reaches here. That includes the cancel item, which has no case above, so
        // cancel only closes. FinishEvent also makes RoomContentDialog hide.
        EventBus.getDefault().post(new FinishEvent());
        hide();
    }

    @Override
    public void initView() {
        // onPreInit runs before the click handlers are attached. The presenter is created last.
        onPreInit();
        ClickDebounce.throttleClick(binding.menuItem1, this);
        ClickDebounce.throttleClick(binding.menuItem2, this);
        ClickDebounce.throttleClick(binding.menuItem3, this);
        ClickDebounce.throttleClick(binding.menuItem4, this);
        // The cancel item goes through accept like the others and falls through to the shared
        // close at the end.
        ClickDebounce.throttleClick(binding.menuItemCancel, this);
        ClickDebounce.throttleClick(binding.menuItem5, this);
        ClickDebounce.throttleClick(binding.menuItem6, this);
        ClickDebounce.throttleClick(binding.menuItem7, this);

        micMenuPresenter = new MicPresenter(this);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * The success callbacks are empty: the menu has already hidden on tap, so there is nothing to
     * update here.
     */
    @Override
    public void onUnbanMicrophoneVoiceSuccess(int micId) {
    }

    @Override
    public void onLockMicrophoneSuccess(int micId) {
    }

    @Override
    public void showDaily(int value) {
    }

    @Override
    public void onUnlockMicrophoneSuccess(int micId) {
    }

    @Override
    public void onStartMicrophoneTimeSuccess(int micId) {
    }

    @Override
    public void onBanMicrophoneVoiceSuccess(int micId) {
    }

    @Override
    public void showAccuProfit(AccuProfitRespBean profitBean) {
    }

    /**
     * Each error callback shows the same text_room_op_error toast, so a failed lock, unlock, ban,
     * unban or timer call cannot be told apart by its message.
     */
    @Override
    public void onUnlockMicrophoneError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onLockMicrophoneError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onBanMicrophoneVoiceError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onUnbanMicrophoneVoiceError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onStartMicrophoneTimeError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    /**
     * Empty because this menu never shows a loading state.
     */
    @Override
    public void hideLoading() {

    }
}
