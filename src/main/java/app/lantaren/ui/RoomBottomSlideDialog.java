/*
 * Bottom half of an owner-only panel pair shown in rooms whose type is 5, paired with
 * RoomTopSlideDialog. It slides in and out 300dp vertically over 200 ms. FlagEvent(true) redraws
 * it and FlagEvent(false) hides it. RoomTopSlideDialog's close button posts FlagEvent(false), so
 * both halves close together.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import app.base.BaseFragment;
import app.binding.SliceRoomMicHideBottomBinding;
import app.gift.LantaRenManager;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.lantaren.event.FlagEvent;

import com.brarito.guigui.lantaren.activity.RoomActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomBottomSlideDialog extends BaseFragment<RoomActivity, SliceRoomMicHideBottomBinding> {
    @Override
    public Animation getEnterAnimation() {
        // Starts 300dp below its resting place, converted to pixels, and moves up to offset 0.
        int value = DensityUtils.dpToPx(300.0F);
        TranslateAnimation animation = new TranslateAnimation(0, 0, value, 0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation getExitAnimation() {
        int value = DensityUtils.dpToPx(300.0F);
        // Reverses the enter movement, ending 300dp below.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, value);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public SliceRoomMicHideBottomBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomMicHideBottomBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagEvent event) {
        // One event type drives both panel halves: true redraws and false hides.
        if (event.flag) {
            refreshViews();
        } else {
            hide();
        }
    }

    @Override
    public boolean shouldShow() {
        // Only the room owner sees this panel, and only when getRoomType() is 5. The same check
        // sits in RoomTopSlideDialog, so both halves must change together.
        return LantaRenManager.getInstance().isRoomOwner() && LantaRenManager.getInstance().getRoomType()==5;
    }

    @Override
    public void initView() {
        onPreInit();
        // Attaches a handler that does nothing, so taps on bottomLayout trigger no action.
        ClickDebounce.throttleClick(binding.bottomLayout, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
            }
        });
    }
}
