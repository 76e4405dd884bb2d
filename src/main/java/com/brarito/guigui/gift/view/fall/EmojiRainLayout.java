/*
 * Rains copies of one gift's icon down this layout. startRain adds up to MAX_DROPS ImageViews at
 * random x positions, and each falls from just above the top to the bottom edge after a random
 * delay. One counter of drops still falling is fed by every call and decides when onFinish fires,
 * so overlapping rains report once, after the last drop lands.
 */
package com.brarito.guigui.gift.view.fall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brarito.guigui.common.bean.GoodsItemBean;

import java.util.Random;

import app.gift.GoodsCache;
import app.network.AppConfig;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;

/**
 * Lets a gift's icon rain down over the room, one falling icon per gift (at most MAX_DROPS), and
 * reports the end of the rain to the FinishCallback.
 */
public class EmojiRainLayout extends FrameLayout {
    private static final int MAX_DROPS = 30;
    private static final long FALL_MS = 2500;
    private static final long SPREAD_MS = 1500;
    private final Random random = new Random();
    private FinishCallback finishCallback;
    /**
     * Drops added but not yet landed, counted across all startRain calls.
     */
    private int falling;

    public EmojiRainLayout(Context context) {
        this(context, null);
    }

    public EmojiRainLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiRainLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * Starts the rain; false when the goods is unknown, the count is not positive or the layout
     * has no size yet, in which case no FinishCallback follows.
     */
    public boolean startRain(int goodsId, int count) {
        GoodsItemBean goods = GoodsCache.getInstance().getGoodsById(goodsId);
        // The size checks are needed because drop positions and the fall distance come from
        // getWidth and getHeight.
        if (goods == null || count <= 0 || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int size = DensityUtils.dp2px(36);
        // Example: 50 gifts give 30 drops, and 5 gifts give 5.
        int drops = Math.min(count, MAX_DROPS);
        falling += drops;
        for (int i = 0; i < drops; i++) {
            final ImageView drop = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // The left edge is random in [0, width - size). Math.max keeps the bound at least 1
            // when the layout is narrower than an icon, since nextInt needs a positive bound.
            params.leftMargin = random.nextInt(Math.max(1, getWidth() - size));
            addView(drop, params);
            ImageLoader2.loadUrl(drop, AppConfig.toFullImageUrl(goods.getGoodsIoc()), size);
            // Starting one icon height above the top keeps each drop out of sight until it moves.
            drop.setTranslationY(-size);
            // Delays spread over 0 to 1499 ms, so a rain lasts up to about 4 s. The target equals
            // the layout height, so each drop ends just past the bottom edge.
            drop.animate()
                    .translationY(getHeight())
                    .setStartDelay(random.nextInt((int) SPREAD_MS))
                    .setDuration(FALL_MS)
                    .setInterpolator(new LinearInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            removeView(drop);
                            // Each landed drop is removed and counted off, and onFinish fires only
                            // when no drop from any call is left.
                            falling--;
                            if (falling == 0 && finishCallback != null) {
                                finishCallback.onFinish();
                            }
                        }
                    })
                    .start();
        }
        return true;
    }

    public interface FinishCallback {
        void onFinish();
    }
}
