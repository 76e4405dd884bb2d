/*
 * Holds the server-supplied key-value configuration in a static map and derives values from it.
 * These are image addresses built from the configured image base, config lookups that restart to
 * the splash screen when nothing is loaded, and a keyword check over a few required values.
 * loadConfig must run before the lookups can return stored values, and the many image getters are
 * aliases for the two builder methods.
 */
package app.network;

import android.content.Intent;
import android.text.TextUtils;

import app.activity.ActivityStack;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.login.activity.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    public static Map<String, String> config = new HashMap<>();

    private static final String[] REQUIRED_KEYS = {
            "user_online_keep",
            "friend_room_first",
            "friend_time",
    };

    /**
     * Comma-joined values of REQUIRED_KEYS captured at the last load; null until loadConfig runs.
     */
    private static StringBuilder valueSummary;

    public static boolean isLoaded() {
        return config != null && config.size() > 0;
    }

    public static void clear() {
        config.clear();
    }

    public static void loadConfig(Map<String, String> configMap) {
        clear();
        AppConfig.config.putAll(configMap);

        // Missing keys append the text null, so values 1 and 0 with the third key absent give
        // 1,0,null,.
        valueSummary = new StringBuilder();
        for (String key : REQUIRED_KEYS) {
            valueSummary.append(AppConfig.config.get(key)).append(",");
        }
    }

    public static String toFullImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // Absolute web addresses, local storage or file paths, and strings holding the fixed
        // marker string in this check are returned unchanged.
        if (url.startsWith("http://") ||
                url.startsWith("https://") ||
                url.startsWith("/storage") ||
                url.startsWith("file") ||
                url.contains("com.brarito.guigul")) {
            return url;
        }

        String imageUrl = config.get("image_url");

        // Without a configured image base the result is null, unlike the empty string returned for
        // empty input. Otherwise base B and path a.png give Ba.png.
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(url)) {
            return null;
        }

        return imageUrl + url;
    }

    /** The name the private chat asks for a resized (thumbnail) picture address under. */
    public static String toThumbUrl(String url, int size) { return toResizedImageUrl(url, size); }
    /** The names the screens ask for a full or a resized picture address under. */
    public static String getFullUrl(String url) { return toFullImageUrl(url); }
    public static String getFullImageUrl(String url) { return toFullImageUrl(url); }
    public static String buildImageUrl(String url) { return toFullImageUrl(url); }
    public static String getThumbnailUrl(String url, int size) { return toResizedImageUrl(url, size); }
    public static String getImageUrl(String url, int size) { return toResizedImageUrl(url, size); }
    public static String getImageUrl(String url) { return toFullImageUrl(url); }
    /** The H5 page configured under this key (for example "feedback", "nobility"). */
    public static String getH5Url(String key) { return getConfigValue(key); }

    public static String toResizedImageUrl(String url, int size) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (url.startsWith("http://") ||
                url.startsWith("https://") ||
                url.startsWith("/storage") ||
                url.startsWith("file") ||
                url.contains("com.brarito.guigul")) {
            return url;
        }

        String imageUrl = config.get("image_url");

        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(url)) {
            return null;
        }

        // Same rules as toFullImageUrl, with a square resize query appended: size 200 adds
        // ?image_process=resize,fw_200,fh_200.
        return imageUrl + url +
                String.format("?image_process=resize,fw_%1$s,fh_%2$s", size, size);
    }

    public static String getConfigValue(String key) {
        if (isLoaded()) {
            if (config.containsKey(key)) {
                return config.get(key);
            }
        } else {
            // With no config loaded, every activity is finished and the splash screen is started
            // as a new task, because the application context has no activity task of its own. The
            // key itself is still returned.
            ActivityStack.getInstance().finishAll();
            Intent intent = new Intent(App.appContext, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.appContext.startActivity(intent);
        }
        // A loaded config that lacks the key also yields the key itself.
        return key;
    }

    public static boolean containsKeyword(String keyword) {
        return valueSummary == null ? false : valueSummary.toString().contains(keyword);
    }
}
