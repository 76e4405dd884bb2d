// Stand-in for the ShareTrace SDK's ShareTraceInstallListener (not served by any registry).
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData data);

    void onError(int code, String message);
}
