package app.gift;

import android.os.Handler;
import android.os.Message;

import com.brarito.guigui.lantaren.bean.RoomInfo;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event2.ExitEvent;
import app.event2.RefreshEvent;
import app.event2.ValueEvent;
import app.util2.EventBusUtils;

/**
 * 闲置状态监测类，用于监控用户在房间内的活动状态
 * 采用单例模式设计，通过 Handler 实现延迟检测逻辑
 * 刷新事件后延迟（默认 60 秒）触发闲置提示
 * 监听房间相关事件（刷新事件、退出事件）自动管理闲置计时器
 */
public class IdleMonitor{

    /** IdleMonitor 单例实例 */
    private static IdleMonitor instance;

    /**
     * Handler，用于执行延迟任务
     * 消息类型: 0 - 闲置检测任务, 1 - 立即触发任务
     */
    private Handler handler = new Handler() {
        // Both message kinds set the flag and post what as the event value: 0 is the delayed idle
        // check and 1 is an immediate trigger.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 设置抑制标志，防止重复触发
            setSuppressed(true);
            // 发送闲置事件
            ValueEvent.post(msg.what);
        }
    };

    /** 闲置检测延迟时间（默认 60 秒） */
    private long idleDelayMs = 60 * 1000;

    /** 是否抑制下一次闲置触发（防重机制） */
    private static boolean suppressed;

    /**
     * 检查房间关注状态
     *
     * @return 当前房间是否被关注
     */
    private static boolean isRoomFollowed() {
        RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
        return room != null && room.isFollow();
    }

    /**
     * 立即触发闲置提示
     * 条件：非房主、未被关注、非抑制状态
     */
    public static void startIdleCheck() {
        // 房主、已关注、抑制中时不触发
        if (LantaRenManager.getInstance().isRoomOwner()|| isRoomFollowed() || suppressed) {
            return;
        }
        cancelIdleCheck();

        // 立即发送触发消息
        getInstance().handler.sendEmptyMessage(1);
    }

    /**
     * 取消闲置状态检测
     * 清除所有待处理的 Handler 消息
     */
    private static void cancelIdleCheck() {
        if (getInstance() != null) {
            getInstance().handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 注册事件监听
     * 注册 EventBus 接收房间事件
     */
    public void register(){
        EventBusUtils.register(this);
    }

    /**
     * 刷新事件处理
     * 流程：取消现有检测 -> 非房主 -> 清除抑制标志 -> 未被关注时启动新检测
     *
     * @param event 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        cancelIdleCheck();
        // 房主跳过检测
        if (LantaRenManager.getInstance().isRoomOwner()){
            return;
        }
        // 清除抑制标志，允许下次触发
        suppressed = false;
        // A followed room skips the delayed check. A follow made later does not cancel a check
        // that is already pending.
        if (!isRoomFollowed()){
            handler.sendEmptyMessageDelayed(0, idleDelayMs);
        }
    }

    /**
     * 退出事件处理
     * 取消当前闲置检测
     *
     * @param event 退出事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        cancelIdleCheck();
    }

    /**
     * 获取 IdleMonitor 单例实例
     * 延迟初始化策略
     *
     * @return IdleMonitor 单例
     */
    public static IdleMonitor getInstance() {
        // Lazily created and not thread-safe. The Handler is bound to the looper of the thread
        // that first calls this, so the first call should be on the main thread.
        if (instance == null) {
            instance = new IdleMonitor();
        }
        return instance;
    }

    /**
     * 设置抑制标志
     * 用于防止在特定条件下重复触发闲置检测
     *
     * @param suppressed 是否抑制
     * @return 设置的抑制值
     */
    public static boolean setSuppressed(boolean suppressed) {
        IdleMonitor.suppressed = suppressed;
        return suppressed;
    }

    /**
     * 私有构造函数
     * 单例模式：确保只能通过 getInstance() 获取实例
     */
    private IdleMonitor() {
    }
}
