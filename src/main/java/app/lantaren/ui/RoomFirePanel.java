/*
 * Slide-up settings panel that switches the room's gif display on or off and clears seat gifts. It
 * reads isShowGif from the room info in LantaRenManager to show either the open button or the
 * clear and close buttons. Changes go through two presenters: RoomSettingsPresenter for the on/off
 * switch and SeatTypePresenter for clearing. Each request opens the shared LoadingDialog and each
 * view callback dismisses it. Outcomes are broadcast as SeatEvent codes. The panel opens on
 * ProgressEvent and closes on CloseUserMenuEvent.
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
import app.binding.RoomGifSettingBinding;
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
import app.lantaren.event.FinishEvent;
import app.lantaren.event.ProgressEvent;
import app.lantaren.event.SeatEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomFirePanel extends BaseFragment<RoomActivity, RoomGifSettingBinding> implements JsonEventContract.View2, SeatContract.View2, Consumer<View> {


    /**
     * Sends the on/off switch as a JSON event; created in initViews with this panel as its view.
     */
    private JsonEventContract.Presenter firePresenter;
    /**
     * Issues the clear-seat-gifts request; created in initViews with this panel as its view.
     */
    private SeatContract.Presenter gifPresenter;

    /**
     * Missing room info is treated as gifs off, so the open button shows.
     */
    private void refreshGifState() {
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        if (info == null) {
            showGifViews(false);
        } else {
            showGifViews(info.isShowGif());
        }
    }

    /**
     * Shows one of two button sets: gifs on hides open and shows clear and close, and gifs off
     * does the reverse.
     */
    private void showGifViews(boolean isShowGif) {
        if (isShowGif) {
            binding.tvOpenFire.setVisibility(View.GONE);
            binding.tvClearFire.setVisibility(View.VISIBLE);
            binding.tvCloseFire.setVisibility(View.VISIBLE);
        } else {
            binding.tvOpenFire.setVisibility(View.VISIBLE);
            binding.tvClearFire.setVisibility(View.GONE);
            binding.tvCloseFire.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the flag under key "71" as the string "true" or "false", not a JSON boolean, then opens
     * the loading dialog and sends with a null first argument. A JSONException dismisses the
     * dialog and toasts its message instead of sending.
     */
    private void sendGifSwitch(boolean isShowGif) {
        try {
            JSONObject json = new JSONObject();
            json.put("71", isShowGif ? "true" : "false");

            LoadingDialog.getInstance(getHostActivity()).show();
            firePresenter.sendEvent(null, json);
        } catch (JSONException e) {
            LoadingDialog.getInstance(getHostActivity()).dismiss();
            ToastUtils.show(e.getLocalizedMessage());
        }
    }

    /**
     * Slides up from 257 dp below its resting place in 200 ms; the exit animation moves it back
     * down by the same height and duration.
     */
    @Override
    public Animation createEnterAnimation() {
        int height = DensityUtils.dpToPx(257f);
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0f);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation createExitAnimation() {
        int height = DensityUtils.dpToPx(257f);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, height);
        animation.setDuration(200);
        return animation;
    }

    /**
     * Button state is refreshed before the base show, so the panel opens matching the current room
     * info.
     */
    @Override
    public void show() {
        refreshGifState();
        super.show();
    }

    /**
     * Closes the loading dialog opened on confirm and shows the request error toast for the code.
     */
    @Override
    public void onClearFailed(int code) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // A tap on the root slice posts FinishEvent and hides the panel.
            case R.id.slice_room_fire_setting:
                EventBus.getDefault().post(new FinishEvent());
                hide();
                break;
            case R.id.tv_open_fire:
                //打开小礼物特效
                sendGifSwitch(true);
                break;
            // Clearing asks for confirmation, and the loading dialog opens only after confirm.
            case R.id.tv_clear_fire:
                ChoiceDialog cleanGiftDialog = new ChoiceDialog(getHostActivity());
                cleanGiftDialog.setMessageText(AppUtils.getStringRes(R.string.clear_gif_confirm));
                cleanGiftDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog dialog) {
                        LoadingDialog.getInstance(getHostActivity()).show();
                        // The final 0 is passed as shown; success comes back through onCleared
                        // and failure through onClearFailed.
                        gifPresenter.clearMicrophoneGifts(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), 0);
                    }
                });
                cleanGiftDialog.show();
                break;
            // Closing also needs confirmation, while tv_open_fire sends at once.
            case R.id.tv_close_fire:
                //关闭小礼物特效
                ChoiceDialog closeGiftDialog = new ChoiceDialog(getHostActivity());
                closeGiftDialog.setMessageText(AppUtils.getStringRes(R.string.close_gif_confirm));
                closeGiftDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog dialog) {
                        sendGifSwitch(false);
                    }
                });
                closeGiftDialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    public RoomGifSettingBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomGifSettingBinding.inflate(inflater, container, false);
    }

    /**
     * Redraws from the room info rather than from the value that was sent, then posts SeatEvent 1
     * when gifs are on and 2 when off; with no room info it only closes the dialog.
     */
    @Override
    public void onConnected() {
        LoadingDialog.getInstance(getHostActivity()).dismiss();

        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        if (info == null) {
            return;
        }

        showGifViews(info.isShowGif());

        SeatEvent event = new SeatEvent(info.isShowGif() ? 1 : 2);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDisconnected(int code) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent event) {
        show();
    }

    /**
     * Both presenters take this panel as their view, and all five views share the debounced accept
     * handler.
     */
    @Override
    public void initViews() {
        initListeners();
        firePresenter = new RoomSettingsPresenter(this);
        gifPresenter = new SeatTypePresenter(this);

        ClickDebounce.throttleClick(binding.rootFrame, this);
        ClickDebounce.throttleClick(binding.llContainer, this);

        ClickDebounce.throttleClick(binding.tvOpenFire, this);
        ClickDebounce.throttleClick(binding.tvClearFire, this);
        ClickDebounce.throttleClick(binding.tvCloseFire, this);
    }

    @Override
    public void onCleared(int micIndex) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        // A successful clear resets the seats' gift counts and posts SeatEvent 3 so listeners can
        // update their displays.
        LantaRenManager.getInstance().clearGiffits();

        EventBus.getDefault().post(new SeatEvent(3));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent event) {
        hide();
    }

    /**
     * Priority -100 delivers this after higher-priority SeatEvent subscribers on the same bus,
     * including for the events this panel posts, and it re-reads the room info each time.
     */
    @Subscribe(priority = -100, threadMode = ThreadMode.MAIN)
    public void onEvent(SeatEvent event) {
        refreshGifState();
    }
}
