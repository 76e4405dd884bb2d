/*
 * Shows a timed-gift button whose look follows TimingGiftManager's state, and flies the gift icon
 * to an anchor view on each state change. The constructor registers this view as the manager's
 * listener, routes the countdown view's ticks here, throttles clicks and starts a looping
 * breathing animation. onStateUpdate redraws the badge, mask and icon, and onTick writes the
 * seconds left on the mask. onStateChanged plays a one-shot PAG animation and opens a GiftPopup.
 * The popup flies from this view's screen position, captured after layout, to the position of the
 * view given to attachAnchor, then pulses that anchor.
 */
package com.brarito.guigui.lantaren.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;

import app.binding.PopuTimingGiftBinding;
import app.binding.TimingGiftViewBinding;
import app.gift.GoodsCache;
import app.gift.TimingGiftManager;

import widget.ContentPopup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.network.AppConfig;

import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.PagUtils;

public class TimingGiftView extends FrameLayout implements Consumer<View>, TimingGiftManager.TimingListener, CircleProgressView.TimerTickListener {
    private static final String TAG = "TimingGiftView";
    private TimingGiftViewBinding binding;

    /**
     * Screen coordinates read from an int[2] as filled by View.getLocationOnScreen: index 0 is x
     * and index 1 is y, in pixels, so the array must hold at least two entries.
     */
    public static class ScreenPoint {
        public int x;
        public int y;

        public ScreenPoint(int[] screenLocation) {
            this.x = screenLocation[0];
            this.y = screenLocation[1];
        }

        public static ScreenPoint of(int[] screenLocation) {
            return new ScreenPoint(screenLocation);
        }
    }

    /**
     * Screen position of this view, set in a post() from the constructor so it is read after the
     * view has been laid out; it stays null until then.
     */
    private ScreenPoint startPoint;
    /**
     * Filled by attachAnchor. fillGift skips the flight while either point is still null, as
     * before attachAnchor and layout.
     */
    private ScreenPoint endPoint;

