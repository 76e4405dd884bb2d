/*
 * Full-screen overlay that plays one upgrade animation for a GiftBroadcastEvent and then removes
 * itself from the window. show stores the event and picks a branch by type. Wealth and charm share
 * showUpgrade, which fades a card in, waits four seconds and fades it out. The noble branch plays
 * a PAG file, fades in its text after 1.5 seconds and then waits for the user. When level
 * resources are missing, the view removes itself and posts UpgradeDismissEvent so the manager can
 * show the next queued event; throttled clicks on its controls arrive through accept.
 */
package allania;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import app.binding.ViewSelfLevelAnimBinding;
import app.network.AppConfig;
import app.noble.ui.NobleRewardDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.FileUtils;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.PagUtils;
import app.util2.Router;
import app.wealth.WealthLevel;
import app.level.LevelCache;
import charm.LevelCharm;
import org.greenrobot.eventbus.EventBus;
import im.message.content.GiftBroadcastEvent;
import io.reactivex.functions.Consumer;
import levelevent.UpgradeDismissEvent;
import app.level2.LevelResources;

import java.io.File;

/**
 * 用户升级动画展示
 */
public class NobleAnimView extends FrameLayout implements Consumer<View> {

    /**
     * Log tag, also used by NobleAnimManager for its window logging.
     */
    public static final String TAG = "SelfNobleAnimView_";

    /**
     * Length in milliseconds of both the fade-in and the fade-out.
     */
    private static final int FADE_DURATION = 600;

    private AlphaAnimation fadeIn;

    private AlphaAnimation fadeOut;

    private ViewSelfLevelAnimBinding binding;

    private String title;

    /**
     * Set by show. While it is non-null, onConfirm opens the reward dialog instead of posting
     * UpgradeDismissEvent.
     */
    private GiftBroadcastEvent event;

    public NobleAnimView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * These static accessors let the anonymous listener and runnables below reach this instance's
     * members by passing NobleAnimView.this.
     */
    public static void performConfirm(NobleAnimView instance) {
        instance.onConfirm();
    }

    public static ViewSelfLevelAnimBinding getBinding(NobleAnimView instance) {
        return instance.binding;
    }

    public static AlphaAnimation getFadeOut(NobleAnimView instance) {
        return instance.fadeOut;
    }

    public static AlphaAnimation getFadeIn(NobleAnimView instance) {
        return instance.fadeIn;
    }

    /**
     * Both fades share the same duration and interpolator, and only fadeOut carries a listener.
     */
    private void initAnimations() {
        fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.setDuration(FADE_DURATION);

        fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOut.setDuration(FADE_DURATION);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // The card finishes fading out about 4.6 s after show: a 4000 ms delay plus the 600 ms
            // fade. The view is then removed first, and the confirm action runs as if the user had
            // tapped confirm.
            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
                performConfirm(NobleAnimView.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void initView(Context context) {
        // Inflated with attachToParent set to false and then added by hand, so the binding root is
        // this layout's only child.
        binding = ViewSelfLevelAnimBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // Throttled clicks on both controls are delivered to accept, together with the view that
        // was clicked.
        ClickDebounce.throttleClick(binding.confirmButton, NobleAnimView.this);
        ClickDebounce.throttleClick(binding.seeText, NobleAnimView.this);
        initAnimations();
        PagUtils.setRepeatCount(binding.pagView, 1);
    }

    /**
     * Opens the reward dialog with the branch title (a fixed charm or wealth label, or the noble
     * level name) and the event's rewards. With no event, it posts UpgradeDismissEvent so the
     * manager dequeues the next one.
     */
    private void onConfirm() {
        if (event != null) {
            new NobleRewardDialog(getContext()).showRewards(title, event.rewards);
        } else {
            // 出队下一个升级事件
            EventBus.getDefault().post(new UpgradeDismissEvent());
        }
    }

    /**
     * The charm branch needs an icon path for the level; without one, the view removes itself and
     * the queue moves on. The description is an 11-character prefix (including its trailing space)
     * spanned white over [0, 11), followed by the formatted level text in the room text colour
     * over [11, end).
     */
    private void showCharmUpgrade(GiftBroadcastEvent event) {
        LevelCharm levelCharm = LevelCache.getInstance().getCharmLevel(event.level);
        if (TextUtils.isEmpty(levelCharm.getIconPath())) {
            dismiss();
            // 关闭当前界面，出队下一个升级事件
            EventBus.getDefault().post(new UpgradeDismissEvent());
            Logger.log(TAG, "魅力等级资源为空");
            return;
        }
        this.title = "魅力等级";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("恭喜你魅力等级提升到 ");
        ssb.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int lastIndex = ssb.length();
        ssb.append(String.format(AppUtils.getStringRes(R.string.level_d), event.level));
        ssb.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_room_text)), lastIndex, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        showUpgrade(R.mipmap.bg_charm_upgrade, ssb, new File(FileUtils.getResourceDir(), levelCharm.getIconPath()));
    }

