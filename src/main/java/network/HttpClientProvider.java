package network;

import java.util.concurrent.TimeUnit;

import app.network.HttpManager;
import okhttp3.OkHttpClient;

/**
 * The OkHttp client image loading shares, with the API's timeouts.
 */
public class HttpClientProvider {

    private static OkHttpClient client;

    /**
     * The method is synchronized, so concurrent first calls still build one shared client.
     * Connect, read and write each get HttpManager.TIMEOUT_MS.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(HttpManager.TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(HttpManager.TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .writeTimeout(HttpManager.TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }
}
