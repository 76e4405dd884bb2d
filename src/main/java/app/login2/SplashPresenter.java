/*
 * saveHost starts two chains that run side by side: a local one that reads stored or bundled host
 * data and tells the view when it is ready, and a network one that fetches the host list, persists
 * it through the model and stores the returned ip in SessionManager. A failed network fetch leads
 * to fetchGithubNavs, which may restart requestNavs once with an address taken from a remote list.
 * The navigated and dynamicNavRequested fields are shared by all callbacks and only ever set to
 * true after construction, so a second saveHost on the same instance cannot notify the view again
 * or retry through the remote list again once they are set.
 */
package app.login2;

import com.brarito.guigui.base.db.bean.HostUrlBean;
import com.brarito.guigui.base.request.exception.ApiException;

import app.contract3.HostConfigContract;

import app.login.api.HostUrlApi;

import net.ApiCallback;

import app.account.SessionManager;
import app.gift.EventTracker;
import app.network.AppConfig;
import app.presenter4.WeakObserverList;
import app.util2.JsonUtils;
import app.util2.Logger;
import app.util2.SharedPrefs;

/**
 * Drives startup host resolution: local data first, then a network request, with one fallback
 * round through a remote address list. The navigated flag makes the view's onHostsLoaded callback
 * fire at most once across all these paths.
 */
public class SplashPresenter extends WeakObserverList<HostConfigContract.HostConfigView> implements HostConfigContract.HostConfigPresenter {

    /**
     * HostUrlApi instance; every load, fetch and save goes through it, and each result comes back
     * through an ApiCallback that reaches the view via dispatch.
     */
    private HostConfigContract.HostConfigModel model;
    /**
     * Checked and set together right before every onHostsLoaded dispatch, so whichever path
     * succeeds first wins and the rest skip the callback.
     */
    private boolean navigated;
    /**
     * Set only after an address was parsed from the remote list; it stops a second remote lookup,
     * makes saveHostUrl remember the active host and makes insertNavs track type 2.
     */
    private boolean dynamicNavRequested;

    public SplashPresenter(HostConfigContract.HostConfigView view) {
        super(view);
        // Same as the field default; the constructor still makes the starting state explicit.
        this.dynamicNavRequested = false;
        this.model = new HostUrlApi();
    }

    @Override
    public void saveHost(String hostUrl) {
        // Local data is requested before the network list; each reports through its own callback,
        // and the navigated guard covers whichever reaches onHostsLoaded first.
        loadLocalNavs();
        requestNavs(hostUrl);
    }

