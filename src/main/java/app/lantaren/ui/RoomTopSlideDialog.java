/*
 * Top half of the owner-only panel pair shown in rooms whose type is 5. It slides between 91dp
 * above its resting place and offset 0 over 200 ms. The close button posts FlagEvent(false), which
 * hides both this panel and RoomBottomSlideDialog. The finish button posts SyncEvent.
 * FlagEvent(true) redraws both halves.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import app.base.BaseFragment;
import app.binding.SliceRoomMicHideTopBinding;
import app.gift.LantaRenManager;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.lantaren.event.FlagEvent;
import app.lantaren.event.SyncEvent;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomTopSlideDialog extends BaseFragment<RoomActivity, SliceRoomMicHideTopBinding> implements Consumer<View> {
    @Override
    public Animation getEnterAnimation() {
        // The negative dp value puts the start above the resting place, so the bar drops down into
        // view.
        int value = DensityUtils.dpToPx(-91.0F);
        TranslateAnimation animation = new TranslateAnimation(0, 0, value, 0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation getExitAnimation() {
        int value = DensityUtils.dpToPx(-91.0F);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, value);
        animation.setDuration(200);
        return animation;
    }
    @Override
    public void accept(View v) throws Exception {
        // Only the close and finish ids act. Taps on the container match neither, so they do
        // nothing.
        int id=v.getId();
        //关闭
        if(id==R.id.iv_close){
            // Posting rather than calling hide directly closes both halves, since each subscribes
            // to FlagEvent.
            EventBus.getDefault().post(new FlagEvent(false));
        }  else if(id==R.id.tv_finish){
            EventBus.getDefault().post(new SyncEvent());
        }
    }
    @Override
    public SliceRoomMicHideTopBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomMicHideTopBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagEvent event) {
        if (event.flag) {
            refreshViews();
        } else {
            hide();
        }
    }

    @Override
    public boolean shouldShow() {
        // Must match RoomBottomSlideDialog's check, or only one half of the pair would appear.
        return LantaRenManager.getInstance().isRoomOwner() && LantaRenManager.getInstance().getRoomType()==5;
    }

    @Override
    public void initView() {
        onPreInit();
        // The container is registered too, so its taps reach accept and are ignored there.
        ClickDebounce.throttleClick(binding.container,this);
        ClickDebounce.throttleClick(binding.ivClose,this);
        ClickDebounce.throttleClick(binding.tvFinish,this);
    }
}