    /**
     * Mirrors the charm branch, but reads the wealth level's icon URL, which is used as a path
     * relative to the resource directory.
     */
    private void showWealthUpgrade(GiftBroadcastEvent event) {
        WealthLevel wealthLevel = LevelCache.getInstance().getWealthLevel(event.level);
        if (TextUtils.isEmpty(wealthLevel.getIconUrl())) {
            dismiss();
            // 关闭当前界面，出队下一个升级事件
            EventBus.getDefault().post(new UpgradeDismissEvent());
            Logger.log(TAG, "财富等级资源为空");
            return;
        }
        this.title = "财富等级";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("恭喜你财富等级提升到 ");
        ssb.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int lastIndex = ssb.length();
        ssb.append(String.format(AppUtils.getStringRes(R.string.level_d), event.level));
        ssb.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_room_text)), lastIndex, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        showUpgrade(R.mipmap.bg_wealth_upgrade, ssb, new File(FileUtils.getResourceDir(), wealthLevel.getIconUrl()));
    }

    /**
     * Shows the wealth/charm card and hides the noble container, then fades the card in. After
     * 4000 ms it starts fadeOut, whose listener removes the view and runs onConfirm.
     */
    private void showUpgrade(int resourceId, SpannableStringBuilder span, File iconUrl) {
        binding.wealthCharmUpgrade.setVisibility(VISIBLE);
        binding.nobleContainer.setVisibility(GONE);

        binding.wealthCharmUpgrade.setBackgroundResource(resourceId);
        binding.wealthCharmDesc.setText(span);
        ImageLoader2.loadImage(binding.wealthCharmIcon, iconUrl);
        binding.wealthCharmUpgrade.startAnimation(fadeIn);
        binding.wealthCharmUpgrade.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the binding is gone when the delay fires, the view is removed and the queue
                // is advanced without a fade-out.
                if (getBinding(NobleAnimView.this) == null) {
                    dismiss();
                    // 关闭当前界面，出队下一个升级事件
                    EventBus.getDefault().post(new UpgradeDismissEvent());
                    return;
                }
                getBinding(NobleAnimView.this).wealthCharmUpgrade.startAnimation(getFadeOut(NobleAnimView.this));
            }
        }, 4000);
    }

    /**
     * The noble branch needs a level name, which also becomes the dialog title. Unlike the other
     * two branches it has no timed fade-out, so the overlay stays until the user taps confirm.
     */
    private void showNobleUpgrade(GiftBroadcastEvent event) {
        LevelResources levelResource = LevelCache.getInstance().getNobleLevel(event.level);
        if (TextUtils.isEmpty(levelResource.getLevelName())) {
            dismiss();
            // 关闭当前界面，出队下一个升级事件
            EventBus.getDefault().post(new UpgradeDismissEvent());
            Logger.log(TAG, "贵族等级资源为空");
            return;
        }
        this.title = levelResource.getLevelName();
        binding.wealthCharmUpgrade.setVisibility(GONE);
        binding.nobleContainer.setVisibility(VISIBLE);

        // pag文件存在
        File nobleUpgradePagFile = new File(FileUtils.getResourceDir(), levelResource.getUpgradePag());
        // If the noble PAG file is missing, the view is removed and UpgradeDismissEvent is
        // posted.
        if (nobleUpgradePagFile.exists()) {
            // The PAG starts at once. The description is set now, but becomes visible only when
            // nobleContent fades in 1.5 s later.
            PagUtils.playFile(binding.pagView, nobleUpgradePagFile.getPath());
            binding.descText.setText(String.format(AppUtils.getStringRes(R.string.self_noble_upgrade_desc), levelResource.getLevelName()));
            binding.pagView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A missing binding or content view removes the overlay, and on this path no
                    // UpgradeDismissEvent is posted.
                    if (getBinding(NobleAnimView.this) == null || getBinding(NobleAnimView.this).nobleContent == null) {
                        dismiss();
                        return;
                    }
                    getBinding(NobleAnimView.this).nobleContent.setVisibility(View.VISIBLE);
                    getBinding(NobleAnimView.this).nobleContent.startAnimation(getFadeIn(NobleAnimView.this));
                }
            }, 1500);
        } else {
            dismiss();
            // 关闭当前界面，出队下一个升级事件
            EventBus.getDefault().post(new UpgradeDismissEvent());
        }
    }

    /**
     * Confirm removes the overlay before onConfirm runs. The see control opens the web page whose
     * address is the config value under the nobility key, and leaves the overlay in place.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                onConfirm();
                break;
            case R.id.tv_see:
                Router.openWebPage(getContext(), AppConfig.getConfigValue("nobility"));
                break;
        }
    }

    /**
     * Removes this view through the context's window manager. Any exception, such as one for a
     * view that is already detached, is ignored, so several paths may call this in turn.
     */
    public void dismiss() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        try {
            wm.removeViewImmediate(this);
        } catch (Exception ignore) {
        }
    }

    /**
     * Types other than 1, 2 and 3 only store the event: the overlay stays attached with no content
     * shown, and nothing is posted.
     */
    public void show(GiftBroadcastEvent event) {
        this.event = event;
        switch (event.type) {
            case 1: // 财富等级提升
                showWealthUpgrade(event);
                break;
            case 2: // 魅力等级提升
                showCharmUpgrade(event);
                break;
            case 3: // 贵族等级提升
                showNobleUpgrade(event);
                break;
        }
    }
}
