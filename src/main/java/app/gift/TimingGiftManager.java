/*
 * Runs a chain of timed tasks whose configs form a linked list through each config's next field.
 * startTiming loads configs and user progress, asks the server to start the current rule, and then
 * runs a CountDownTimer for that rule. When a countdown ends, the server is told; availableNum
 * rises by one, currentRuleNo moves to the next config, and the next countdown starts until the
 * count reaches 3 or the chain ends. sendGiftReward turns the waiting count into a package update
 * and resets it. All progress lives in the shared TimingState, which is pushed to one weakly held
 * listener.
 */
package app.gift;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import app.api.LantaRenApi;
import app.event.EventPoster;
import app.util2.EventBusUtils;
import app.util2.Logger;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.lantaren.bean.TimeConfigInfoBean;
import com.brarito.guigui.lantaren.bean.UserTimeDataInfoBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.ApiCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimingGiftManager {
    /**
     * Created lazily by getInstance with a plain null check.
     */
    private static TimingGiftManager instance;
    private final String tag = "TimingGiftManager";
    /**
     * Held weakly, so a page that sets itself as listener is not kept alive by this singleton.
     * Every notify method checks get() for null and sends nothing once the reference is cleared.
     */
    private WeakReference<TimingListener> listener;
    private CountDownTimer countDownTimer;
    public TimingState state = new TimingState();
    /**
     * Carries the delayed notifications and the start retries. cancelTimer drops everything queued
     * on it at once.
     */
    private Handler handler = new Handler();
    /**
     * stopTask bumps this counter. A StartTaskCallback remembers the value it saw and ignores its
     * response if the value has changed since. Example: a start request is sent at generation 4, a
     * stop makes it 5, and the late success then starts no countdown.
     */
    private int startGeneration;

    // ============== 单例管理 ==============
    private TimingGiftManager() {
        // The single instance subscribes to EventBus as soon as it is created and stays
        // registered, since nothing here unregisters it.
        EventBusUtils.register(this);
    }

    public static TimingGiftManager getInstance() {
        if (instance == null) {
            instance = new TimingGiftManager();
        }
        return instance;
    }

    // =================== 状态管理 ===================
    public static class TimingState {
        /**
         * Head of the singly linked list built by setConfigs, in the order the server sent the
         * configs.
         */
        public TimeConfigInfoBean taskConfigHead; // 任务配置链表头
        private UserTimeDataInfoBean userTimeData;
        /**
         * Starts at 1 and goes back to 1 on reset, not 0. startCountdown sets it to the running
         * rule's length in milliseconds.
         */
        private long taskDuration = 1;
        private long remainingTime;
        /**
         * Set when a cross-day event arrives during a countdown. onTaskFinished then restarts
         * through startTiming instead of moving on to the next rule.
         */
        private boolean crossDayMarked;

        private boolean taskRunning;

        // ===== Getter =====
        public boolean isTaskRunning() {
            return taskRunning;
        }

        /**
         * Walks the list linearly from the head. Returns null when no config has that rule number,
         * including for a null ruleNo or an empty list. Example: with rules A→B→C, ruleNo "B"
         * returns the second node after two comparisons.
         */
        public TimeConfigInfoBean findConfigByRuleNo(String ruleNo) {
            TimeConfigInfoBean current = taskConfigHead;
            while (current != null) {
                if (current.getRuleNo().equals(ruleNo)) {
                    return current;
                }
                current = current.next;
            }
            return null;
        }

        public int getAvailableNum() {
            // Reads 0 while no user data is stored.
            return userTimeData == null ? 0 : userTimeData.availableNum;
        }

        public long getTaskDuration() { return taskDuration; }
        public long getRemainingTime() { return remainingTime; }
        public boolean isCrossDay() { return crossDayMarked; }

        public TimeConfigInfoBean getCurrentConfig(){
            // Needs userTimeData to be set. Returns null when currentRuleNo names no config, such
            // as the empty string written after the last rule finishes.
            return findConfigByRuleNo(userTimeData.currentRuleNo);
        }

        // ===== Setters =====
        public void setTaskRunning(boolean running) {
            taskRunning = running;
        }

        /**
         * Rebuilds the chain by writing each bean's next field in list order. An empty list leaves
         * the head null.
         */
        public void setConfigs(List<TimeConfigInfoBean> configList) {
            taskConfigHead = null;
            TimeConfigInfoBean lastCfg = null;
            for (TimeConfigInfoBean cfg : configList) {
                if (taskConfigHead == null) {
                    taskConfigHead = cfg;
                } else {
                    lastCfg.next = cfg;
                }
                lastCfg = cfg;
            }
        }

        public void setUserTimeData(UserTimeDataInfoBean data) {
            // An empty currentRuleNo is filled with the first config's rule, so a user with no
            // progress starts at the head. If no configs are loaded yet, the data is not stored at
            // all and the previous user data stays.
            if (TextUtils.isEmpty(data.currentRuleNo)) {
                if (taskConfigHead == null) {
                    return;
                }
                data.currentRuleNo=taskConfigHead.getRuleNo();
            }
            this.userTimeData = data;
        }

        public void setCrossDay(boolean crossDay) {
            this.crossDayMarked = crossDay;
        }

        public void reset() {
            // Leaves taskRunning and availableNum untouched; callers set those separately.
            taskDuration = 1;
            remainingTime = 0;
        }

        // ===== 内部方法 =====
        private void updateRemaining(int remaining) {
            remainingTime = remaining;
        }

        private void setTaskDuration(long duration) {
            taskDuration = duration;
        }

        private void resetAvailableNum() {
            userTimeData.availableNum = 0;
        }

        /**
         * These static forwarders let code outside TimingState reach its private field and
         * setters; they add no checks of their own.
         */
        public static UserTimeDataInfoBean getUserTimeData(TimingState state) {
            return state.userTimeData;
        }

        public static void setTaskDurationStatic(TimingState state, long duration) {
            state.setTaskDuration(duration);
        }

        public static void updateRemainingStatic(TimingState state, int remaining) {
            state.updateRemaining(remaining);
        }

        public static void resetAvailableNumStatic(TimingState state) {
            state.resetAvailableNum();
        }
    }

    // =================== 接口回调 ===================
    public interface TimingListener {
        void onStateUpdate(TimingState state);   // 剩余时间更新
        void onStateChanged(TimingState state);  // 数据状态更新
        void onTaskStopped();                    // 任务停止
    }

    // =================== 数据检查 ===================
    private boolean isReady() {
        // Ready only when both the configs and the user data are in memory.
        return !(TimingState.getUserTimeData(state) == null || state.taskConfigHead == null);
    }

    /**
     * Loads whatever is missing, configs first and then user data. callback.success runs only
     * after every request that was needed has succeeded. Errors are swallowed, so after any
     * failure the callback is never called.
     */
    private void ensureDataLoaded(SuccessCallback callback) {
        if (!isReady()) {
            if (state.taskConfigHead == null) {
                LantaRenApi.getTaskTimeConfig(new ApiCallback<List<TimeConfigInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(List<TimeConfigInfoBean> timeConfigInfoBeans) {
                        state.setConfigs(timeConfigInfoBeans);
                        if (TimingState.getUserTimeData(state) == null) {
                            LantaRenApi.getTaskUserTimeInfo(new ApiCallback<UserTimeDataInfoBean>() {
                                @Override
                                public void onError(ApiException e) {

                                }

                                @Override
                                public void onSuccess(UserTimeDataInfoBean userInfo) {
                                    // 存入用户数据
                                    state.setUserTimeData(userInfo);
                                    notifyTimeUpdated();
                                    callback.success();
                                }
                            });
                        } else {
                            callback.success();
                        }
                    }
                });
            } else {
                if (TimingState.getUserTimeData(state) == null) {
                    LantaRenApi.getTaskUserTimeInfo(new ApiCallback<UserTimeDataInfoBean>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(UserTimeDataInfoBean userInfo) {
                            // 存入用户数据
                            state.setUserTimeData(userInfo);
                            notifyTimeUpdated();
                            callback.success();
                        }
                    });
                } else {
                    callback.success();
                }
            }
        } else {
            callback.success();
        }
    }

    // =================== 任务执行 ===================
    private void requestStartTask(TimeConfigInfoBean cfg) {
        // Type 1 asks the server to start the rule. StartTaskCallback starts the local countdown
        // only after the server accepts.
        LantaRenApi.updateTaskUserTime(1, cfg.getRuleNo(), new StartTaskCallback(this,cfg));
    }


    private void startCountdown(TimeConfigInfoBean cfg) {
        // Cancelling the old timer first keeps a single countdown alive, so two onFinish calls
        // cannot both report a rule.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The config time is multiplied into milliseconds. Example: getTime() 300 gives 300000 ms.
        long duration = 1000L * cfg.getTime();
        TimingState.setTaskDurationStatic(state,duration);

        // Ticks every 10 ms but only writes remainingTime. The listener is not called on each
        // tick, so a view showing the countdown reads getRemainingTime from the state itself.
        countDownTimer = new CountDownTimer(duration, 10) {
            @Override
            public void onTick(long miliseconds) {
                // 更新剩余时间
                TimingState.updateRemainingStatic(state,(int) miliseconds);
            }

            @Override
            public void onFinish() {
                // 任务完成
                state.reset();
                // taskRunning is still true here and stays true until the server answers. This
                // keeps resumeOrStart from starting another countdown in the meantime.
                onTaskFinished(cfg);
            }
        };

        countDownTimer.start();
        // Set after start so that checkCrossDay and resumeOrStart see a task in progress.
        state.setTaskRunning(true);

        // Sends one extra state push half a second after the start.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyTimeUpdated();//延迟通知一次
            }
        },500);

        Logger.info(tag, "正在运行项目" + state.getCurrentConfig().getRuleNo());
    }

    private void resumeOrStart() {

        // 满3次后停止
        if (state.getAvailableNum() == 3) {
            stopTask();
            return;
        }
        // 已经在运行，不再开启任务
        if (state.isTaskRunning()) {
            return;
        }

        // Unlike startTiming, this path starts the countdown directly, without the type 1 request.
        // After the last rule, currentRuleNo is empty, so no config matches and nothing starts.
        TimeConfigInfoBean cfg = state.findConfigByRuleNo(TimingState.getUserTimeData(state).currentRuleNo);
        if (cfg != null) {
            startCountdown(cfg);
        }
    }

    private void stopTask() {
        // Bumping the generation first makes any pending start response or retry ignore itself.
        startGeneration++;
        state.reset();
        state.setTaskRunning(false);
        notifyTaskStopped();

        cancelTimer();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Drops every pending runnable on this handler: retries and the delayed notifications
        // posted by startCountdown, setListener and sendGiftReward.
        handler.removeCallbacksAndMessages(null);
        notifyTimeUpdated();
    }

    // =================== 核心 API ===================

    // 加载任务配置
    private void loadTaskConfigs() {
        // Skipped whenever configs are already loaded. Errors are ignored.
        if (state.taskConfigHead == null) {
            LantaRenApi.getTaskTimeConfig(new ApiCallback<List<TimeConfigInfoBean>>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(List<TimeConfigInfoBean> timeConfigInfoBeans) {
                    state.setConfigs(timeConfigInfoBeans);
                }
            });
        }
    }

    // 用户信息
    private void loadUserData() {
        if (TimingState.getUserTimeData(state) == null) {
            LantaRenApi.getTaskUserTimeInfo(new ApiCallback<UserTimeDataInfoBean>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(UserTimeDataInfoBean userInfo) {
                    // 存入用户数据
                    state.setUserTimeData(userInfo);
                    notifyTimeUpdated();
                }
            });
        }
    }


    // 跨天检测
    public void checkCrossDay() {
        // When idle, the chain restarts right away. During a countdown, the restart is deferred to
        // onTaskFinished through the cross-day mark.
        if (!state.isTaskRunning()) {
            startTiming();
        } else {
            state.setCrossDay(true);
            Logger.info(tag, "标记跨天");
        }
    }

    public void setListener(TimingListener timingListener) {
        // Replaces any earlier listener. The state is pushed at once and again after one second.
        listener = new WeakReference<>(timingListener);
        notifyTimeUpdated();//打开页面第一次回调

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyTimeUpdated(); // 兜底通知一次
            }
        }, 1000);
    }



    // =================== 核心请求 ===================

    public void onTaskFinished(TimeConfigInfoBean cfg) {
        // Type 2 reports the rule as finished.
        LantaRenApi.updateTaskUserTime(2, cfg.getRuleNo(), new ApiCallback<Long>() {
            @Override
            public void onError(ApiException e) {
                // On failure the count is not raised. startTiming re-reads progress from the
                // server and requests the current rule again.
                state.setTaskRunning(false);
                startTiming();
            }

            @Override
            public void onSuccess(Long aLong) {
                state.setTaskRunning(false);
                // Example: availableNum 1 becomes 2. With rules A→B→C, finishing A moves
                // currentRuleNo to B, and finishing C sets it to the empty string.
                TimingState.getUserTimeData(state).availableNum++;
                notifyTimeUpdated(); // 通知奖励数量

                if (cfg.next != null) {
                    TimingState.getUserTimeData(state).currentRuleNo=cfg.next.getRuleNo();
                } else {
                    TimingState.getUserTimeData(state).currentRuleNo="";
                }

                if (state.isCrossDay()) {
                    Logger.info(tag, "跨天关闭任务重新进房");
                    state.setCrossDay(false);
                    startTiming();
                } else {
                    resumeNextTaskStatic(TimingGiftManager.this);
                    Logger.info(tag, "开始调用下一个任务:" + TimingState.getUserTimeData(state).currentRuleNo);
                }
            }
        });

    }

    // 停止
    public void stop() {
        stopTask();
    }

    // =================== UI 接口 ===================
    public void loadData() {
        // The two requests run in parallel. If the user data arrives first with an empty
        // currentRuleNo, it is not stored, because setUserTimeData needs a config head to fill it
        // in.
        loadTaskConfigs();
        loadUserData();
    }

    public void startTiming() {
        ensureDataLoaded(new SuccessCallback() {
            @Override
            public void success() {
                // 1. 请求用户
                LantaRenApi.getTaskUserTimeInfo(new ApiCallback<UserTimeDataInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        notifyTimeUpdated();
                    }

                    @Override
                    public void onSuccess(UserTimeDataInfoBean userInfo) {
                        state.setUserTimeData(userInfo);
                        // A maxTaskNum of 0 stores the data and ends here, with no task started
                        // and no listener call.
                        if (userInfo.maxTaskNum==0){
                            return;
                        }
                        // 是否所有任务都完成
                        if (state.getAvailableNum() == 3) {
                            // Reaching 3 waiting rewards stops the chain instead of starting a
                            // rule.
                            stopTaskNow(TimingGiftManager.this);
                            return;

                        }

                        TimeConfigInfoBean cfg = state.getCurrentConfig();
                        if (cfg != null) {
                            requestStartTaskStatic(TimingGiftManager.this, cfg);
                        }
                    }

                });
            }
        });
    }

    public void sendGiftReward() {
        try {
            // Does nothing when no reward is waiting.
            if (state.getAvailableNum() > 0) {
                LantaRenApi.receiveTimeReward(new ApiCallback() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The goods id always comes from the head config, whichever rules were
                        // finished.
                        int goodsId = state.taskConfigHead.getGoodsId();
                        // Read before the reset below, so the package update carries the count
                        // that was claimed. Example: 2 waiting rewards add 2 of that goods, and
                        // then the count drops to 0.
                        int num = state.getAvailableNum();

                        // 更新状态
                        TimingGiftManager.getHandler(TimingGiftManager.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyTimeUpdated();
                            }
                        },200);

                        // 更新背包
                        List<GoodsNumInfoBean> goodUpdateInfo = new ArrayList<>();
                        GoodsNumInfoBean info = new GoodsNumInfoBean();


                        GoodsCache mgr = GoodsCache.getInstance();
                        GoodsItemBean goodsItemBean = mgr.getGoodsById(goodsId);
                        // If GoodsCache does not know the goods, the package sync is skipped, but
                        // the count is still reset.
                        if (goodsItemBean != null) {
                            info.setGoodsId(goodsItemBean.goodsId);
                            info.setGoodsNum(num);
                            info.setGoodsType(goodsItemBean.goodsType);

                            goodUpdateInfo.add(info);
                            PackageManager2.getInstance().syncPackages(goodUpdateInfo);
                        }

                        // 重置奖励数量
                        TimingState.resetAvailableNumStatic(state);

                        // 通知奖励数量
                        notifyTaskUpdated();

                        // Restarts the chain if it stopped, for example after reaching 3 rewards.
                        if (state.isTaskRunning() == false) {
                            resumeNextTaskStatic(TimingGiftManager.this);
                        }
                    }
                });
            }
        } catch (Throwable e) {
        }
    }

    // =================== 事件规则 ===================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPoster event) {
        Logger.info(tag, "跨天事件响应");
        // The cross-day event is ignored until data is loaded and while the user is outside a
        // room.
        if (!isReady()) {
            return;
        }
        if (!LantaRenManager.getInstance().isInRoom()){
            return;
        }
        checkCrossDay();
    }

    // ============== 状态分发 ==============
    public void notifyTaskUpdated() {
        // Exceptions thrown by the listener are caught and dropped here and in the other two
        // notify methods.
        try {
            if (listener != null && listener.get() != null) {
                listener.get().onStateChanged(state);
            }
        } catch (Throwable e) {
        }
    }

    public void notifyTimeUpdated() {
        try {
            if (listener != null && listener.get() != null) {
                listener.get().onStateUpdate(state);
            }
        } catch (Throwable e) {
        }
    }

    public void notifyTaskStopped() {
        try {
            if (listener != null && listener.get() != null) {
                listener.get().onTaskStopped();
            }
        } catch (Throwable e) {
        }
    }

    public interface SuccessCallback {
        void success();
    }

    // ====== 跳板类 ======
    private static class StartTaskCallback extends ApiCallback<Long> {
        private final TimingGiftManager manager;
        private final TimeConfigInfoBean cfg;
        private final int generation;

        StartTaskCallback(TimingGiftManager manager, TimeConfigInfoBean cfg) {
            this.manager = manager;
            this.cfg = cfg;
            // Captured at creation time, so the generation compared later is the one that was
            // current when the request was sent.
            this.generation = manager.startGeneration;
        }

        @Override
        public void onError(ApiException e) {
            if (generation != manager.startGeneration) {
                return;
            }
            // 获取 handler，合理复用
            Handler handler = TimingGiftManager.getHandler(manager);

            // 延迟 2 秒后重试
            RetryRunnable retryRunnable =new RetryRunnable(StartTaskCallback.this);
            // No attempt count is kept. While the generation is unchanged, each failure schedules
            // another try after 2 seconds, until a success or a stop.
            handler.postDelayed(retryRunnable,2000);
        }

        @Override
        public void onSuccess(Long aLong) {
            if (generation != manager.startGeneration) {
                return;
            }
            startCountdownStatic(manager, cfg);
        }
    }

    private static class RetryRunnable implements Runnable {
        private final StartTaskCallback callback;

        RetryRunnable(StartTaskCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Goes through requestStartTask, which builds a new StartTaskCallback with the
            // generation current at retry time.
            requestStartTaskStatic(callback.manager, callback.cfg);
        }
    }

    // ===== 隐藏方法 =====
    public static Handler getHandler(TimingGiftManager manager) {
        // These static forwarders give the nested classes and callbacks a route to the manager's
        // private members; they add no logic.
        return manager.handler;
    }

    public static void requestStartTaskStatic(TimingGiftManager manager, TimeConfigInfoBean cfg) {
        manager.requestStartTask(cfg);
    }

    public static void startCountdownStatic(TimingGiftManager manager, TimeConfigInfoBean cfg) {
        manager.startCountdown(cfg);
    }

    public static void stopTaskNow(TimingGiftManager manager) {
        manager.stopTask();
    }

    public static void resumeNextTaskStatic(TimingGiftManager manager) {
        manager.resumeOrStart();
    }
}
