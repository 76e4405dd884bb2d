/*
 * Shows a panel where the user turns gift and special effects on or off, sliding it up from 257dp
 * below its resting place and back down, in 200ms each way. initView subscribes to EventBus,
 * paints the toggle from the setting read through AppUtils, and wires two debounced clicks: the
 * toggle flips that setting, shows a toast and repaints, while the outer frame posts FinishEvent
 * and hides the panel. An ExitEvent shows the panel and a CloseUserMenuEvent hides it.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import app.base.BaseFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.hjq.toast.ToastUtils;

import app.binding.SliceRoomGiftSpecialEffectsBinding;

import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.ExitEvent;
import app.lantaren.event.FinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;

/**
 * Voice-room gift-effects settings controller.
 * Displays a toggle for gift/special-effects on/off,
 * with fly-in animation from the bottom of the screen.
 */
public class RoomGiftEffectPresenter extends BaseFragment<RoomActivity, SliceRoomGiftSpecialEffectsBinding> {
    @Override
    public SliceRoomGiftSpecialEffectsBinding createViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomGiftSpecialEffectsBinding.inflate(inflater, container, false);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public Animation createEnterAnimation() {

        // Pixel offset for the slide; the animation starts distance pixels below the final
        // position (fromY = distance, toY = 0), so the panel rises into place.
        int distance = DensityUtils.dpToPx(257);

        // Animation starting from below the screen
        TranslateAnimation enterAnim = new TranslateAnimation(
                0f, 0f,
                distance, 0f
        );
        enterAnim.setDuration(200);
        return enterAnim;
    }

    @Override
    public Animation createExitAnimation() {
        // Mirrors the enter animation, moving from 0 down to the same 257dp offset, so showing and
        // hiding cover the same path.
        int distance = DensityUtils.dpToPx(257);

        TranslateAnimation enterAnim = new TranslateAnimation(
                0f, 0f,
                0f, distance
        );
        enterAnim.setDuration(200);
        return enterAnim;
    }

    @Override
    public void initView() {
        // Needed so the two @Subscribe handlers at the bottom of the class receive ExitEvent and
        // CloseUserMenuEvent.
        registerEventBus();
        // Paints the button from the current setting before any click happens.
        updateToggleButton();
        ClickDebounce.throttleClick(binding.changeGiftText, new Consumer<View>() {

            @Override
            public void accept(View view) throws Exception {

                // The button is a flip: enabled becomes disabled with the closed toast, and
                // disabled becomes enabled with the open toast.
                if (AppUtils.isGiftEffectsEnabled()) {
                    AppUtils.disableGiftEffects();
                    ToastUtils.show(AppUtils.getStringRes(R.string.account_gift_and_effects_is_close));
                } else {
                    AppUtils.enableGiftEffects();
                    ToastUtils.show(AppUtils.getStringRes(R.string.account_gift_and_effects_is_open));
                }

                // Repaints after the flip so the label now offers the opposite action.
                updateToggleButton();
            }
        });

        ClickDebounce.throttleClick(binding.effectsFrame, new Consumer<View>() {

            @Override
            public void accept(View view) throws Exception {
                // Tapping the frame leaves the setting unchanged; it posts FinishEvent for other
                // subscribers, then hides this panel.
                EventBus.getDefault().post(new FinishEvent());
                hide();
            }
        });
    }

    private void updateToggleButton() {
        // The label offers the action the next click performs: when effects are off it shows the
        // open text on bg_e92577_r20, and when on it shows the close text on bg_eeeeee_r20.
        if (!AppUtils.isGiftEffectsEnabled()) {
            binding.changeGiftText.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
            binding.changeGiftText.setBackgroundResource(R.drawable.bg_e92577_r20);
            binding.changeGiftText.setText(AppUtils.getStringRes(R.string.account_gift_and_effects_open));
        } else {
            binding.changeGiftText.setBackgroundResource(R.drawable.bg_eeeeee_r20);
            binding.changeGiftText.setTextColor(AppUtils.getColorValue(R.color.c_242323));
            binding.changeGiftText.setText(AppUtils.getStringRes(R.string.account_gift_and_effects_close));
        }
    }

    /**
     * Both handlers use ThreadMode.MAIN because show and hide run view animations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent event) {
        hide();
    }
}
