// Stand-in for the ShareTrace SDK entry point (not served by any registry): there is no install
// attribution here, so the install trace comes back with empty parameters.
package cn.net.shoot.sharetracesdk;

import android.app.Application;

public class ShareTrace {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        // Answers at once with empty data and never calls onError; the SDK asks its service first.
        if (listener != null) listener.onInstall(new AppData());
    }
}
