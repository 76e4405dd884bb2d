/*
 * An OkHttp interceptor that rewrites every outgoing request before passing it down the chain. It
 * appends a fixed set of client query parameters to the URL, including session token, channel,
 * network type and a timestamp, and adds a form-urlencoded Content-Type header. The two branches
 * differ only in whether the _imei and _s_n parameters are added. That choice depends on whether
 * AppConfig.containsKeyword matches the full URL string.
 */
package app.interceptor;

import java.io.IOException;

import app.account.SessionManager;
import app.network.AppConfig;
import app.util2.AppUtils;
import app.util2.DeviceUtils;
import app.util2.NetworkType;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 查询参数拦截器
 */
public class QueryParamInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl.Builder builder;
        // 命中的地址不附带 _imei 和 _s_n 参数
        if (AppConfig.containsKeyword(request.url().url().toString())) {
            // The values are read on every call, so each request carries the current session
            // token, network type and time in milliseconds. addQueryParameter appends, so a URL
            // that already has one of these names ends up with it twice.
            builder = request.url()
                    .newBuilder()
                    .addQueryParameter("_t", "200")
                    .addQueryParameter("_v", 10100 + "")
                    .addQueryParameter("_app", "3")
                    .addQueryParameter("_s_v", DeviceUtils.getSystemVersion() + "")
                    .addQueryParameter("_net", NetworkType.current.name())
                    .addQueryParameter("_token", SessionManager.getInstance().getToken())
                    .addQueryParameter("_c", AppUtils.getChannelName())
                    .addQueryParameter("_at", 2 + "")
                    .addQueryParameter("_time", System.currentTimeMillis() + "");
        } else {
            builder = request.url().newBuilder()
                    .addQueryParameter("_imei", DeviceUtils.getImei())
                    .addQueryParameter("_t", "200")
                    .addQueryParameter("_v", 10100 + "")
                    .addQueryParameter("_app", "3")
                    .addQueryParameter("_s_v", DeviceUtils.getSystemVersion() + "")
                    .addQueryParameter("_s_n", DeviceUtils.getSystemName())
                    .addQueryParameter("_net", NetworkType.current.name())
                    .addQueryParameter("_token", SessionManager.getInstance().getToken())
                    .addQueryParameter("_c", AppUtils.getChannelName())
                    .addQueryParameter("_at", 2 + "")
                    .addQueryParameter("_time", System.currentTimeMillis() + "");
        }

        // The original method and body are carried over unchanged. addHeader appends rather than
        // replaces, so an existing Content-Type header is kept alongside this one.
        Request requestBuidel = request.newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .method(request.method(), request.body())
                .url(builder.build())
                .build();
        // Only the rewritten request goes on to the rest of the chain, and its response is
        // returned as is.
        return chain.proceed(requestBuidel);
    }
}
