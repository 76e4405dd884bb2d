/*
 * Top banner announcing another user's level change, in one of two layouts fixed at construction:
 * bannerType 1 for a wealth upgrade, and 3 for becoming or keeping a noble rank. The banner
 * framework calls display, which casts the message and routes it through bindData to the matching
 * bind method. A false result means nothing was bound, and the bind methods remove the view
 * themselves when resources or the user are missing. onMeasure starts the slide-and-fade entry
 * animation once, and dismiss either removes the view at once or runs the reverse animation before
 * removing it.
 */
package allania;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import com.brarito.guigui.R;
import com.brarito.guigui.push.banner.view.BaseTopBannerView;

import androidx.annotation.NonNull;

import app.binding.ViewLevelUpgradeBannerBinding;
import app.level.LevelCache;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.FileUtils;
import app.util2.ImageLoader2;
import app.util2.PagUtils;
import app.wealth.WealthLevel;
import banner.BannerCallbacks;
import message.GiftMessage;
import app.level2.LevelResources;
import notice.banner.BannerMessage;

import java.io.File;

/**
 * 升级的banner View
 */
public class UpgradeBannerView extends BaseTopBannerView implements BannerCallbacks.Banner2 {

    /**
     * Duration in milliseconds of the entry and exit animations; it is also the delay before the
     * view is removed after a non-forced dismiss.
     */
    public static final long ANIM_DURATION = 400;

    private ViewLevelUpgradeBannerBinding binding;

    // 1：财富升级，3：贵族升级/保级
    private int bannerType;

    /**
     * Guards the entry animation so that repeated measure passes start it only once.
     */
    private boolean entryAnimStarted;

    /**
     * bannerType must be assigned before initView, which reads it to choose the visible container.
     */
    public UpgradeBannerView(@NonNull Context context, int bannerType) {
        super(context);
        this.bannerType = bannerType;
        initView(context);
    }

