/*
 * Runs a slide-up panel for switching the room's fire display on or off and for clearing it.
 * Throttled clicks reach accept, which either sends a JSON switch event through the room-settings
 * presenter or, after a confirmation, asks the seat presenter to clear. A shared loading dialog is
 * shown before each request and dismissed in the matching success or failure callback. Which
 * buttons are visible is recomputed from the room info held by LantaRenManager whenever the panel
 * is shown or a LevelEvent arrives. initView has to run before any click, because it creates both
 * presenters.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import app.base.BaseFragment;
import app.binding.SliceRoomFireSettingBinding;
import app.contract.JsonEventContract;
import app.contract.SeatContract;
import app.gift.LantaRenManager;
import app.presenter3.RoomSettingsPresenter;
import app.presenter3.SeatTypePresenter;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.ErrorEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.LevelEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间设置界面
 */
public class RoomFireDialog extends BaseFragment<RoomActivity, SliceRoomFireSettingBinding>
        implements Consumer<View>, JsonEventContract.View2, SeatContract.View2 {

    /**
     * Carries the fire on/off switch; its answer arrives in onConnected or onDisconnected.
     */
    private JsonEventContract.Presenter presenter;
    /**
     * Carries the clear request; its answer arrives in onCleared or onClearFailed.
     */
    private SeatContract.Presenter firePresenter;
    @Override
    public SliceRoomFireSettingBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomFireSettingBinding.inflate(inflater, container, false);
    }

    /**
     * The open state shows the clear and close buttons and hides the open button, and the closed
     * state is the reverse, so the two groups are never visible together.
     */
    private void showFireViews(boolean isOpen) {
        if (isOpen) {
            binding.openFire.setVisibility(View.GONE);
            binding.clearFire.setVisibility(View.VISIBLE);
            binding.closeFire.setVisibility(View.VISIBLE);
        } else {
            binding.openFire.setVisibility(View.VISIBLE);
            binding.clearFire.setVisibility(View.GONE);
            binding.closeFire.setVisibility(View.GONE);
        }
    }

    /**
     * With no room info the panel falls back to the closed layout and offers only the open button.
     */
    private void refreshFireViews() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            showFireViews(false);
        } else {
            showFireViews(roomInfo.isShowFire());
        }
    }

    @Override
    public void initView() {
        // Registration lets the ErrorEvent, LevelEvent and CloseUserMenuEvent handlers below
        // receive posts.
        registerEventBus();
        presenter = new RoomSettingsPresenter(this);
        firePresenter = new SeatTypePresenter(this);

        // Each of these views sends its clicks through ClickDebounce.throttleClick to accept,
        // which dispatches on the view id.
        ClickDebounce.throttleClick(binding.fireContainer, this);
        ClickDebounce.throttleClick(binding.container, this);
        ClickDebounce.throttleClick(binding.openFire, this);
        ClickDebounce.throttleClick(binding.clearFire, this);
        ClickDebounce.throttleClick(binding.closeFire, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the open, close and clear buttons and the slice_room_fire_setting view have cases;
        // any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_open_fire:
                sendFireSwitch(true);
                break;

            case R.id.slice_room_fire_setting:
                EventBus.getDefault().post(new FinishEvent());
                hide();
                break;

            // Turning fire off needs confirmation: only onConfirm sends the off switch, so leaving
            // the dialog any other way keeps the current state.
            case R.id.tv_close_fire:
                ChoiceDialog dialog = new ChoiceDialog(getHostActivity());
                dialog.setMessageText(AppUtils.getStringRes(R.string.close_fire_confirm));
                dialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog d) {
                        sendFireSwitch(false);
                    }
                });
                dialog.show();
                break;

            case R.id.tv_clear_fire:
                ChoiceDialog clearDialog = new ChoiceDialog(getHostActivity());
                clearDialog.setMessageText(AppUtils.getStringRes(R.string.clear_fire_confirm));
                clearDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog d) {
                        // The loading dialog stays up until onCleared or onClearFailed dismisses
                        // it.
                        LoadingDialog.getInstance(getHostActivity()).show();
                        firePresenter.clearMicrophoneFire(LantaRenManager.getInstance().getRoomId(),
                                LantaRenManager.getInstance().getRoomType(), 0);
                    }
                });
                clearDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * The flag is stored as the string "true" or "false", not as a JSON boolean. The first
     * argument to sendEvent is null because no tag id is involved here.
     */
    private void sendFireSwitch(boolean open) {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("56", open ? "true" : "false");
            LoadingDialog.getInstance(getHostActivity()).show();
            presenter.sendEvent(null, eventData);
        } catch (JSONException e) {
            // If building the JSON fails, the loading dialog is dismissed again and the exception
            // text is shown as a toast.
            LoadingDialog.getInstance(getHostActivity()).dismiss();
            ToastUtils.show(e.getLocalizedMessage());
        }
    }

    @Override
    public Animation createShowAnimation() {
        // The panel slides up from 257 dp below its resting place over 200 ms, and
        // createHideAnimation moves it back down by the same distance.
        int height = DensityUtils.dp2px(257f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, height, 0);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public Animation createHideAnimation() {
        int height = DensityUtils.dp2px(257f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, height);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    /**
     * Buttons follow isShowFire from the manager's room info rather than the requested value.
     * LevelEvent 1 is posted when fire is shown and 2 when it is hidden, and this panel's own
     * LevelEvent handler then refreshes again.
     */
    @Override
    public void onConnected() {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        // 更新房间信息
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        showFireViews(roomInfo.isShowFire());
        EventBus.getDefault().post(new LevelEvent(roomInfo.isShowFire() ? 1 : 2));
    }

    @Override
    public void show() {
        // The buttons are refreshed before super.show, so they are already correct when the show
        // animation starts.
        refreshFireViews();
        super.show();
    }

    @Override
    public void onDisconnected(int code) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * An ErrorEvent reopens the panel, and going through show refreshes the buttons first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent event) {
        show();
    }

    @Override
    public void onClearFailed(int code) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * On success the loading dialog is dismissed, the manager's profits are reset and LevelEvent 3
     * is posted.
     */
    @Override
    public void onCleared(int micIndex) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        LantaRenManager.getInstance().resetProfits();
        EventBus.getDefault().post(new LevelEvent(3));
    }

    /**
     * With priority -100, this subscriber runs after any higher-priority LevelEvent subscribers
     * that receive the same post on the main thread.
     */
    @Subscribe(priority = -100, threadMode = ThreadMode.MAIN)
    public void onEvent(LevelEvent event) {
        refreshFireViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent event) {
        hide();
    }
}
