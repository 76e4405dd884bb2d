/*
 * Shows a large gift banner over a PAG background asset and reveals its parts with staged alpha
 * fades rather than motion. display binds the gift text, gift image and count, and both users'
 * avatars and names. For a message with a room, it also binds a "go see" icon that fades in and
 * opens that room on tap. The first onMeasure pass schedules the fade-ins and, 11000 ms later, the
 * fade-out, and getPlayTime reports 12000 ms, when that fade-out ends. dismiss removes the view
 * from the window with no exit animation on either path.
 */
package notice.banner;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import app.chat.message2.GoodsSendMessage;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.push.banner.view.BaseTopBannerView;

import androidx.annotation.NonNull;

import app.gift.GoodsCache;

import app.binding.GlobalNotifySuperBinding;

import io.reactivex.functions.Consumer;

import app.util2.Router;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.PagUtils;
import app.util2.AppUtils;

import app.network.AppConfig;

import banner.BannerCallbacks;

public class SuperGiftBanner extends BaseTopBannerView implements BannerCallbacks.TopBanner {
    // 渐变动画时长
    private static final long FADE_DURATION = 1000L;
    // 描述文字淡入offset
    private static final short FIRST_FADE_DELAY = 1000;
    // 头像淡入offset
    private static final short SECOND_FADE_DELAY = 3000;
    // 礼物信息淡入offset
    private static final short THIRD_FADE_DELAY = 4000;
    // 淡出动画开始时间
    private static final short FADE_OUT_DELAY = 11000;

    private GlobalNotifySuperBinding binding;

    /**
     * Guards onMeasure so the fade schedule is set up once, not on each relayout.
     */
    private boolean entryAnimStarted;

