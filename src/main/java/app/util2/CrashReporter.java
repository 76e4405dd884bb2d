/*
 * Sends caught problems to Bugly as non-crash reports: reportError prefixes the message with the
 * tag and wraps it in a new Throwable, and runSafely reports any Throwable's toString().
 */
package app.util2;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashReporter {

    private static String TAG = "BuglyReport";

    /**
     * 上报bugly
     *
     * @param msg 错误信息
     */
    public static void reportError(String msg) {
        String bugContent = TAG + "-----" + msg;
        Throwable ex = new Throwable(bugContent);
        // 上传到Bugly
        CrashReport.postCatchedException(ex);
    }

    public static void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (final Throwable e) {
            reportError(e.toString());
        }
    }

}
