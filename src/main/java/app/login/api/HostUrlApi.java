/*
 * Keeps host URLs in step between the server, a local greenDAO table and AppConfig. fetchHostUrl
 * reads the stored version from HttpCache into cachedVersion and sends it with the request.
 * postHostConfig then compares the returned version with it; when they differ, it applies the new
 * map to AppConfig and rewrites the table through saveHostUrls, which records the new version only
 * if the write succeeds. clearHosts reads the table back into AppConfig, and fetchDeviceId reads a
 * plugin-named asset file as text.
 */
package app.login.api;

import android.content.res.AssetManager;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.api.UserAccountApi;
import app.config3.PluginLoader;
import app.contract3.HostConfigContract;
import app.network.AppConfig;
import app.storage.DatabaseManager;
import app.storage.HttpCache;
import app.util2.Logger;
import app.util2.ObservableHelper;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.db.bean.HostUrlBean;
import com.brarito.guigui.base.db.bean.HostUrlData;
import com.brarito.guigui.base.request.exception.ApiException;

import com.greendao.gen.HostUrlDataDao;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import net.ApiCallback;

public class HostUrlApi implements HostConfigContract.HostConfigModel {
    /**
     * Version last read from HttpCache by fetchHostUrl. postHostConfig calls equals on it, so
     * fetchHostUrl must run before postHostConfig on the same instance.
     */
    private String cachedVersion;
    @Override
    public void loadHosts(ApiCallback<Object> apiCallback) {
        // Requests the host configuration under the current plugin's config key and passes the
        // result straight to the caller's callback.
        UserAccountApi.fetchByKeyAsync(PluginLoader.getInstance().getPlugin().getConfigKey(), apiCallback);
    }

    @Override
    public void postHostConfig(String version, Map<String, String> config, ApiCallback apiCallback) {
        // Writes only when the returned version differs from the one sent and a map came back. For
        // example, cached "5" and returned "6" with 12 entries loads and stores all 12, while "5"
        // again only logs. A non-null empty map still passes this check and ends with an emptied
        // table.
        if(!cachedVersion.equals(version)&&config!=null){
            Logger.print("SplashActivity__",config.size()+"");
            Logger.write("SplashActivity__",config.size()+"");
            // AppConfig is updated before the database write, so the new hosts are in use even if
            // saving them fails.
            AppConfig.loadConfig(config);
            saveHostUrls(version,config,apiCallback);
        }else {
            // On this branch the callback is never invoked, so callers get no completion signal
            // when the version is unchanged.
            Logger.print("SplashActivity__","本次请求数据无变化，无需更新入库");
            Logger.write("SplashActivity__","本次请求数据无变化，无需更新入库");
        }
    }

    /**
     * Loads every stored host row into AppConfig rather than deleting anything. An empty table
     * reports onFailure, and an empty emitted map reports onError.
     */
    @Override
    public void clearHosts(ApiCallback apiCallback) {

        Logger.write("SplashActivity__","开始获取DB数据");
        Logger.print("SplashActivity__","开始获取DB数据");
        ObservableHelper.subscribeAsync(new ApiCallback<Map<String, String>>() {
            @Override
            public void onFailure(ApiException e) {
                // Any upstream failure is rewrapped with code -9 and keeps its message.
                apiCallback.onFailure(new ApiException(-9,e.getMessage()));
            }
            @Override
            public void onSuccess(Map<String, String> data) {
                if(data!=null&&data.size()!=0){
                    Logger.write("SplashActivity__","DB数据获取成功，长度："+data.size());
                    Logger.print("SplashActivity__","DB数据获取成功，长度："+data.size());
                    AppConfig.loadConfig(data);
                    apiCallback.onSuccess("");
                }else {
                    // An empty map also resets the stored version to an empty string. The next
                    // fetchHostUrl then sends an empty version, so postHostConfig treats any
                    // non-empty server version as new and rewrites the table.
                    apiCallback.onError(new Throwable(""));
                    Logger.write("SplashActivity__","");
                    Logger.print("SplashActivity__","");
                    HttpCache.put("host_url_version", "");
                }

            }
        }, observableEmitter -> {
            // Reads all rows. On an empty table it calls apiCallback.onFailure directly and
            // returns without emitting, so onSuccess above never sees that case.
            HostUrlDataDao hostUrlBeanDao = DatabaseManager.getInstance().getDaoSession().getHostUrlDao();
            List<HostUrlData> list = hostUrlBeanDao.loadAll();
            if(list == null || list.size() == 0){
                Logger.write("SplashActivity__","数据库无数据");
                Logger.print("SplashActivity__","数据库无数据");
                apiCallback.onFailure(new ApiException(-9,"数据库无数据"));
                return;
            }
            Map<String,String> map = new HashMap<>();
            for (HostUrlData bean : list) {
                // If two rows share a name, the later row's value wins in the map.
                map.put(bean.getUrlName(),bean.getUrlValue());
            }
            observableEmitter.onNext(map);
        });

    }

    /**
     * Replaces the whole host table with the given map and stores the version. A null map is never
     * passed here because postHostConfig checks it first.
     */
    private void saveHostUrls(String version, Map<String, String> hosts, ApiCallback apiCallback){
        // Converts each entry to a HostUrlData row and collects them into one list. Because
        // observeOn comes before these map steps, the conversion and the DAO writes run on the
        // Android main thread, not on the io scheduler.
        Observable.fromIterable(hosts.entrySet())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Function<Map.Entry<String, String>, HostUrlData>() {
                    @Override
                    public HostUrlData apply(@NonNull Map.Entry<String, String> hostUrlBeanEntry) {
                        return new HostUrlData(hostUrlBeanEntry.getKey(),hostUrlBeanEntry.getValue());
                    }
                }).toList()
                .map(new Function<List<HostUrlData>, String>() {
                    @Override
                    public String apply(List<HostUrlData> hostUrlBeans) throws Exception {
                        HostUrlDataDao hostUrlBeanDao = DatabaseManager.getInstance().getDaoSession().getHostUrlDao();
                        // Clearing the table before inserting means keys the server dropped do not
                        // survive. The insert itself is one transaction.
                        hostUrlBeanDao.deleteAll();
                        hostUrlBeanDao.insertOrReplaceInTx(hostUrlBeans);
                        return "";
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // The version is stored only after a successful write, so a failed write
                        // leaves an empty version and the next fetch is treated as new.
                        HttpCache.put("host_url_version", version);
                        apiCallback.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        HttpCache.put("host_url_version", "");
                        apiCallback.onError(throwable);
                    }
                });
    }

    @Override
    public void fetchHostUrl(String key, ApiCallback<HostUrlBean> apiCallback) {
        // This is the value postHostConfig later compares against, so this call has to come first.
        cachedVersion = HttpCache.get("host_url_version");
        UserAccountApi.fetchHostUrl(key, cachedVersion, apiCallback);
    }

    @Override
    public void fetchDeviceId(ApiCallback<String> apiCallback) {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Sizes the buffer from available(), fills it with a single read and decodes it as
                // UTF-8. Empty content goes to the error path; otherwise the whole text is emitted
                // once as the device id, and the callback runs on the main thread.
                AssetManager am = App.context.getAssets();
                InputStream is = am.open(PluginLoader.getInstance().getPlugin().getAssetName());
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                String um = new String(buffer, StandardCharsets.UTF_8);
                if (TextUtils.isEmpty(um)) {
                    emitter.onError(null);
                } else {
                    emitter.onNext(um);
                }
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String deviceId) throws Exception {
                        apiCallback.onSuccess(deviceId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        apiCallback.onError(throwable);
                    }
                });
    }
}
