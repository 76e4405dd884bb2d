/*
 * Shows a top banner for three kinds of notice: gift sends, pairings sent as GoodsSendMessage with
 * commandId 50008, and noble announcements sent as SimpleChatMessage. display routes each message
 * by type to a bind method that sets the description text. The pairing path also hides the speaker
 * and title views and may swap the background. The first onMeasure pass drops the content in from
 * above. dismiss either removes the view at once or slides it back up and removes it after the 500
 * ms animation.
 */
package notice.banner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import app.chat.message2.GoodsSendMessage;
import app.chat.message2.SimpleChatMessage;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.push.banner.view.BaseTopBannerView;

import androidx.annotation.NonNull;

import app.gift.GoodsCache;

import app.binding.GlobalNotifyLowerBinding;

import app.util2.AppUtils;
import app.util2.DensityUtils;

import app.level.LevelCache;

import banner.BannerCallbacks;

public class PairNotifyBanner extends BaseTopBannerView implements BannerCallbacks.TopBanner {
    /**
     * Entry, exit and the removal delay all use this value, which keeps removal in step with the
     * exit slide.
     */
    private static final long ANIMATION_DURATION = 500L;

    private GlobalNotifyLowerBinding binding;

    /**
     * Guards onMeasure so the drop-in runs once, not on each relayout.
     */
    private boolean entryAnimStarted;

