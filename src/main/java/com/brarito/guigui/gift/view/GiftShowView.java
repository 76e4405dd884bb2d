/*
 * Plays gift notifications through three independent queues and a two-slot banner area. Each queue
 * (full-screen gift animations, mid-level effects and emoji rain) has an idle flag. An entry
 * starts only while its queue is idle, and the player's end callback, wired in loadAnimations,
 * resets the flag and pulls the next entry. dispatchGift routes each gift by grade into a queue
 * and, below the top grade, also places a sliding GiftTrack banner on one of two tracks, where a
 * matching combo id raises the count instead of adding a banner.
 */
package com.brarito.guigui.gift.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.gift.view.fall.EmojiRainLayout;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.view.graffiti.GraffitiBean;

import app.binding.ViewGiftShowBinding;
import app.network.AppConfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.Logger;

public class GiftShowView extends FrameLayout {
    private static final String TAG = "GifShowView__";
    /**
     * How long a running full-screen gift may hold the queue: playNextGift starts the next entry
     * anyway once this much time has passed since the last start.
     */
    private static final long GIFT_TIMEOUT_MS = 60 * 1000;
    private ViewGiftShowBinding binding;
    /**
     * Pending full-screen gifts, played oldest first; giftIdle is false while one plays, and
     * lastGiftTime records when the current one started.
     */
    private List<GiftTask> giftQueue = new ArrayList<>();
    private boolean giftIdle = true;
    private long lastGiftTime;
    private List<GoodsItemBean> effectQueue = new ArrayList<>();
    private boolean effectIdle = true;
    /**
     * Invariant: firstTask's view sits in track1 and secondTask's view sits in track2; slideTracks
     * swaps both pairs together so this still holds after a move.
     */
    private FrameLayout track1;
    private FrameLayout track2;
    /**
     * A null value means that track is free; these fields change only in slideTracks, in onHide
     * and in the assignment at the end of placeGiftTask.
     */
    private GiftTrack firstTask;
    private GiftTrack secondTask;
    private List<RainTask> rainQueue = new ArrayList<>();
    private boolean rainIdle = true;
    private static final short MSG_SHOW = 1;
    private static final short MSG_HIDE = 2;
    /**
     * How long a banner stays after its count pops; each combo update restarts this timer.
     */
    private static final int DISMISS_DELAY_MS = 2000;
    /**
     * Smallest count that produces an emoji rain; enqueueRain drops anything below it.
     */
    private static final int MIN_COUNT = 10;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (binding == null) return;
            switch (msg.what) {
                case MSG_SHOW:
                    binding.flHighDesc.setVisibility(VISIBLE);
                    binding.highDescLeft.setVisibility(VISIBLE);
                    binding.highDescRight.setVisibility(VISIBLE);
                    binding.highDescLeft.startAnimation(leftEnterAnim);
                    binding.highDescRight.startAnimation(rightEnterAnim);
                    break;
                // The exit animations play first, and the panel is hidden 500 ms later so they
                // have time to run.
                case MSG_HIDE:
                    binding.highDescLeft.startAnimation(leftExitAnim);
                    binding.highDescRight.startAnimation(rightExitAnim);
                    binding.flHighDesc.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding == null) return;
                            binding.flHighDesc.setVisibility(GONE);
                        }
                    }, 500);
                    break;
            }
        }
    };

    private ScaleAnimation countScaleAnim;
    private Animation rightEnterAnim;
    private Animation leftEnterAnim;
    private Animation leftExitAnim;
    private Animation rightExitAnim;
    private Animation contractShowAnim;
    private Animation contractDismissAnim;

    public GiftShowView(@NonNull Context context) {
        this(context, null);
    }

    public GiftShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and given match-parent size, then added to this frame below.
        binding = ViewGiftShowBinding.inflate(inflater, null, false);
        binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // slideTracks later casts these frames' layout params to RelativeLayout params, so the
        // frames have to sit in a RelativeLayout.
        track1 = binding.getRoot().findViewById(R.id.fl_gift_track_1);
        track2 = binding.getRoot().findViewById(R.id.fl_gift_track_2);
        addView(binding.getRoot());
        // Must run after the binding exists, because it attaches end listeners to the binding's
        // players.
        loadAnimations();
    }

    /**
     * Starts the oldest queued full-screen gift; with an empty queue it marks the queue idle and
     * hides the player. Runs after every enqueue and from the player's onEnd listener.
     */
    private void playNextGift() {
        int left = giftQueue.size();
        if (left == 0) {
            giftIdle = true;
            binding.animHigh.hide();
            return;
        }
        long now = System.currentTimeMillis();
        // A busy effect is only skipped once it has run past the timeout
        if (!giftIdle) {
            // Example: a gift started at 100000 ms and now is 130000, so 70000 < 100000 and the
            // queue waits; at 170000, 110000 is not below 100000, so the next gift starts over the
            // running one.
            if (now - GIFT_TIMEOUT_MS < lastGiftTime) {
                return;
            }
        }
        lastGiftTime = now;
        giftIdle = false;
        // The task is removed before showGift sees it, so a task that showGift rejects is not
        // retried.
        GiftTask task = giftQueue.remove(0);
        showGift(task);
    }

    /**
     * Same pattern for mid-level effects, but with no timeout: the next entry starts only after
     * the previous one has ended and set effectIdle.
     */
    private void playNextEffect() {
        int left = effectQueue.size();
        if (left == 0) {
            effectIdle = true;
            binding.animMiddle.hide();
            return;
        }
        if (effectIdle) {
            effectIdle = false;
            GoodsItemBean task = effectQueue.remove(0);
            binding.animMiddle.showAnimById(task.goodsId, 2, 1);
        }
    }

    /**
     * Starts the full-screen animation for one task and fills the matching overlay. A task without
     * goods, sender or receiver is dropped, and the queue moves on at once.
     */
    private void showGift(GiftTask task) {
        if (task.goods == null || task.sender == null
                || task.receiver == null) {
            giftIdle = true;
            playNextGift();
            return;
        }
        binding.animHigh.showAnimById(task.goods.goodsId, task.goods.goodsType, 1);
        // goodsType 112 fills the contract panel with both avatars and names; every other type
        // fills the sender and receiver panel that the handler times.
        if (task.goods.goodsType == 112) {
            ImageLoader2.loadWithPlaceholder(binding.contractSenderPic,
                    AppConfig.toResizedImageUrl(task.sender.getHeadPic(), 200),
                    R.mipmap.ic_pic_default_oval);
            ImageLoader2.loadWithPlaceholder(binding.contractReceiverPic,
                    AppConfig.toFullImageUrl(task.receiver.getHeadPic()),
                    R.mipmap.ic_pic_default_oval);
            binding.contractSenderName.setText(task.sender.getNickName());
            binding.contractReceiverName.setText(task.receiver.getNickName());
            // The gift name is wrapped in a colored font tag and inserted into the formatted
            // notice, then parsed as HTML so the color shows.
            binding.contractName.setText(Html.fromHtml(
                    String.format(AppUtils.getStringRes(R.string.text_contract_apply_global_notice),
                            String.format("&nbsp;<font color=\"#e92577\">%s</font>&nbsp;", task.goods.getGoodsName()))));
            // Contract panel timeline: it appears 500 ms in, starts its dismiss animation at 8500
            // ms and is set gone 1500 ms later, at 10000 ms.
            binding.contractDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null) return;
                    binding.contractDesc.setVisibility(VISIBLE);
                    binding.contractDesc.startAnimation(contractShowAnim);
                }
            }, 500);
            binding.contractDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null) return;
                    binding.contractDesc.startAnimation(contractDismissAnim);
                    binding.contractDesc.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding == null) return;
                            requestLayout();
                            binding.contractDesc.setVisibility(GONE);
                        }
                    }, 1500);
                }
            }, 500 + 8000);
        } else {
            binding.senderName.setText(task.sender.getNickName());
            ImageLoader2.loadWithPlaceholder(binding.senderPic,
                    AppConfig.toFullImageUrl(task.sender.getHeadPic()),
                    R.mipmap.ic_pic_default_oval);
            // A sex value of 1 picks one gradient; any other value picks the other gradient.
            if (task.sender.getSex() == 1) {
                binding.senderName.setBackgroundResource(R.drawable.gradient_start_tran_32c5ff_tran);
            } else {
                binding.senderName.setBackgroundResource(R.drawable.gradient_start_tran_ff5cb2_tran);
            }

            binding.receiverName.setText(task.receiver.getNickName());
            ImageLoader2.loadWithPlaceholder(binding.receiverPic,
                    AppConfig.toFullImageUrl(task.receiver.getHeadPic()),
                    R.mipmap.ic_pic_default_oval);
            if (task.receiver.getSex() == 1) {
                binding.receiverName.setBackgroundResource(R.drawable.gradient_start_tran_32c5ff_tran);
            } else {
                binding.receiverName.setBackgroundResource(R.drawable.gradient_start_tran_ff5cb2_tran);
            }

            // Show and hide messages left pending from an earlier gift are removed, so a new gift
            // restarts the panel timeline: shown at 500 ms, hidden at 3500 ms.
            handler.removeMessages(MSG_SHOW);
            handler.removeMessages(MSG_HIDE);
            handler.sendEmptyMessageDelayed(MSG_SHOW, 500);
            handler.sendEmptyMessageDelayed(MSG_HIDE, 500 + 3000);
        }
    }

    /**
     * Swaps the two banner slots. Each frame gets the other slot's top margin, so afterward the
     * frame in track1 sits at 302 dp and the one in track2 at 350 dp. When its flag is set, a
     * frame runs a 200 ms translation that starts at its old on-screen Y, so it slides into place
     * instead of jumping.
     */
    private void slideTracks(boolean moveFirst, boolean moveSecond) {

        // Measured before the margins change, so this is the gap between the current positions;
        // the other track uses the negated distance.
        float firstToSecond = track1.getY() - track2.getY();
        float secondToFirst = -firstToSecond;

        track1.clearAnimation();
        track2.clearAnimation();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) track1.getLayoutParams();
        params.topMargin = DensityUtils.dp2px(350.0f);
        track1.setLayoutParams(params);

        RelativeLayout.LayoutParams track2Params = (RelativeLayout.LayoutParams) track2.getLayoutParams();
        track2Params.topMargin = DensityUtils.dp2px(302.0f);
        track2.setLayoutParams(track2Params);

        if (moveFirst) {
            TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.ABSOLUTE, firstToSecond,
                    TranslateAnimation.ABSOLUTE, 0);
            animation.setDuration(200);
            track1.startAnimation(animation);
        }
        if (moveSecond) {
            TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.ABSOLUTE, secondToFirst,
                    TranslateAnimation.ABSOLUTE, 0);
            animation.setDuration(200);
            track2.startAnimation(animation);
        }

        FrameLayout swappedTrack = track1;
        track1 = track2;
        track2 = swappedTrack;

        GiftTrack swappedTask = firstTask;
        firstTask = secondTask;
        secondTask = swappedTask;
    }

    @NotNull
    private GiftTask createGiftTask(UserInfo sender, UserInfo receiver, GoodsItemBean goods,
                                    int count, long comboId, int targetType) {
        GiftShowView.GiftTask task = new GiftShowView.GiftTask();
        task.goods = goods;
        task.receiver = receiver;
        task.sender = sender;
        task.count = count;
        task.comboId = comboId;
        task.targetType = targetType;
        return task;
    }

    /**
     * Shows a task as a banner. A nonzero comboId that matches a visible banner merges into it.
     * Otherwise the task takes a free track, and when both tracks are busy the older banner is
     * ended. Whenever a banner remains visible, it ends up in track1 and the new one goes to
     * track2.
     */
    private void placeGiftTask(GiftTask task, int count, long comboId) {
        // A running combo only gets its count raised
        if (firstTask != null && firstTask.getTask().comboId == comboId && comboId != 0) {
            // The count only grows; an update with a lower or equal count leaves the banner
            // unchanged.
            if (firstTask.getTask().count < count) {
                firstTask.updateCount(count);
            }
            return;
        }

        if (secondTask != null && secondTask.getTask().comboId == comboId && comboId != 0) {
            if (secondTask.getTask().count < count) {
                secondTask.updateCount(count);
            }
            return;
        }


        // Pick a free track; with both busy, the older gift is ended
        int index = 0;
        // index 1 means track1 and 2 means track2. Example: both tracks busy with createTime 1000
        // and 2000, so the first banner (1000) is finished and index becomes 1.
        if (firstTask != null) {
            if (secondTask != null) {
                if (firstTask.getTask().createTime < secondTask.getTask().createTime) {
                    // finish clears the listener, so onHide will not null this field; the
                    // assignment below overwrites the slot instead.
                    firstTask.finish();
                    index = 1;
                } else {
                    secondTask.finish();
                    index = 2;
                }
            } else {
                index = 2;
            }
        } else {
            index = 1;
        }

        // Choosing track1 while track2 still holds a banner swaps the tracks, so the remaining
        // banner moves to track1 and the new one takes track2. The old track1 frame animates only
        // if it still held a banner.
        if (index == 1 && secondTask != null) {
            slideTracks(firstTask != null, true);
            index = 2;
        }

        FrameLayout layout;
        if (index == 2) {
            layout = track2;
        } else {
            layout = track1;
        }

        GiftTrack giftTrack = new GiftTrack(task, layout);
        // finish drops this listener, so a banner pushed out by a newer one fires neither
        // callback.
        giftTrack.setListener(new ShowListener() {
            @Override
            public void onShow() {
                // When both banners are combos and the one in track1 has the lower count, the
                // tracks swap so the larger combo takes track1.
                if (firstTask != null && secondTask != null &&
                        firstTask.getTask().comboId > 0 && secondTask.getTask().comboId > 0) {
                    if (firstTask.getTask().count < secondTask.getTask().count) {
                        slideTracks(true, true);
                    }
                }
            }

            @Override
            public void onHide() {
                // Frees whichever field holds this banner; any banner that is not firstTask clears
                // secondTask.
                if (giftTrack.equals(firstTask)) {
                    firstTask = null;
                } else {
                    secondTask = null;
                }
            }
        });
        if (index == 1) {
            firstTask = giftTrack;
        } else {
            secondTask = giftTrack;
        }
        giftTrack.show();
    }

    /**
     * Loads the reusable panel animations and wires each player's end callback to mark its queue
     * idle and start the next entry. Without these callbacks the effect and rain queues would not
     * advance past their first entry, and gifts would advance only after the timeout.
     */
    private void loadAnimations() {
        rightEnterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_show_right);
        leftEnterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_show_left);

        leftExitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_dismiss_left);
        rightExitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_dismiss_right);

        contractShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_contract_show);
        contractDismissAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_contract_dismiss);

        binding.animHigh.setAnimPlayListener(new AppAnimView.AnimPlayListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                giftIdle = true;
                playNextGift();
            }
        });

        binding.animMiddle.setAnimPlayListener(new AppAnimView.AnimPlayListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                effectIdle = true;
                playNextEffect();
            }
        });

        binding.giftRainView.setFinishCallback(new EmojiRainLayout.FinishCallback() {
            @Override
            public void onFinish() {
                rainIdle = true;
                playNextRain();
            }
        });
    }

    /**
     * Starts the next rain only while idle; the rain view's finish callback resumes the queue.
     */
    private void playNextRain() {
        int left = rainQueue.size();
        if (left == 0) {
            rainIdle = true;
            return;
        }
        if (rainIdle) {
            rainIdle = false;
            RainTask task = rainQueue.remove(0);
            playRain(task.goodsId, task.count);
        }
    }

    /**
     * Drops pending full-screen gifts and effects and stops both players; the rain queue and
     * visible banners are left as they are.
     */
    public void clearQueues() {
        giftQueue.clear();
        effectQueue.clear();
        binding.animHigh.clearAll();
        binding.animMiddle.clearAll();
    }

    /**
     * Routes one send to several receivers. goodsType 112 queues one full-screen entry per
     * receiver and ignores count, comboId and onMic. Grades 2 and 3 dispatch once per receiver.
     * Other grades dispatch once: targetType 1 with no receiver when on mic, 0 for exactly one
     * receiver, otherwise 2 with no receiver. Example: three receivers, grade 1, not on mic gives
     * one dispatch with targetType 2.
     */
    public void showGifts(UserInfo sender, UserInfo[] receivers, GoodsItemBean goods,
                          int count, long comboId, boolean onMic) {
        if (goods.goodsType == 112) {
            for (UserInfo receiver : receivers) {
                enqueueGift(sender, receiver, goods);
            }
        } else if (goods.goodsGrade == 3 || goods.goodsGrade == 2) {
            for (UserInfo receiver : receivers) {
                dispatchGift(sender, receiver, goods, count, comboId, 0);
            }
        } else {
            if (onMic) {
                dispatchGift(sender, null, goods, count, comboId, 1);
            } else if (receivers.length == 1) {
                dispatchGift(sender, receivers[0], goods, count, comboId, 0);
            } else {
                dispatchGift(sender, null, goods, count, comboId, 2);
            }
        }
    }

    /**
     * Queues a full-screen entry with count 1 and comboId 0, bypassing both the effects setting
     * and the banner.
     */
    public void enqueueGift(UserInfo sender, UserInfo receiver, GoodsItemBean goods) {
        GiftShowView.GiftTask task = createGiftTask(sender, receiver, goods, 1, 0, 0);
        giftQueue.add(task);
        playNextGift();
    }

    /** The profile page's name for dispatchGift: one gift to one receiver. */
    public void showGift(UserInfo sender, UserInfo receiver, GoodsItemBean goods, int count,
                         long comboId, int targetType) {
        dispatchGift(sender, receiver, goods, count, comboId, targetType);
    }

    /** The profile page's name for a contract gift: one entry for the receiver, as enqueueGift. */
    public void showContractGift(UserInfo sender, UserInfo receiver, GoodsItemBean goods) {
        enqueueGift(sender, receiver, goods);
    }

    /** The profile page's name for clearQueues when it goes away. */
    public void release() {
        clearQueues();
    }

    /**
     * With effects disabled, only the banner is shown. Otherwise grade 3 queues full-screen
     * entries and shows no banner, grade 2 queues a mid-level effect, and other grades may start a
     * rain; grade 2 and the other grades also place a banner.
     */
    public void dispatchGift(UserInfo sender, UserInfo receiver, GoodsItemBean goods,
                             int count, long comboId, int targetType) {
        Logger.logValue("goodsGrade ===", goods.goodsGrade);
        GiftShowView.GiftTask task = createGiftTask(sender, receiver, goods, count, comboId, targetType);
        if (!AppUtils.isGiftEffectsEnabled()) {
            placeGiftTask(task, count, comboId);
            return;
        }
        // The same task object is queued count times, so the animation plays once per unit.
        // Example: count 5 queues five entries; the first starts now and the rest wait for onEnd.
        if (goods.goodsGrade == 3) {
            for (int i = 0; i < count; i++) {
                Logger.logMessage(TAG, "高级特效队列添加");
                giftQueue.add(task);
                playNextGift();
            }
        } else {
            if (goods.goodsGrade == 2) {
                Logger.logMessage(TAG, "中级特效队列添加");
                effectQueue.add(goods);
                playNextEffect();
            } else {
                // Only non-combo sends can rain, and enqueueRain also drops counts under 10.
                // Example: count 12 with comboId 0 and grade 1 rains 12, while the same count
                // inside a combo does not.
                if (comboId == 0) {
                    enqueueRain(goods.goodsId, count, goods.goodsGrade);
                }
            }
            placeGiftTask(task, count, comboId);
        }
    }

    /**
     * If the rain view does not start, the rain counts as finished and the next queued rain is
     * tried, repeating until one starts or the queue is empty.
     */
    public void playRain(int goodsId, int count) {
        if (!binding.giftRainView.startRain(goodsId, count)) {
            rainIdle = true;
            playNextRain();
        }
    }

    public void showGraffiti(List<GraffitiBean> graffities) {
        binding.graffitiPlayView.play(graffities);
    }

    public interface ShowListener {
        void onShow();

        void onHide();
    }

    /**
     * One sliding banner inside a track frame. state is 0 while the banner slides in, 1 while it
     * is shown with an exit timer pending, and 2 once its exit is requested or running.
     */
    public class GiftTrack {
        public GiftShowView.GiftTask task;
        public FrameLayout parent;
        public View view;
        public ImageView senderAvatar;
        public ImageView giftImage;
        public TextView senderName;
        public TextView receiverName;
        public TextView countText;
        public GiftShowView.ShowListener listener;
        public int state = 0;

        public GiftTrack(GiftShowView.GiftTask task, FrameLayout parent) {
            this.task = task;
            this.parent = parent;
            // The banner joins its frame here, before show animates it in; exitRunnable removes it
            // again.
            view = View.inflate(getContext(), R.layout.item_gift_show, null);
            parent.addView(view);
            senderAvatar = view.findViewById(R.id.id_iv_sender);
            giftImage = view.findViewById(R.id.id_iv_gift);
            senderName = view.findViewById(R.id.id_tv_sender);
            receiverName = view.findViewById(R.id.id_tv_receiver);
            countText = view.findViewById(R.id.tv_gift_num);

            senderName.setText(task.sender.getNickName());
            // Only targetType 0 reads receiver, so targetTypes 1 and 2 are the cases that may
            // carry a null receiver.
            if (task.targetType == 1) {
                receiverName.setText(R.string.text_all_mic);
            } else if (task.targetType == 2) {
                receiverName.setText("多人");
            } else {
                receiverName.setText(task.receiver.getNickName());
            }
            countText.setText("x" + task.count);
            ImageLoader2.loadWithPlaceholder(senderAvatar, AppConfig.toFullImageUrl(task.sender.getHeadPic()),
                    R.mipmap.ic_pic_default_oval);
            // GIF resources go through the animated loader; any other file goes through the static
            // loader.
            if (task.goods.getGoodsResource().endsWith(".gif")) {
                ImageLoader2.loadGif(giftImage,
                        AppConfig.toFullImageUrl(task.goods.getGoodsResource()));
            } else {
                ImageLoader2.loadImage(giftImage,
                        AppConfig.toFullImageUrl(task.goods.getGoodsResource()));
            }
        }

        /**
         * Pops the count text from 2.5x to normal size over 150 ms with overshoot, then calls
         * onShow so combo order can be checked again. The scale animation is created once on the
         * outer view and shared by all banners.
         */
        private void playCountPop() {
            countText.setVisibility(VISIBLE);
            countText.clearAnimation();
            if (countScaleAnim == null) {
                countScaleAnim = new ScaleAnimation(2.5f, 1, 2.5f, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                countScaleAnim.setDuration(150);
                countScaleAnim.setInterpolator(new OvershootInterpolator());
            }
            countText.startAnimation(countScaleAnim);
            if (listener != null) {
                listener.onShow();
            }
        }

        /**
         * Notifies the listener first so the slot is freed at once, then fades the banner and
         * slides it up by its own height over 200 ms, and removes it from the frame when that
         * ends.
         */
        public Runnable exitRunnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onHide();
                }
                state = 2;
                AnimationSet set = new AnimationSet(false);
                AlphaAnimation alpha = new AlphaAnimation(1, 0);
                alpha.setDuration(200);
                TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
                translate.setDuration(200);
                set.addAnimation(alpha);
                set.addAnimation(translate);
                view.startAnimation(set);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(view);
                    }
                }, 200);
            }
        };

        /**
         * Ends a banner early; clearing the listener first keeps it from freeing or reordering
         * slots. In state 0 this only sets state 2, so show's callback exits right after the
         * slide-in. In state 1 the pending timer is replaced by an immediate exit, and in state 2
         * nothing more happens.
         */
        public void finish() {
            listener = null;
            if (state == 0) {
                state = 2;
            } else if (state == 1) {
                view.removeCallbacks(exitRunnable);
                view.post(exitRunnable);
            }
        }

        public GiftShowView.GiftTask getTask() {
            return task;
        }

        public void setListener(GiftShowView.ShowListener listener) {
            this.listener = listener;
        }

        /**
         * Slides the banner in from the left over 300 ms with the count hidden, then pops the
         * count and schedules the exit.
         */
        public void show() {
            countText.setVisibility(INVISIBLE);
            TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            translate.setDuration(300);
            view.startAnimation(translate);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playCountPop();
                    // finish was called during the slide-in, so the banner leaves at once instead
                    // of waiting.
                    if (state == 2) {
                        view.post(exitRunnable);
                    } else {
                        view.postDelayed(exitRunnable, DISMISS_DELAY_MS);
                        state = 1;
                    }
                }
            }, 300);
        }

        /**
         * While the banner is shown (state 1), each update restarts the exit timer, which keeps
         * the banner up for another 2000 ms. During the slide-in, the pending show callback
         * schedules the timer instead.
         */
        public void updateCount(int count) {
            task.count = count;
            countText.setText("x" + task.count);
            countText.clearAnimation();
            playCountPop();
            if (state == 1) {
                view.removeCallbacks(exitRunnable);
                view.postDelayed(exitRunnable, DISMISS_DELAY_MS);
            }
        }
    }

    /**
     * One gift occurrence, queued or shown; updateCount changes its count in place while its
     * banner is visible.
     */
    public static class GiftTask {
        public UserInfo sender;
        public UserInfo receiver;
        public GoodsItemBean goods;
        public int count;
        public long comboId;
        public int targetType;
        /**
         * Set at construction; placeGiftTask compares it to pick the older banner to end.
         */
        public long createTime = System.currentTimeMillis();

        private GiftTask() {
        }
    }

    public static class RainTask {
        public int goodsId;
        public int count;

        private RainTask() {
        }
    }

    /**
     * Each item is sent with count 1 and no combo, so none of them can start a rain, since 1 is
     * below the minimum of 10.
     */
    public void showGiftList(UserInfo sender, UserInfo receiver,
                             List<GoodsItemBean> sendGiftNewBeans) {
        for (GoodsItemBean goods : sendGiftNewBeans) {
            dispatchGift(sender, receiver, goods, 1, 0, 0);
        }
    }

    /**
     * Queues a rain only when the count is at least 10 and the grade is neither 2 nor 3. Example:
     * count 9 is dropped, while count 10 with grade 1 is queued.
     */
    public void enqueueRain(int goodsId, int count, int grade) {
        if (count < MIN_COUNT) {
            return;
        }
        if (grade == 2 || grade == 3) {
            return;
        }
        RainTask task = new RainTask();
        task.goodsId = goodsId;
        task.count = count;
        rainQueue.add(task);
        playNextRain();
    }
}
