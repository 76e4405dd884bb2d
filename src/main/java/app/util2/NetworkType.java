package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarito.guigui.base.application.App;

/**
 * The device's current network, detected at start and again on every connectivity change; its
 * name travels to the server as the "_net" parameter.
 */
public enum NetworkType {
    NONE, WIFI, MOBILE, ETHERNET, UNKNOWN;

    /**
     * Only a holder: detect() never assigns it.
     */
    public static NetworkType current = UNKNOWN;

    private static NetworkInfo activeNetwork() {
        // Before the app context exists, this reports no network.
        if (App.appContext == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static NetworkType detect() {
        NetworkInfo info = activeNetwork();
        // A network that exists but is not connected counts as NONE.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return ETHERNET;
            // Every other transport type maps to UNKNOWN.
            default:
                return UNKNOWN;
        }
    }
}
