/*
 * Builds one shared Retrofit service whose OkHttp client checks TLS against the platform trust
 * store and hostname verifier, connects without a proxy, and sends each call through token,
 * timeout and query-parameter interceptors. Callers reach the service with getInstance().getApi().
 * An Android Handler also runs a one-minute idle timer. ResultTransformer, which unwraps BaseBean
 * responses, restarts that timer on every response. When a minute passes with no response, the
 * handler sends a keep-online request for a logged-in user and sets the timer again.
 */
package app.network;

import android.os.Handler;
import android.os.Message;

import app.account.SessionManager;
import app.activity.ActivityStack;
import app.api.RoomApiService;
import app.api.UserAccountApi;
import app.interceptor.QueryParamInterceptor;
import app.util2.Logger;

import com.brarito.guigui.base.bean.BaseBean;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.activity.AccountSelectActivity;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.functions.Function;

import retrofit2.converter.gson.GsonConverterFactory;

import net.milefen.TimeoutInterceptor;
import net.milefen.TokenInterceptor;

import okhttp3.OkHttpClient;

/**
 * 单例，持有唯一的请求接口实例。
 **/
public class HttpManager {
    /**
     * Used for connect, read and write, so each of these phases may take up to 10 seconds.
     */
    public static final int TIMEOUT_MS = 10000;
    public static final int DEFAULT_DELAY_MS = 60000;
    private static final int CACHE_SIZE_BYTES = 1024 * 1024 * 50;
    /**
     * Volatile so that the double-checked locking in getInstance never returns an object that is
     * only partly built.
     */
    private static volatile HttpManager instance;
    private static final int IDLE_DELAY_MS = 60000;
    private RoomApiService api;

    /**
     * If any caught exception is thrown, it is only printed and api stays null, so getApi then
     * returns null.
     */
    private HttpManager() {
        try {
            // Create a trust manager that validates certificate chains against the platform trust store
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            tmf.init((KeyStore) null);
            // Only the first manager is used, and the cast throws ClassCastException if it is not
            // an X509TrustManager.
            final X509TrustManager defaultTm = (X509TrustManager) tmf.getTrustManagers()[0];
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(final X509Certificate[] chain,
                                                       final String authType) throws CertificateException {
                            // Each check goes to the platform manager, so a chain it rejects
                            // raises CertificateException and the handshake fails.
                            defaultTm.checkClientTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(final X509Certificate[] chain,
                                                       final String authType) throws CertificateException {
                            defaultTm.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return defaultTm.getAcceptedIssuers();
                        }
                    }
            };
            // Install the validating trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // Create an ssl socket factory with our validating manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder ob = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .sslSocketFactory(sslSocketFactory)
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession sslSession) {
                            // Passes the check to the default verifier, so the server certificate
                            // must match the requested host name.
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                        }
                    })
                    .proxySelector(new ProxySelector() {
                        @Override
                        public List<Proxy> select(URI uri) {
                            // Every URI gets a direct connection, so any system proxy is bypassed.
                            return Collections.singletonList(Proxy.NO_PROXY);
                        }

                        @Override
                        public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
                        }
                    })
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new TokenInterceptor())
                    .addInterceptor(new TimeoutInterceptor())
                    .addInterceptor(new QueryParamInterceptor());
            // Gson turns response bodies into the return types of RoomApiService methods, and the
            // RxJava2 adapter lets those methods return Rx types.
            api = new Retrofit.Builder()
                    .client(ob.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl("https://203.0.113.99/")
                    .build()
                    .create(RoomApiService.class);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }

    public static HttpManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                    Logger.log("HttpManager初始化成功");
                }
            }
        }
        return instance;
    }


    public RoomApiService getApi() {
        return api;
    }

    /**
     * It is created during construction with no Looper argument, so it binds to the Looper of the
     * thread that first calls getInstance. That thread must have a Looper, or the Handler
     * constructor throws.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (SessionManager.getInstance().isLoggedIn()) {
                // On the account selection screen the method returns before resetIdleTimer, so the
                // loop stops until a response handled by ResultTransformer restarts it.
                if (ActivityStack.getInstance().getCurrentActivity() instanceof AccountSelectActivity) {
                    return;
                }
                UserAccountApi.keepUserOnline();
            }
            // The timer is set again even when no one is logged in, so the check repeats every
            // minute.
            resetIdleTimer();
        }
    };

    public void resetIdleTimer() {
        // Removing the pending message first keeps only one in the queue, so each call moves the
        // deadline back instead of adding another. For example, a response at 30 s moves the next
        // keep-online from 60 s to 90 s.
        handler.removeMessages(111);
        handler.sendEmptyMessageDelayed(111, IDLE_DELAY_MS);
    }

    public void cancelIdleTimer() {
        handler.removeMessages(111);
    }

    /**
     * 状态统一的类
     *
     * @param <T> 接口定义类型
     */
    public static class ResultTransformer<T> implements Function<BaseBean<T>, T> {
        @Override
        public T apply(BaseBean<T> baseResponse) {
            // 重置闲置
            HttpManager.getInstance().resetIdleTimer();
            // Only a success with non-null dataInfo returns a value to the stream. Every other
            // case throws ApiException, which the Rx chain carries on as an error.
            if (baseResponse.requestSuccess()) {
                T version = baseResponse.dataInfo;
                if (version != null) {
                    return version;
                } else {
                    // A success without data still counts as an error and carries only the code
                    // and timestamp.
                    throw new ApiException(baseResponse.code, baseResponse.timestamp);
                }
            } else {
                throw new ApiException(baseResponse.code, baseResponse.timestamp, baseResponse.dataInfo);
            }
        }
    }

}