    /**
     * 构建保级文案
     */
    private SpannableStringBuilder buildKeepNobleText(GiftMessage message, LevelResources res) {
        // The text alternates colours: "恭喜" in the room text colour, the space-padded nickname in
        // white, the keep-rank phrase in the room text colour, a space plus the level name in
        // white, then the success word in the room text colour. With a three-character nickname,
        // the first spans are [0,2), [2,7) and [7,11).
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        ssb.append("恭喜");
        int cValue = AppUtils.getColorValue(R.color.c_room_text);
        ssb.setSpan(new ForegroundColorSpan(cValue), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int oldLen = ssb.length();
        ssb.append(" ").append(message.user.getNickName()).append(" ");
        cValue = AppUtils.getColorValue(R.color.c_ffffff);
        ssb.setSpan(new ForegroundColorSpan(cValue), oldLen, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        oldLen = ssb.length();
        ssb.append("保级贵族");
        cValue = AppUtils.getColorValue(R.color.c_room_text);
        ssb.setSpan(new ForegroundColorSpan(cValue), oldLen, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        oldLen = ssb.length();
        ssb.append(" ").append(res.getLevelName());
        cValue = AppUtils.getColorValue(R.color.c_ffffff);
        ssb.setSpan(new ForegroundColorSpan(cValue), oldLen, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        oldLen = ssb.length();
        ssb.append("成功");
        cValue = AppUtils.getColorValue(R.color.c_room_text);
        ssb.setSpan(new ForegroundColorSpan(cValue), oldLen, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * 构建成为贵族文案
     */
    private SpannableStringBuilder buildBecomeNobleText(GiftMessage message, LevelResources res) {
        // Uses the same colour alternation as the keep-rank text but ends with the level name.
        // With a three-character nickname, the spans are [0,2), [2,7), [7,11), then [11, 12 + name
        // length).
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        ssb.append("恭喜");
        int cValue = AppUtils.getColorValue(R.color.c_room_text);
        ssb.setSpan(new ForegroundColorSpan(cValue), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int oldLen = ssb.length();
        ssb.append(" ").append(message.user.getNickName()).append(" ");
        cValue = AppUtils.getColorValue(R.color.c_ffffff);
        ssb.setSpan(new ForegroundColorSpan(cValue), oldLen, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        oldLen = ssb.length();
        ssb.append("成为贵族");
        cValue = AppUtils.getColorValue(R.color.c_room_text);
        ssb.setSpan(new ForegroundColorSpan(cValue), oldLen, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        oldLen = ssb.length();
        ssb.append(" ").append(res.getLevelName());
        cValue = AppUtils.getColorValue(R.color.c_ffffff);
        ssb.setSpan(new ForegroundColorSpan(cValue), oldLen, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * 绑定贵族数据
     */
    private boolean bindAllaNia(GiftMessage message) {
        // 不管是保级贵族，还是成为贵族，都使用同一份贵族等级资源
        LevelResources res = LevelCache.getInstance().getNobleLevel(message.level);
        // Both text variants need a level name, and the nickname lookup needs a user. Without
        // either, the view is removed at once and display reports false.
        if (TextUtils.isEmpty(res.getLevelName()) || message.user == null) {
            // 贵族等级的名称为空或没有用户信息，取消展示
            dismiss(true);
            return false;
        }
        // 构建用户提示文案
        SpannableStringBuilder ssb;
        // Type 1 means becoming a noble; any other message type is treated as keeping the rank.
        if (message.type == 1) {
            // 成为贵族弹窗
            ssb = buildBecomeNobleText(message, res);
        } else {
            // 保级成功弹窗
            ssb = buildKeepNobleText(message, res);
        }
        binding.tvDesc.setText(ssb);
        // The animated PAG banner is preferred. INVISIBLE, unlike GONE, keeps the hidden view's
        // layout space in both modes.
        File allaNiaFile = new File(FileUtils.getResourceDir(), res.getAllaNiaPag());
        if (allaNiaFile.exists()) {
            // pag banner文件存在，显示pag banner
            binding.ivBannerBg.setVisibility(INVISIBLE);
            binding.pagAllaNia.setVisibility(VISIBLE);
            PagUtils.playFile(binding.pagAllaNia, allaNiaFile.getPath());
        } else {
            // pag取消
            binding.ivBannerBg.setVisibility(VISIBLE);
            binding.pagAllaNia.setVisibility(INVISIBLE);
            // Stopping the PAG view keeps the repeating animation set up in initView from running
            // behind the static background.
            PagUtils.stop(binding.pagAllaNia);
            File allaNiaBgFile = new File(FileUtils.getResourceDir(), res.getAllaNiaBg());
            if (allaNiaBgFile.exists()) {
                ImageLoader2.loadImage(binding.ivBannerBg, allaNiaBgFile);
            }
        }
        // Returns true even when neither the PAG nor the background file exists; only the text is
        // always bound.
        return true;
    }

    private void initView(Context context) {
        binding = ViewLevelUpgradeBannerBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());

        // Only the container for this banner type is made visible, and only that container's PAG
        // view gets a repeat count of -1.
        if (bannerType == 3) {
            // 贵族升级，保级banner
            PagUtils.setRepeatCount(binding.pagAllaNia, -1);
            binding.flWealthContainer.setVisibility(GONE);
            binding.rlNobleContainer.setVisibility(VISIBLE);
        } else {
            // 财富升级
            PagUtils.setRepeatCount(binding.pagWealthBg, -1);
            binding.flWealthContainer.setVisibility(VISIBLE);
            binding.rlNobleContainer.setVisibility(GONE);
        }
    }

    /**
     * 绑定财富等级提升
     */
    private boolean bindWealthUpgrade(GiftMessage message) {
        WealthLevel res = LevelCache.getInstance().getWealthLevel(message.level);
        // As on the noble path, a null message.user cancels the banner, because the nickname
        // lookup below needs a user to be present.
        if (TextUtils.isEmpty(res.getIconUrl()) || message.user == null) {
            dismiss(true);
            return false;
        }
        // The background animation is a bundled asset, the same for every level; only the icon
        // comes from the level resources.
        PagUtils.playAsset(binding.pagWealthBg, "bg_wealth_upgrade_banner.pag");

        // 构建用户提示文案
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("太壕了~恭喜");
        ssb.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int oldLen = ssb.length();
        ssb.append(" ").append(message.user.getNickName());
        ssb.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_room_text)), oldLen, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvWealthName.setText(ssb);

        // 展示财富等级
        ssb = new SpannableStringBuilder();
        ssb.append("财富等级提升到");
        ssb.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        oldLen = ssb.length();
        // The second line starts with a white lead-in, followed by a space and the formatted level
        // in the room text colour; the first line above uses the opposite colour order.
        String lvText = String.format(AppUtils.getStringRes(R.string.level_d), message.level);
        ssb.append(" ").append(lvText);
        ssb.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_room_text)), oldLen, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvWealthDesc.setText(ssb);
        ImageLoader2.loadIcon(binding.ivWealthIcon, new File(FileUtils.getResourceDir(), res.getIconUrl()));
        return true;
    }


    /**
     * Any click on the banner removes it at once, skipping the exit animation.
     */
    @Override
    public void onClick(View v) {
        dismiss(true);
    }

    /**
     * A non-forced dismissal stops flContainer taking clicks, slides the active container from
     * -5dp to one measured height above, and fades flContainer out. Both animations take 400 ms,
     * after which the view is removed if it is still attached. A forced dismissal removes the view
     * at once and ignores removal errors.
     */
    @Override
    public void dismiss(boolean force) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (force) {
            try {
                wm.removeViewImmediate(this);
            } catch (Exception ignore) {
            }
            return;
        }
        binding.flContainer.setClickable(false);
        ObjectAnimator translateAnimator;
        if (bannerType == 3) {
            translateAnimator = ObjectAnimator.ofFloat(binding.rlNobleContainer,
                    "translationY", new float[]{-DensityUtils.dpToPx(5.0F), -getMeasuredHeight()});
        } else {
            translateAnimator = ObjectAnimator.ofFloat(binding.flWealthContainer,
                    "translationY", new float[]{-DensityUtils.dpToPx(5.0F), -getMeasuredHeight()});
        }
        translateAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        translateAnimator.setDuration(ANIM_DURATION);

        ObjectAnimator alphaCx = ObjectAnimator.ofFloat(binding.flContainer, "alpha", 1f, 0f);
        alphaCx.setDuration(ANIM_DURATION);

        translateAnimator.start();
        alphaCx.start();

        // new Handler() binds to the calling thread's looper, so a non-forced dismiss must run on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the removal if a forced dismiss already detached the view during the
                // animation.
                if (isAttachedToWindow()) {
                    try {
                        wm.removeViewImmediate(UpgradeBannerView.this);
                    } catch (Exception ignore) {
                    }
                }
            }
        }, ANIM_DURATION);
    }

    /**
     * Precondition: the message must be a GiftMessage; otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public boolean display(BannerMessage message) {
        return bindData((GiftMessage) message);
    }

    /**
     * Returns true for both banner types.
     */
    @Override
    public boolean shouldAutoDismiss() {
        return true;
    }

    /**
     * Fixed at 5000 for both banner types, independent of the 400 ms entry and exit animations.
     */
    @Override
    public long getPlayTime() {
        return 5000;
    }

    @Override
    public void onBannerShow(View view, Boolean isSpeed) {
    }

    /**
     * 绑定banner数据
     *
     * @param data 贵族升级或财富升级的消息体
     */
    public boolean bindData(GiftMessage data) {
        // Any banner type other than 1 or 3 binds nothing and reports false, and unlike the bind
        // methods it leaves the view attached.
        boolean isDisplayed;
        switch (bannerType) {
            case 1:
                isDisplayed = bindWealthUpgrade(data);
                break;
            case 3:
                isDisplayed = bindAllaNia(data);
                break;
            default:
                isDisplayed = false;
                break;
        }
        return isDisplayed;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The entry animation starts only from the first onMeasure call, so later layout passes
        // do not restart it. It runs from a position one full measured height above the view
        // down to -5dp.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (entryAnimStarted) {
            return;
        }
        entryAnimStarted = true;
        ObjectAnimator translateAnimator;
        if (bannerType == 3) {
            translateAnimator = ObjectAnimator.ofFloat(binding.rlNobleContainer,
                    "translationY", new float[]{-getMeasuredHeight(), -DensityUtils.dpToPx(5.0F)});
        } else {
            translateAnimator = ObjectAnimator.ofFloat(binding.flWealthContainer,
                    "translationY", new float[]{-getMeasuredHeight(), -DensityUtils.dpToPx(5.0F)});
        }
        // OvershootInterpolator lets the container pass -5dp slightly before settling; this
        // mirrors the AnticipateOvershootInterpolator used on exit.
        translateAnimator.setInterpolator(new OvershootInterpolator());
        translateAnimator.setDuration(ANIM_DURATION);

        // The fade-in of flContainer runs alongside the slide for the same 400 ms.
        ObjectAnimator alphaCx = ObjectAnimator.ofFloat(binding.flContainer, "alpha", 0f, 1f);
        alphaCx.setDuration(ANIM_DURATION);

        translateAnimator.start();
        alphaCx.start();
    }
}
