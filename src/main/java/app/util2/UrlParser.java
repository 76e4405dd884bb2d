package app.util2;

import android.net.Uri;

import java.util.HashMap;

/**
 * Query parameters of a URL.
 */
public class UrlParser {

    /**
     * The parameters after "?" (or of the whole text when it has none), decoded; e.g.
     * "x?a=1&b=2" gives {a=1, b=2}.
     */
    public static HashMap<String, String> parseParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        // Only the first '?' splits. Text without one is parsed whole, so "a=1" gives {a=1}.
        String query = url.contains("?") ? url.substring(url.indexOf('?') + 1) : url;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Split at the first '=', so "t=a=b" gives t → "a=b". A key without '=' maps to "",
            // and a repeated key keeps its last value.
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }
}
