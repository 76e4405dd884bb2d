/*
 * Runs a task and, on any Throwable, posts Bugly a new Throwable with a fixed prefix plus the
 * original message, so the caller continues.
 */
package app.util2;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 安全执行器：捕获异常并上报bugly。
 */
public class SafeRunner {
    /**
     * 安全执行
     *
     * @param runnable 要执行的方法
     */
    public static void runSafely(final Runnable runnable) {
        try {
            runnable.run();
        } catch (final Throwable throwable) {
            CrashReport.postCatchedException(new Throwable("no--nullPointer-----Presenter非崩溃异常（方便找bug）：" + throwable.getMessage()));
        }
    }
}
