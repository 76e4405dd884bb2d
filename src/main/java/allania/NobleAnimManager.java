/*
 * Queues level-up animations for the current user so that only one is on screen at a time. Events
 * arrive from the event bus on the main thread through onEvent. Wealth, charm and noble upgrades
 * with sub-type 1 go to enqueue. enqueue either shows a NobleAnimView in the top activity's window
 * at once, or parks the event in pendingEvents while the showing flag is set. Each
 * UpgradeDismissEvent clears the flag and passes the oldest pending event back through enqueue,
 * while noble reward events skip the queue and open a dialog directly. registerEvents must be
 * called before any event is delivered.
 */
package allania;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.brarito.guigui.login.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.level.LevelCache;
import app.noble.ui.NobleRewardDialog;
import app.util2.EventBusUtils;
import app.util2.Logger;
import org.greenrobot.eventbus.Subscribe;
import im.message.content.GiftBroadcastEvent;
import levelevent.UpgradeDismissEvent;
import app.activity.ActivityStack;
import app.level2.LevelResources;

/**
 * 用户的升级动画管理器
 */
public class NobleAnimManager {

    /**
     * Single shared instance. The queue and the flag are touched only by main-thread subscribers
     * and the methods they call, so no locking is done.
     */
    private static final NobleAnimManager INSTANCE = new NobleAnimManager();

    // 待显示的升级事件
    private List<GiftBroadcastEvent> pendingEvents = new ArrayList<>();

    // 是否正在显示升级动画
    private boolean showing;

    /**
     * Start time of the last animation, taken from System.currentTimeMillis; enqueue treats a
     * showing flag older than 10 seconds as stale.
     */
    private long lastShowTime;

    private NobleAnimManager() {
    }

    public static NobleAnimManager getInstance() {
        return INSTANCE;
    }

    /**
     * A flag set more than 10 seconds ago is cleared first, so a lost dismiss event cannot hold
     * the queue forever. For example, if an animation was shown at t=0, a new event at t=10.5 s is
     * displayed rather than queued. When nothing is showing but the top activity is missing or is
     * the splash screen, the event is dropped, not queued.
     */
    private void enqueue(GiftBroadcastEvent event) {
        if (System.currentTimeMillis() - lastShowTime > 10 * 1000) {
            showing = false;
        }
        // 如果正在显示升级动画，那么进入队列等待
        if (showing) {
            pendingEvents.add(event);
        } else {
            Activity act = ActivityStack.getInstance().getTopActivity();
            if (act == null || act instanceof SplashActivity) {
                return;
            }
            // The flag and timestamp are set before the view is built, so any event that arrives
            // while this one is on screen waits in pendingEvents.
            lastShowTime = System.currentTimeMillis();
            showing = true;
            NobleAnimView nobleAnimView = new NobleAnimView(act);
            addToWindow(nobleAnimView);
            nobleAnimView.show(event);
        }
    }

    private void addToWindow(NobleAnimView nobleAnimView) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            Logger.log(NobleAnimView.TAG, "顶部Activity异常");
            return;
        }
        Logger.log(NobleAnimView.TAG, "顶部Activity名称:" + topActivity.getLocalClassName());
        WindowManager wm = topActivity.getWindowManager();
        try {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    0,
                    0,
                    -2
            );
            lp.gravity = Gravity.TOP;
            // The overlay is anchored at the top and laid out over the whole screen, including
            // decor insets. If adding it fails, the error is only logged and the view stays
            // detached.
            lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            lp.type = 1002;
            wm.addView(nobleAnimView, lp);
        } catch (Exception ex) {
            Logger.log(NobleAnimView.TAG, "加载View发生异常:" + ex.getLocalizedMessage());
        }
    }

    public void registerEvents() {
        EventBusUtils.register(this);
    }

    /**
     * Dispatches on type and sub-type. Types 1 and 2 are queued only for sub-type 1. Type 3 with
     * sub-type 1 is queued, and type 3 with sub-type 2 opens the reward dialog. Every other
     * combination is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftBroadcastEvent event) {
        switch (event.type) {
            case 1:
            case 2:
                if (event.subType == 1) {
                    enqueue(event);
                }
                break;
            case 3:
                switch (event.subType) {
                    case 1:
                        enqueue(event);
                        break;
                    case 2:
                        Activity act = ActivityStack.getInstance().getTopActivity();
                        if (act == null || act instanceof SplashActivity) {
                            return;
                        }
                        // 贵族奖励弹窗
                        LevelResources res = LevelCache.getInstance().getNobleLevel(event.level);
                        // The reward dialog opens only when the cached noble level has a non-empty
                        // name; otherwise nothing is shown.
                        if (!TextUtils.isEmpty(res.getLevelName())) {
                            new NobleRewardDialog(act).showRewards(res.getLevelName(), event.rewards);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Posted when an animation is abandoned or its confirm path runs with no event set. With
     * pending [A, B], A is removed and shown and B waits for the next dismiss. If A cannot be
     * shown because there is no usable top activity, A is lost and B keeps waiting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpgradeDismissEvent event) {
        showing = false;
        if (pendingEvents.size() == 0) {
            return;
        }
        GiftBroadcastEvent remove = pendingEvents.remove(0);
        enqueue(remove);
    }
}