    public SuperGiftBanner(@NonNull Context context) {
        super(context);
        initView(context);
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public long getPlayTime() {
        // 11000 + 1000 = 12000 ms, the moment the fade-out of all parts has finished.
        return FADE_OUT_DELAY + FADE_DURATION;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = GlobalNotifySuperBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
        // The repeat count of -1 is set before playback, and the background starts as soon as the
        // banner is built, before any message is bound.
        PagUtils.setRepeatCount(binding.pagView, -1);
        PagUtils.playAsset(binding.pagView, "bg_notice_super.pag");
    }

    @Override
    public void onClick(View view) {
        // A tap removes the banner at once.
        dismiss(true);
    }

    @Override
    public void dismiss(boolean immediately) {
        if (!isAttachedToWindow()) {
            return;
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // If getSystemService returns null, the banner stays attached.
        if (windowManager == null) {
            return;
        }
        if (immediately) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
        } else {
            // A non-immediate dismissal still removes the view right away; it only disables clicks
            // on the container first, so no exit animation plays.
            binding.container.setClickable(false);
            windowManager.removeViewImmediate(this);
        }
    }

    @Override
    public boolean display(BannerMessage message) {
        // Only a GoodsSendMessage is accepted; any other type makes the cast throw
        // ClassCastException.
        return bindGiftData((GoodsSendMessage) message);
    }

    @Override
    public void onItemChanged(View view, Boolean changed) {

    }

    /**
     * 绑定礼物信息
     *
     * @param message data
     * @return true则绑定成功, false 则绑定失败
     */
    public boolean bindGiftData(GoodsSendMessage message) {
        // 判断是否是手绘礼物
        if (message.globalSendType != 1) {// 非手绘礼物
            // A gift that is not hand-drawn must be in GoodsCache, and a miss returns false before
            // any avatar, name or room icon is bound.
            GoodsItemBean goodsItem = GoodsCache.getInstance().getGoods(message.goodsType
                    , message.goodsId);
            if (goodsItem == null) {
                return false;
            }
            SpannableStringBuilder giftSpan = buildGiftSpan(message, goodsItem);
            binding.globalDesc.setText(giftSpan);
            ImageLoader2.load(binding.giftPic, AppConfig.toResizedImageUrl(goodsItem.getGoodsIoc(),200));
            // 礼物数量
            binding.giftNum.setText("x" + message.goodsNum);
        } else {    // 手绘礼物
            SpannableStringBuilder giftSpan = buildHandDrawnGiftSpan(message);
            binding.globalDesc.setText(giftSpan);
            binding.giftPic.setImageResource(R.mipmap.ic_graffiti_notice);
            // 礼物数量
            binding.giftNum.setText("x" + 1);
        }
        // 送礼者图像
        binding.senderPic.bindUser(message.user.getHeadPic(),
                message.user.getUserState(), message.user.getHeadgearId(),
                message.user.isNewUser());
        // 送礼者名字
        binding.senderName.setText(message.user.getNickName());
        // 接收者图像
        binding.receiverPic.bindUser(message.toUser.getHeadPic(),
                message.toUser.getUserState(), message.toUser.getHeadgearId(),
                message.toUser.isNewUser());
        // 接收者名字
        binding.receiverName.setText(message.toUser.getNickName());

        // 判断是否存在房间id
        if (message.roomId > 0) {

            // The icon's fade-in is posted at bind time rather than measure time, so it starts
            // FADE_DURATION (1000 ms) after binding. The null check skips the fade when the
            // binding is unset.
            binding.goSeeIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null) {
                        return;
                    }
                    AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                    animation.setDuration(FADE_DURATION);
                    animation.setFillAfter(true);
                    // The icon becomes visible only here, and the fade-out later tests that
                    // visibility before fading it.
                    binding.goSeeIcon.setVisibility(View.VISIBLE);
                    binding.goSeeIcon.startAnimation(animation);
                }
            }, FADE_DURATION);
            // 点击去看看执行跳转
            ClickDebounce.setOnClick(binding.goSeeIcon, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The listener captures this message, so a tap opens the room of the bind that
                    // last set it, with fixed extra arguments.
                    Router.openRoomWithExtra(getContext(), message.roomId, 0, "", 5, "");
                }
            });
        }
        return true;
    }

    /**
     * Both span builders join the prefix, sender, verb, receiver, adjective phrase and gift name,
     * and each span end is the running sum of those lengths. The prefix is 3 chars, the two
     * connectors are 5 and 7 chars including spaces, and the gift name is 4. A 3-char sender and
     * 2-char receiver give [0,3), [3,6), [6,11), [11,13), [13,20), [20,24), alternating between
     * the main text colour and the highlight colour.
     */
    private SpannableStringBuilder buildHandDrawnGiftSpan(GoodsSendMessage message) {
        String nickName = message.user.getNickName();
        String toNickName = message.toUser.getNickName();
        String first = "大气！";
        String second = " 赠送了 ";
        String third = " 价值连城的 ";
        String goodsName = "手绘礼物";
        SpannableStringBuilder span = new SpannableStringBuilder(first +
                nickName + second + toNickName + third + goodsName);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_text_main_color)),
                0,
                first.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_bt_main_color)),
                first.length(),
                first.length() + nickName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_text_main_color)),
                first.length() + nickName.length(),
                first.length() + nickName.length() + second.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_bt_main_color)),
                first.length() + nickName.length() + second.length(),
                first.length() + nickName.length() + second.length() + toNickName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_text_main_color)),
                first.length() + nickName.length() + second.length() + toNickName.length(),
                first.length() + nickName.length() + second.length() + toNickName.length() + third.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_bt_main_color)),
                first.length() + nickName.length() + second.length() + toNickName.length() + third.length(),
                first.length() + nickName.length() + second.length() + toNickName.length() + third.length() + goodsName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Same layout as buildHandDrawnGiftSpan, with the gift's catalog name as the last part, so the
     * last span always ends at the full text length whatever that name's length.
     */
    private SpannableStringBuilder buildGiftSpan(GoodsSendMessage message, GoodsItemBean goodsItem) {
        String nickName = message.user.getNickName();
        String toNickName = message.toUser.getNickName();
        String first = "大气！";
        String second = " 赠送了 ";
        String third = " 价值连城的 ";
        String goodsName = goodsItem.getGoodsName();
        SpannableStringBuilder span = new SpannableStringBuilder(first +
                nickName + second + toNickName + third + goodsName);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_text_main_color)),
                0,
                first.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_bt_main_color)),
                first.length(),
                first.length() + nickName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_text_main_color)),
                first.length() + nickName.length(),
                first.length() + nickName.length() + second.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_bt_main_color)),
                first.length() + nickName.length() + second.length(),
                first.length() + nickName.length() + second.length() + toNickName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_text_main_color)),
                first.length() + nickName.length() + second.length() + toNickName.length(),
                first.length() + nickName.length() + second.length() + toNickName.length() + third.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_bt_main_color)),
                first.length() + nickName.length() + second.length() + toNickName.length() + third.length(),
                first.length() + nickName.length() + second.length() + toNickName.length() + third.length() + goodsName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The staged fades and the fade-out start only from the first measure pass, not from
        // each relayout.
        if (entryAnimStarted) {
            return;
        }
        entryAnimStarted = true;
        // Three fade-ins are timed from this pass: the description at 1000–2000 ms, both user
        // containers at 3000–4000 ms, and the gift info at 4000–5000 ms. Fill-after keeps each
        // part opaque once its fade ends.
        AlphaAnimation firstAnimation = new AlphaAnimation(0, 1);
        firstAnimation.setDuration(FADE_DURATION);
        firstAnimation.setStartOffset(FIRST_FADE_DELAY);
        firstAnimation.setFillAfter(true);
        AlphaAnimation secondAnimation = new AlphaAnimation(0, 1);
        secondAnimation.setDuration(FADE_DURATION);
        secondAnimation.setStartOffset(SECOND_FADE_DELAY);
        secondAnimation.setFillAfter(true);
        AlphaAnimation thirdAnimation = new AlphaAnimation(0, 1);
        thirdAnimation.setDuration(FADE_DURATION);
        thirdAnimation.setStartOffset(THIRD_FADE_DELAY);
        thirdAnimation.setFillAfter(true);
        binding.globalDesc.startAnimation(firstAnimation);
        binding.senderContainer.startAnimation(secondAnimation);
        // One animation object drives both user containers, so they fade in together.
        binding.receiverContainer.startAnimation(secondAnimation);
        binding.giftInfoContainer.startAnimation(thirdAnimation);
        // The Handler uses the calling thread's looper. At 11000 ms every part fades from 1 to 0
        // over 1000 ms, ending at the 12000 ms getPlayTime reports, and fill-after keeps them
        // hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation outAnimation = new AlphaAnimation(1, 0);
                outAnimation.setFillAfter(true);
                outAnimation.setDuration(FADE_DURATION);
                // The icon is faded out only if the room branch made it visible.
                if (binding.goSeeIcon.getVisibility() == View.VISIBLE) {
                    binding.goSeeIcon.startAnimation(outAnimation);
                }
                binding.globalDesc.startAnimation(outAnimation);
                binding.senderContainer.startAnimation(outAnimation);
                binding.receiverContainer.startAnimation(outAnimation);
                binding.giftInfoContainer.startAnimation(outAnimation);
            }
        }, FADE_OUT_DELAY);
    }
}