    public PairNotifyBanner(@NonNull Context context) {
        super(context);
        initView(context);
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public long getPlayTime() {
        // The banner asks for 3000 ms on screen.
        return 3 * 1000L;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = GlobalNotifyLowerBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
    }

    /**
     * globalSendType 1 builds the hand-drawn text without a lookup, while 2 and every other value
     * need the gift from GoodsCache. On a miss the method returns before setText, so the text view
     * keeps whatever it held before.
     */
    private void bindGiftMessage(GoodsSendMessage message) {
        SpannableStringBuilder span;
        switch (message.globalSendType) {
            case 1:// 手绘礼物
                span = AppUtils.buildHandDrawnGiftSpan(message);
                break;
            case 2: {
                GoodsItemBean goodsItem = GoodsCache.getInstance().getGoods(message.goodsType
                        , message.goodsId);
                if (goodsItem == null) {
                    return;
                }
                span = AppUtils.buildGiftMessageSpan(message, goodsItem);
            }
            break;
            default: {
                GoodsItemBean goodsItem = GoodsCache.getInstance().getGoods(message.goodsType
                        , message.goodsId);
                if (goodsItem == null) {
                    return;
                }
                span = AppUtils.buildGiftSendSpan(message, goodsItem);
            }
            break;
        }
        binding.globalDescText.setText(span);
    }

    private void bindNobleMessage(SimpleChatMessage message) {
        SpannableStringBuilder span = buildNobleMessage(message);
        binding.globalDescText.setText(span);
    }

    private void bindPairMessage(GoodsSendMessage message) {
        // Pairing notices hide these two views; none of the other bind methods here change their
        // visibility.
        binding.speakerImage.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        // buildPairMessage also changes the llGlobalNotify background for contract types 1 to 3,
        // so it works on the bound layout and not only on the text.
        SpannableStringBuilder span = buildPairMessage(message);
        binding.globalDescText.setText(span);
    }

    @Override
    public void onClick(View view) {
        // A tap removes the banner at once and skips the slide-up.
        dismiss(true);
    }

    @Override
    public void dismiss(boolean immediately) {
        // There is nothing to remove unless this view is currently in the window.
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
            binding.contentFrame.setClickable(false);
            // Moves from the -5 dp rest offset the entry ended on, up by the full measured height,
            // so the content leaves above the banner's top edge.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.contentFrame,
                    "translationY", -DensityUtils.dp2px(5.0F), -getMeasuredHeight());
            animator.setInterpolator(new AnticipateOvershootInterpolator());
            animator.setDuration(ANIMATION_DURATION);
            animator.start();
            // Removal waits the animation duration on the calling thread's looper. The attach
            // check inside covers a tap-triggered dismiss(true) that has already removed the view.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAttachedToWindow()) {
                        windowManager.removeViewImmediate(PairNotifyBanner.this);
                    }
                }
            }, ANIMATION_DURATION);
        }
    }

    @Override
    public boolean display(BannerMessage message) {
        // GoodsSendMessage is tested first. A message of any type other than these two returns
        // false, and nothing is bound.
        if (message instanceof GoodsSendMessage) {
            GoodsSendMessage sendMessage = (GoodsSendMessage) message;
            // Pairing and gift notices share the message class and differ only by commandId.
            if (sendMessage.commandId == 50008) {
                // 关系缔结消息
                bindPairMessage(sendMessage);
            } else {
                bindGiftMessage(sendMessage);
            }
            return true;
        } else if (message instanceof SimpleChatMessage) {
            bindNobleMessage((SimpleChatMessage) message);
            return true;
        }
        return false;
    }

    @Override
    public void onItemChanged(View view, Boolean changed) {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The entry animation starts only from the first measure pass, not from each relayout.
        if (entryAnimStarted) {
            return;
        }
        entryAnimStarted = true;
        // Drops from fully above, at minus the measured height, to -5 dp; it runs after
        // super.onMeasure, so the height is already set.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.contentFrame,
                "translationY", -getMeasuredHeight(), -DensityUtils.dp2px(5.0F));
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }

    /**
     * 构建贵族公告
     */
    private SpannableStringBuilder buildNobleMessage(SimpleChatMessage message) {
        // The text joins the prefix (2 chars), nickname, action, level name and suffix in that
        // order, and each span end is the running sum of those lengths, so text and offsets must
        // change together. Both action strings are 4 chars. The suffix is 2 chars only when type
        // is 0 and empty otherwise, which leaves a zero-length last span. Example: a 3-char
        // nickname, a 2-char level name and type 0 give [0,2) white, [2,5) main colour, [5,9)
        // white, [9,11) main colour, [11,13) white.
        String nickName = message.user.getNickName();
        String type = message.type == 1 ? "成为贵族" : "保级贵族";
        // The level must exist in LevelCache, because getLevelName is called on the lookup result
        // directly.
        String level = LevelCache.getInstance().getNobleLevel(message.levelId).getLevelName();
        String res = message.type == 0 ? "成功" : "";
        SpannableStringBuilder span = new SpannableStringBuilder("恭喜" +
                nickName + type + level + res);
        // With INCLUSIVE_EXCLUSIVE, text inserted at a span's start takes that span's colour, and
        // text inserted at its end does not.
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)),
                0,
                2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_bt_main_color)),
                2,
                2 + nickName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)),
                2 + nickName.length(),
                2 + nickName.length() + type.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_bt_main_color)),
                2 + nickName.length() + type.length(),
                2 + nickName.length() + type.length() + level.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)),
                2 + nickName.length() + type.length() + level.length(),
                2 + nickName.length() + type.length() + level.length() + res.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Offsets assume the prefix "恭喜:" (3 chars) and the single-character separator "与".
     */
    private SpannableStringBuilder buildPairMessage(GoodsSendMessage message) {
        String nickName = message.user.getNickName();
        String toNickName = message.toUser.getNickName();
        // This suffix stays for contract types outside 1 to 3, which also keep the current
        // background.
        String res = "成功缔结cp关系~";
        switch (message.contractType) {
            case 1: {
                binding.llGlobalNotify.setBackground(binding.llGlobalNotify
                        .getContext().getResources().getDrawable(R.mipmap.bg_home_global_notify_cp));
                res = "成功缔结cp关系~";
                break;
            }
            case 2: {
                binding.llGlobalNotify.setBackground(binding.llGlobalNotify
                        .getContext().getResources().getDrawable(R.mipmap.bg_home_global_notify_gay));
                res = "成功缔结基友关系~";
                break;
            }
            case 3: {
                binding.llGlobalNotify.setBackground(binding.llGlobalNotify
                        .getContext().getResources().getDrawable(R.mipmap.bg_home_global_notify_sisters));
                res = "成功缔结姐妹关系~";
                break;
            }
        }
        // Example: two 2-char nicknames with the 9-char default suffix give [0,3) white, [3,5)
        // highlight, [5,6) white separator, [6,8) highlight, [8,17) white, ending at the full text
        // length.
        SpannableStringBuilder span = new SpannableStringBuilder("恭喜:" + nickName + "与"
                + toNickName + res);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)),
                0,
                3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_hight_global_notify)),
                3,
                3 + nickName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)),
                3 + nickName.length(),
                3 + nickName.length() + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_hight_global_notify)),
                3 + nickName.length() + 1,
                3 + nickName.length() + 1 + toNickName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)),
                3 + nickName.length() + 1 + toNickName.length(),
                3 + nickName.length() + 1 + toNickName.length() + res.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }
}
