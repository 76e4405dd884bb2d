/*
 * Stores string values in a private SharedPreferences file, one entry per key, with helpers for
 * bulk reads and writes and for a full wipe.
 */
package app.storage;

import android.content.Context;

import com.brarito.guigui.base.application.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP 缓存：简单的 key-value 持久化
 */
public class HttpCache {

    private static final String CACHE_NAME = "http_data_cache";

    public static void put(String key, String value) {
        App.appContext.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public static String get(String key) {
        // A missing key reads back as an empty string.
        return App.appContext.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)
                .getString(key, "");
    }

    public static Map<String, String> getAll(List<String> keys) {
        Map<String, String> map = new HashMap<>();
        for (String key : keys) {
            // Each key is read separately, so missing keys appear in the map with empty values.
            map.put(key, get(key));
        }
        return map;
    }

    public static void putAll(Map<String, String> data) {
        // Null or empty maps are ignored, and each entry is written with its own apply call.
        if (data != null && !data.isEmpty()) {
            for (String key : data.keySet())
                put(key, data.get(key));
        }
    }

    public static void clearAll() {
        // apply writes asynchronously, so the cleared state may not be on disk when this returns.
        App.appContext.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