    /**
     * Returns a fresh array on each call, so each ScreenPoint built from it has its own
     * coordinates.
     */
    private int[] screenLocationOf(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    @Override
    public void onStateUpdate(TimingGiftManager.TimingState s) {
        long dur = s.getTaskDuration();
        long restTime = s.getRemainingTime();
        int count = s.getAvailableNum();

        if (s.getAvailableNum() > 0) {
            binding.combo.setVisibility(View.GONE);

            binding.mantle.setVisibility(View.GONE);
            binding.breathingProgress.setVisibility(View.VISIBLE);

            binding.icon.setAlpha(1f);
        } else {
            if (s.isTaskRunning()) {
                binding.mantle.setVisibility(View.VISIBLE);
                binding.combo.setVisibility(View.VISIBLE);
                binding.breathingProgress.setVisibility(View.GONE);
                binding.mantle.setBackground(getResources().getDrawable(R.drawable.bg_oval_66000000));

                binding.icon.setAlpha(1f);
            } else {
                binding.combo.setVisibility(View.GONE);

                binding.mantle.setVisibility(View.VISIBLE);
                binding.breathingProgress.setVisibility(View.GONE);
                binding.mantle.setBackground(getResources().getDrawable(R.drawable.bg_oval_1affffff));

                binding.icon.setAlpha(0.5f);

                binding.mantle.setText("");
            }
        }

        // Both longs are cast to int and handed to the countdown view, whichever branch ran above.
        binding.combo.setCountDown((int) dur);
        binding.combo.setRestTime((int) restTime);

        Logger.logWithTag(TAG, "restTime:" + restTime + "   countDown:" + dur);

        // The red badge shows the waiting count as text, for example "3", and disappears at zero.
        if (count > 0) {
            binding.redTiming.setText(count + "");
            binding.redTiming.setVisibility(View.VISIBLE);
        } else {
            binding.redTiming.setVisibility(View.GONE);
        }

        // The icon comes from the goods cache; when the id is not cached, the previous image
        // stays.
        int goodId = s.taskConfigHead.getGoodsId();
        GoodsItemBean goodBean = GoodsCache.getInstance().getGoodsById(goodId);
        if (goodBean != null) {
            ImageLoader2.loadImage(binding.icon, AppConfig.toResizedImageUrl(goodBean.getGoodsIoc(), 200));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            long ts = millisUntilFinished / 1000;
            if (ts > 0) {
                binding.mantle.setText(ts + "s");
                Logger.log("剩余时间:" + ts + "s");
            } else {
                binding.mantle.setText("");
            }
        } catch (Throwable t) {
        }

    }

    @Override
    public void onStateChanged(TimingGiftManager.TimingState s) {
        PagUtils.setRepeatCount(binding.pagAnimation, 1);
        PagUtils.playAssetFile(binding.pagAnimation, "room/icon_click_annotation.pag");
        new GiftPopup(getContext()).fillGift(s);
    }

    @Override
    public void onTaskStopped() {
        binding.combo.stop();
    }

    @Override
    public void accept(View view) throws Exception {
        TimingGiftManager.getInstance().sendGiftReward();
    }

    // 浮动礼物弹窗
    public class GiftPopup extends ContentPopup<PopuTimingGiftBinding> {
        public GiftPopup(Context context) {
            super(context, PopuTimingGiftBinding.inflate(LayoutInflater.from(context), null, false));
            setFocusable(false);
            setTouchable(false);
        }

        /**
         * Loads the icon, using an empty URL when the goods id is not cached. It then builds one
         * second of parallel animators: two full turns, a horizontal slide and a 40 dp arc up and
         * back down. It also adds a shrink to 0.4 that only begins at two thirds of the run,
         * because the first three scale keyframes are all 1. The popup is shown right after the
         * set starts.
         */
        private void fillGift(TimingGiftManager.TimingState s) {
            int goodId = s.taskConfigHead.getGoodsId();
            GoodsItemBean goodBean = GoodsCache.getInstance().getGoodsById(goodId);
            String iconUrl = "";
            if (goodBean != null) {
                iconUrl = AppConfig.toResizedImageUrl(goodBean.getGoodsIoc(), 200);
            }

            View vgRoot = getContentView();
            final ImageView iconAnim = (ImageView) vgRoot.findViewById(R.id.iv_icon);
            // 礼物图片加载到view上
            ImageLoader2.displayImage(iconAnim, iconUrl);

            setHeight(LayoutParams.WRAP_CONTENT);
            setWidth(LayoutParams.WRAP_CONTENT);

            List<Animator> anims = new ArrayList<>();
            anims.add(ObjectAnimator.ofFloat(iconAnim, "rotation", 0, 2 * 360f));
            anims.add(ObjectAnimator.ofFloat(iconAnim, "scaleX", 1, 1, 1, 0.4f));
            anims.add(ObjectAnimator.ofFloat(iconAnim, "scaleY", 1, 1, 1, 0.4f));
            ScreenPoint startPoint = TimingGiftView.this.startPoint;
            if (startPoint == null || TimingGiftView.this.endPoint == null) {
                return;
            }
            // Horizontal distance between the two captured points, less 10 px: with start x 100
            // and end x 400, the popup slides 290 px to the right.
            anims.add(ObjectAnimator.ofFloat(vgRoot, "translationX", 0, TimingGiftView.this.endPoint.x - startPoint.x - 10));
            anims.add(ObjectAnimator.ofFloat(vgRoot, "translationY", 0, -DensityUtils.dp2px(40f), 0));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new BounceInterpolator());
            animatorSet.playTogether(anims);
            animatorSet.setDuration(1000);
            // This second call replaces the BounceInterpolator set above, so the flight runs at
            // constant speed.
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    {
                        // 执行心跳动画
                        List<Animator> anims = new ArrayList<>();
                        anims.add(ObjectAnimator.ofFloat(TimingGiftView.this.anchorView, "scaleY", 1, 1.2f, 1));
                        anims.add(ObjectAnimator.ofFloat(TimingGiftView.this.anchorView, "scaleX", 1, 1.2f, 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setDuration(1000);
                        animatorSet.setInterpolator(new DecelerateInterpolator());
                        animatorSet.playTogether(anims);
                        animatorSet.start();
                        dismiss();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorSet.start();
            showAsDropDown(TimingGiftView.this.binding.icon, getWidth(), -getContentHeight());
        }

        @Override
        public void setAnimations(Animation highlightAnimation, Animation stopHighlightAnimation) {
            super.setAnimations(highlightAnimation, stopHighlightAnimation);
            highlightAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissNow();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    /**
     * Target of the flight and of the landing pulse; attachAnchor sets it synchronously, before
     * endPoint.
     */
    private View anchorView;

    /**
     * Kept so that window attach and detach can restart or cancel the endless alpha loop.
     */
    private ObjectAnimator breathingAnimator;

    /**
     * The anchor's screen position is read in a post(), so it is taken after the anchor has been
     * laid out. Calling this again replaces both the anchor and the end point.
     */
    public void attachAnchor(View anchor) {
        anchorView = anchor;

        anchor.post(new Runnable() {
            @Override
            public void run() {
                int[] loc = screenLocationOf(anchor);
                endPoint = ScreenPoint.of(loc);
            }
        });
    }

    /** The name the room's bottom bars call for attachAnchor. */
    public void attachTo(View anchor) {
        attachAnchor(anchor);
    }

    public TimingGiftView(Context context) {
        this(context, null);
    }


    public TimingGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimingGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A click on this whole view goes through the throttle into accept.
        ClickDebounce.throttleClick(this, this);

        // Inflated without attaching, then added as this layout's child.
        binding = TimingGiftViewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());


        // Registers for TimingGiftManager's state callbacks as soon as the view is created.
        TimingGiftManager.getInstance().setListener(this);

        post(new Runnable() {
            @Override
            public void run() {
                int[] loc = screenLocationOf(TimingGiftView.this);
                startPoint = ScreenPoint.of(loc);
            }
        });

        // Countdown ticks from the combo view arrive in onTick.
        binding.combo.setOnTimerCall(this);

        // 呼吸灯动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.breathingProgress, "alpha", 1f, 0.5f, 0f, 0.5f, 1f);
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
        breathingAnimator = animator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancel on detach leaves the animator unstarted, so re-attaching restarts it. The
        // isStarted check skips the animator already running from the constructor.
        if (breathingAnimator != null && !breathingAnimator.isStarted()) {
            breathingAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (breathingAnimator != null) {
            breathingAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

}