    private void loadLocalNavs() {
        model.clearHosts(new ApiCallback<Object>() {
            @Override
            public void onFailure(ApiException apiException) {
                Logger.log("SplashActivity__", "本地DB导航数据失败，开始解析本地JSON文件");
                Logger.record("SplashActivity__", "本地DB导航数据失败，开始解析本地JSON文件");
                //当本地数据获取失败，获取本地JSON文件，并解析

                String flavor = "guiguimj_product";
                // "guiguimj_product" upper-cases to "GUIGUIMJ_PRODUCT", which contains neither
                // "DEV" nor "TEST", so testServer is false and the bundled fallback below runs on
                // every local failure.
                boolean testServer = flavor.toUpperCase().contains("DEV") ||
                        flavor.toUpperCase().contains("TEST");

                if (!testServer) {
                    // The String result is treated as JSON for a HostUrlBean; a failed fetch
                    // reports its own error code, a parse that yields null reports the outer
                    // failure's code.
                    model.fetchDeviceId(new ApiCallback<String>() {
                        @Override
                        public void onFailure(ApiException e) {
                            //有失败
                            Logger.log("SplashActivity__", "本地JSON文件解析失败：" + "e"
                                    + e.getLocalizedMessage());
                            Logger.record("SplashActivity__", "本地JSON文件解析失败：" + "e"
                                    + e.getLocalizedMessage());
                            dispatch(view -> view.onHostsError(e.getCode()));
                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.log("SplashActivity__", "本地JSON文件解析成功");
                            Logger.record("SplashActivity__", "本地JSON文件解析成功");
                            //将数据按照导航Bean进行解析
                            HostUrlBean hostUrlBean = JsonUtils.fromJson(result, HostUrlBean.class);
                            if (hostUrlBean == null) {
                                Logger.log("SplashActivity__", "本地JSON转换Bean失败，触发失败回调");
                                Logger.record("SplashActivity__", "本地JSON转换Bean失败，触发失败回调");
                                // No exception exists for a parse failure, so the code of the
                                // outer clearHosts failure captured from the enclosing callback is
                                // reused.
                                dispatch(view -> view.onHostsError(apiException.getCode()));
                                return;
                            }
                            Logger.log("SplashActivity__", "本地JSON转换Bean成功，直接保存至内存中，并触发成功回调");
                            Logger.record("SplashActivity__", "本地JSON转换Bean成功，直接保存至内存中，并触发成功回调");
                            //直接保存至内存中 (the bundled navigation only while the server's has not
                            // arrived: read after it, it replaced the server's hosts for the session)
                            if (!AppConfig.isLoaded()) AppConfig.loadConfig(hostUrlBean.navs);
                            // Skipped when the local DB path or another success already navigated.
                            if (!navigated) {
                                navigated = true;
                                dispatch(view -> view.onHostsLoaded());
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(Object result) {
                Logger.log("SplashActivity__", "本地DB导航数据获取成功，触发成功回调");
                Logger.record("SplashActivity__", "本地DB导航数据获取成功，触发成功回调");
                //直接获取DB数据
                if (!navigated) {
                    navigated = true;
                    dispatch(view -> view.onHostsLoaded());
                }
            }
        });
    }

    /**
     * Called by saveHost with the caller's URL and by fetchGithubNavs with the parsed remote
     * address; success persists the hosts, failure falls back to the remote list.
     */
    private void requestNavs(String hostUrl) {
        model.fetchHostUrl(hostUrl, new ApiCallback<HostUrlBean>() {
            @Override
            public void onFailure(ApiException e) {
                Logger.log("SplashActivity__", "导航请求失败：" + hostUrl + "---" + "e:" + (e.getCode()));
                Logger.record("SplashActivity__", "导航请求失败：" + hostUrl + "---" + "e:" + (e.getCode()));
                // Same constant as in loadLocalNavs, so testServer is false and every failure goes
                // on to fetchGithubNavs, whose own guard limits retries.
                String flavor = "guiguimj_product";
                boolean testServer = flavor.toUpperCase().contains("DEV") ||
                        flavor.toUpperCase().contains("TEST");
                if (!testServer)
                    fetchGithubNavs();
            }

            @Override
            public void onSuccess(HostUrlBean hostUrlBean) {
                Logger.log("SplashActivity__", "导航请求成功：" + hostUrl);
                Logger.record("SplashActivity__", "导航请求成功：" + hostUrl);
                //获取成功之后刷DB
                saveHostUrl(hostUrl, hostUrlBean);
            }
        });
    }

    private void fetchGithubNavs() {
        // The active host is cleared before the guard, so it stays empty after any failure,
        // including a failed retry, until saveHostUrl writes a host again.
        SharedPrefs.getInstance().putString("ACTIVE_HOST_URLguiguimj_product10100", "");
        // Breaks the loop requestNavs failure → fetchGithubNavs → requestNavs after one retry.
        if (dynamicNavRequested) {
            Logger.log("SplashActivity__", "已经请求过动态导航，本次刷新导航数据失败");
            Logger.record("SplashActivity__", "已经请求过动态导航，本次刷新导航数据失败");
            return;
        }
        Logger.log("SplashActivity__", "开始尝试获取GitHub导航");
        Logger.record("SplashActivity__", "开始尝试获取GitHub导航");
        model.loadHosts(new ApiCallback<Object>() {
            @Override
            public void onFailure(ApiException e) {
                Logger.log("SplashActivity__", "GitHub导航获取失败，本次刷新导航数据失败" + "-e:" + e.getCode());
                Logger.record("SplashActivity__", "GitHub导航获取失败，本次刷新导航数据失败" + "-e:" + e.getCode());
            }

            @Override
            public void onSuccess(Object data) {
                //分隔标记之后的部分为导航地址
                String[] split = data.toString().split("\\$sws_split\\$");
                // "a$sws_split$b" splits into ["a", "b"] and "b" is requested; text without the
                // marker gives one element and the refresh ends here; anything after a second
                // marker is ignored.
                if (split.length > 1) {
                    Logger.log("SplashActivity__", "GitHub导航获取成功：" + split[1]);
                    Logger.record("SplashActivity__", "GitHub导航获取成功：" + split[1]);
                    //从GitHub成功获取之后只能再次处理一次导航
                    dynamicNavRequested = true;
                    Logger.log("SplashActivity__", "开始请求GitHub的导航地址：" + split[1]);
                    Logger.record("SplashActivity__", "开始请求GitHub的导航地址：" + split[1]);
                    // The flag was set just before this request, so its failure stops at the guard
                    // and its success is stored and tracked as a remote-list host.
                    requestNavs(split[1]);
                } else {
                    Logger.log("SplashActivity__", "GitHub导航获取失败-截取失败，本次刷新导航数据失败");
                    Logger.record("SplashActivity__", "GitHub导航获取失败-截取失败，本次刷新导航数据失败");
                }
            }
        });
    }

    private void saveHostUrl(String hostUrl, HostUrlBean hostUrlBean) {
        // A null bean ends the chain quietly: nothing is saved and the view gets no callback.
        if (hostUrlBean == null) {
            return;
        }
        //从GitHub请求回来的才算是动态导航
        if (dynamicNavRequested) {
            // Once the flag is set, every host saved afterwards is remembered under this key.
            SharedPrefs.getInstance().putString("ACTIVE_HOST_URLguiguimj_product10100", hostUrl);
        }
        // Type 0 is passed, so insertNavs never takes its type 3 branch for hosts coming from
        // here.
        insertNavs(hostUrlBean, 0);
        //保存ip信息
        SessionManager.getInstance().setExtraInfo(hostUrlBean.ip);
    }

    /**
     * Persists the bean's version and navs through the model; success is tracked as a host_success
     * event whose type depends on the type argument and on the dynamicNavRequested flag.
     */
    private void insertNavs(HostUrlBean navBean, int type) {
        model.postHostConfig(navBean.version, navBean.navs, new ApiCallback() {
            @Override
            public void onFailure(ApiException e) {
                Logger.log("SplashActivity__", "入库失败,code:" + e.getCode() + "-Message:" + e.getLocalizedMessage());
                Logger.record("SplashActivity__", "入库失败,code:" + e.getCode() + "-Message:" + e.getLocalizedMessage());
            }

            @Override
            public void onSuccess(Object result) {
                Logger.log("SplashActivity__", "入库成功");
                Logger.record("SplashActivity__", "入库成功");
                // Only an explicit 3 from the caller reports 3; otherwise 2 after a remote-list
                // retry and 1 for the first address.
                if (type == 3) {
                    EventTracker.getInstance().trackEventWithExtra("host_success", EventTracker.getInstance().buildTypeParams(3));
                } else if (dynamicNavRequested) {
                    EventTracker.getInstance().trackEventWithExtra("host_success", EventTracker.getInstance().buildTypeParams(2));
                } else {
                    EventTracker.getInstance().trackEventWithExtra("host_success", EventTracker.getInstance().buildTypeParams(1));
                }
                String flavor = "guiguimj_product";
                boolean testServer = flavor.toUpperCase().contains("DEV") ||
                        flavor.toUpperCase().contains("TEST");
                // testServer is false for this flavor string, so persisting never navigates;
                // onHostsLoaded comes from the local chain.
                if (testServer && !navigated) {
                    navigated = true;
                    dispatch(view -> view.onHostsLoaded());
                }
            }
        });
    }


}
