/*
 * Shows a short-lived banner for a red-packet message. The static showUserCard posts a
 * UserCardEvent, and the registered instance fills in the avatar, nickname and background from
 * that message. It then shows itself, slides in from the left and arms a 6000 ms auto-hide.
 * Tapping the banner hides it and opens the message's room by id through Router. userInfo is set
 * only by the event handler, so a tap relies on an event having arrived first.
 */
package app.lantaren.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;

import app.base.BaseFragment;
import app.binding.SkyJumpShowBinding;
import app.chat.message.RedPacketMessage;
import app.network.AppConfig;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.Router;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCardDialog extends BaseFragment<RoomActivity, SkyJumpShowBinding> implements Consumer<View> {


    /**
     * Holds the last message shown; accept reads its roomId.
     */
    private RedPacketMessage userInfo;

    private static final int AUTO_HIDE_DELAY_MS = 6000;

    /**
     * Any message delivered to this handler hides the banner.
     */
    public Handler hideHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            hide();
            return false;
        }
    });


    private void resetHideTimer() {
        // Pending messages are removed before a new one is queued, so each show restarts the full
        // 6000 ms instead of being cut short by an earlier card's timer.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.sendEmptyMessageDelayed(0, AUTO_HIDE_DELAY_MS);
    }


    private void slideInAnimation() {
        // The banner moves from minus its own width to 0 over 500 ms. The width is read when the
        // animation starts, so a view that has not been laid out yet (width 0) does not visibly
        // move.
        int width = binding.getRoot().getWidth();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.getRoot(), "translationX", -width, 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }


    /**
     * Posting the event lets callers show a card without holding this fragment. The handler
     * receives it on the main thread.
     */
    public static void showUserCard(RedPacketMessage user) {
        EventBus.getDefault().post(new UserCardEvent(user));
    }

    public static class UserCardEvent {
        public RedPacketMessage user;

        public UserCardEvent(RedPacketMessage user) {
            this.user = user;
        }
    }

    @Override
    public SkyJumpShowBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SkyJumpShowBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEventBus();
        ClickDebounce.throttleClick(binding.getRoot(), this);

        //Mask view
        GradientBuilder red = GradientBuilder.create();
        List<Integer> colors = new ArrayList<>();
        colors.add(R.color.c_80000000);
        colors.add(R.color.c_transparent);
        red.setGradient(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        red.setTopLeftRadius(8).setTopRightRadius(8);
        red.applyTo(binding.maskView);
    }

    @Override
    public void show() {
        super.show();
        slideInAnimation();
        resetHideTimer();
    }

    @Override
    public void accept(View view) throws Exception {
        hide();
        // The room id is passed as a string, followed by 0 and two empty strings.
        Router.openRoomByIdWithPassword(getHostActivity(), userInfo.roomId + "", 0, "", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserCardEvent event) {
        userInfo = event.user;
        ImageLoader2.loadWithPlaceholder(binding.picImage, AppConfig.toFullImageUrl(userInfo.sender.getHeadPic()), R.mipmap.bg_skyjump_back_default);
        binding.nameText.setText(userInfo.sender.getNickName());

        // Level 2 uses the super background; every other level uses the default one.
        if (userInfo.redGoodsLevel == 2) {
            binding.backgroundImage.setImageResource(R.mipmap.bg_skyjump_back_super);
        } else {
            binding.backgroundImage.setImageResource(R.mipmap.bg_skyjump_back);
        }
        show();
    }
}
