/*
 * Drives the gift combo button shown after a gift is sent. Showing it restarts the countdown on
 * the circular progress view and starts an endless pulse on its container. Each tap replays a
 * shrink-then-pulse effect and reports another send to the presenter. The combo closes through
 * onGiftDone when the countdown finishes, when showGiftAnim is called, or on any combo result
 * except the ignored code. EnableEvent(false) is posted when the combo appears and
 * EnableEvent(true) when it closes. The presenter is looked up from the host activity at the end
 * of setupView, and the tap listener reads that field only when a click happens.
 */
package app.lantaren.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.view.CircleProgressView;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseFragment;
import app.binding.RoomComboBinding;
import app.contract.GiftSendContract;
import app.presenter3.GiftSendPresenter;
import app.util2.AppUtils;
import app.lantaren.event.EnableEvent;

/**
 * 礼物赠送倒计时或者手动点触的交互动效
 */

public class CountdownFragment extends BaseFragment<RoomActivity, RoomComboBinding> implements GiftSendContract.View2 {

    /**
     * Bound to the looper of the thread that creates the fragment; it is used only to delay the
     * pulse after a shrink.
     */
    public Handler handler = new Handler();
    public GiftSendContract.Presenter presenter;

    @Override
    public RoomComboBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomComboBinding.inflate(inflater, parent, false);
    }


    @Override
    public void setupView() {
        binding.cpvCombo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runShrinkAnimation(CountdownFragment.this);
                presenter.onGiftSent();
            }
        });
        binding.cpvCombo.setCallback(new CircleProgressView.CountDownFinishListener() {
            @Override
            public void onFinish() {
                onGiftDone();
            }
        });
        presenter = (GiftSendContract.Presenter) getHostActivity().obtainComponent(GiftSendPresenter.class, this);
    }

    @Override
    public void hideGiftPanel() {
        // Restarts the countdown from 6000, in the progress view's own units, before refreshing
        // and starting the pulse.
        binding.cpvCombo.setCountDown(6000);
        refreshProgress();
        startPulseAnimation();
        EventBus.getDefault().post(new EnableEvent(false));
    }

    @Override
    public void onGiftDone() {
        binding.container.clearAnimation();
        hide();
        EventBus.getDefault().post(new EnableEvent(true));
    }

    @Override
    public void onComboUpdated(int errorCode, int remainNum) {
        // Every code except 60038 closes the combo first, while 60038 leaves the countdown and
        // pulse running. For 60003, remainNum 1 opens the balance dialog and any other value shows
        // the package-limit toast.
        switch (errorCode) {
            case 40015:
                onGiftDone();
                ToastUtils.show(R.string.text_user_not_in_room);
                break;
            case 60038:
                break;
            case 60003:
                onGiftDone();
                if (remainNum == 1) {
                    AppUtils.showBalanceInsufficientDialog(getHostActivity());
                } else {
                    ToastUtils.show(R.string.text_package_limit);
                }
                break;
            default:
                onGiftDone();
                AppUtils.showRequestErrorToast(errorCode);
                break;
        }

    }

    @Override
    public void showGiftAnim() {
        onGiftDone();
    }


    /**
     * 播放收缩动画，随后接呼应动画
     */
    public static void runShrinkAnimation(CountdownFragment fragment) {
        fragment.playShrinkThenPulse();
    }

    /**
     * 执行表示礼物间隙中的呼应动画
     */
    public static void runPulseAnimation(CountdownFragment fragment) {
        fragment.startPulseAnimation();
    }

    private void startPulseAnimation() {
        //呼应动画
        binding.container.clearAnimation();
        ScaleAnimation scaleAnim = new ScaleAnimation(
                1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each half swing takes 750, so one grow-and-return cycle lasts 1500 before it repeats.
        scaleAnim.setDuration(750);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        // INFINITE repeats the animation forever, and REVERSE makes it swing between 1.0 and 1.1 scale
        // around the center.
        scaleAnim.setRepeatCount(Animation.INFINITE);
        binding.container.startAnimation(scaleAnim);
    }

    /**
     * 点击时先收缩，300毫秒后开始呼应动画
     */
    private void playShrinkThenPulse() {
        // Clearing first stops a running pulse, so the shrink starts from its own 1.3 scale rather
        // than from wherever the pulse was.
        binding.container.clearAnimation();

        ScaleAnimation shrink = new ScaleAnimation(
                1.3f, 1f, 1.3f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        shrink.setDuration(300);
        binding.container.startAnimation(shrink);

        // The delay equals the 300 shrink duration, so the pulse starts, clearing the finished
        // shrink, just as the shrink ends. Taps faster than that each queue their own pulse
        // restart.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runPulseAnimation(CountdownFragment.this);
            }
        }, 300);
    }

}
