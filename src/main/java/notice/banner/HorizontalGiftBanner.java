/*
 * Shows a gift notice as a top banner that slides in from the right and leaves to the left, added
 * to and removed from the window directly through WindowManager. display casts the message and
 * fills the description text, the gift image and both avatars. It returns false when the gift is
 * not in GoodsCache. The first onMeasure pass starts the slide-in. dismiss either removes the view
 * at once or plays the slide-out and removes the view after the same 500 ms the animation lasts.
 */
package notice.banner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import app.chat.message2.GoodsSendMessage;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.push.banner.view.BaseTopBannerView;

import androidx.annotation.NonNull;

import app.gift.GoodsCache;

import app.binding.ViewGlobalNotifyHighBinding;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;

import app.network.AppConfig;

import banner.BannerCallbacks;

public class HorizontalGiftBanner extends BaseTopBannerView implements BannerCallbacks.TopBanner {

    /**
     * The slide-in, the slide-out and the delay before removal all use this value, so changing it
     * keeps removal in step with the exit animation.
     */
    private static final long ANIMATION_DURATION = 500L;

    private ViewGlobalNotifyHighBinding binding;

    /**
     * Set on the first measure pass so later passes, which come with every relayout, do not
     * restart the slide-in.
     */
    private boolean entryAnimStarted;

    public HorizontalGiftBanner(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToParent false and then added explicitly, so the binding root
        // becomes a child of this banner.
        binding = ViewGlobalNotifyHighBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
    }

    @Override
    public void onClick(View view) {
        // A tap closes the banner at once, without the slide-out.
        dismiss(true);
    }

    @Override
    public void dismiss(boolean immediately) {
        if (!isAttachedToWindow()) {
            return;
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (immediately) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
        } else {
            // Stops the frame from taking taps while it slides away.
            binding.rootFrame.setClickable(false);
            // Starts from the -5 dp resting offset the entry ends on and moves left by the full
            // measured width, so the frame ends just past the left edge; the interpolator pulls
            // back briefly before it leaves.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rootFrame,
                    "translationX", -DensityUtils.dp2px(5.0F), -getMeasuredWidth());
            animator.setInterpolator(new AnticipateOvershootInterpolator());
            animator.setDuration(ANIMATION_DURATION);
            animator.start();
            // The Handler uses the calling thread's looper, and removal waits the animation's
            // duration so the view leaves the window only once the slide-out has played.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the view may already have been removed during the
                    // delay, for example by a tap calling dismiss(true).
                    if (isAttachedToWindow()) {
                        windowManager.removeViewImmediate(HorizontalGiftBanner.this);
                    }
                }
            }, ANIMATION_DURATION);
        }
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public boolean display(BannerMessage message) {
        // Only a GoodsSendMessage is accepted; any other BannerMessage makes the cast throw
        // ClassCastException.
        return bindGiftMessage((GoodsSendMessage) message);
    }

    @Override
    public void onItemChanged(View view, Boolean changed) {

    }

    @Override
    public long getPlayTime() {
        // The banner asks for 3000 ms on screen.
        return 3 * 1000L;
    }

    /**
     * globalSendType 1 uses a fixed graffiti icon and needs no catalog lookup; 2 and every other
     * value look the gift up by goodsType and goodsId. On a cache miss it returns false before the
     * text or avatars are touched, and it returns true only once the text and all three images are
     * set.
     */
    public boolean bindGiftMessage(GoodsSendMessage message) {
        SpannableStringBuilder span;
        switch (message.globalSendType) {
            case 1: {// 手绘礼物
                span = AppUtils.buildHandDrawnGiftSpan(message);
                binding.giftPic.setImageResource(R.mipmap.ic_graffiti_notice);
            }
            break;
            case 2: {
                GoodsItemBean goodsItem = GoodsCache.getInstance().getGoods(message.goodsType
                        , message.goodsId);
                if (goodsItem == null) {
                    return false;
                }
                span = AppUtils.buildGiftMessageSpan(message, goodsItem);
                ImageLoader2.load(binding.giftPic, AppConfig.toResizedImageUrl(goodsItem.getGoodsIoc(),200));
            }
            break;
            default: {
                GoodsItemBean goodsItem = GoodsCache.getInstance().getGoods(message.goodsType
                        , message.goodsId);
                if (goodsItem == null) {
                    return false;
                }
                span = AppUtils.buildGiftSendSpan(message, goodsItem);
                ImageLoader2.load(binding.giftPic, AppConfig.toResizedImageUrl(goodsItem.getGoodsIoc(),200));
            }
            break;
        }
        binding.globalDescText.setText(span);
        // user and toUser must be non-null here, and their avatars load at the same 200 size as
        // the gift icon.
        ImageLoader2.load(binding.senderPic, AppConfig.toResizedImageUrl(message.user.getHeadPic(),200));
        ImageLoader2.load(binding.receiverPic, AppConfig.toResizedImageUrl(message.toUser.getHeadPic(),200));
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The entry animation starts only from the first measure pass, not from each relayout.
        if (entryAnimStarted) {
            return;
        }
        entryAnimStarted = true;
        // Slides from the measured width, fully off the right, to -5 dp; it runs after
        // super.onMeasure, so the width is already known.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rootFrame,
                "translationX", getMeasuredWidth(), -DensityUtils.dp2px(5.0F));
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }
}
