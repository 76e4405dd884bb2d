/*
 * Fetches the static resource index from the configured server and brings each local resource
 * table up to date. fetchResourceList sends the locally stored version for a key as a query
 * parameter. downloadResource then picks the matching item from the response by name and passes it
 * to verifyItem. verifyItem compares the item's last and current versions. When they are unchanged
 * it only checks that the local table still has rows; when they differ it replaces the table
 * contents on an IO thread, records the new version, posts the item on EventBus and reports true.
 */
package app.resource;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.api.ActivityApi;

import app.network.AppConfig;

import app.contract2.ResourceContracts;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.PolicyItemBean;
import com.brarito.guigui.common.bean.StaticResourceBean;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.greendao.AbstractDao;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import io.reactivex.functions.Consumer;

import app.util2.Logger;

import net.ApiCallback;

public class StaticResourceUpdater implements ResourceContracts.ResourceLoader {
    private static final String TAG = "StaticResourceManager__";

    @Override
    public void fetchResourceList(String lastVersionKey, ApiCallback<StaticResourceBean> callback) {

        // Example: key "level" with stored version "v3" gives "?level=v3", which requestResource
        // appends to the configured resource URL.
        String querySuffix = "?" + lastVersionKey + "=" + StaticResourceBean.getLastVersion(lastVersionKey);

        requestResource(querySuffix, callback);
    }

    @Override
    public void verifyItem(StaticResourceBean.StaticResourceItem resource, ApiCallback<Boolean> callback) {
        // 配置更新判断
        if (resource == null) return;

        String lastVersion = resource.getLastVersion();
        String currentVersion = resource.getCurrentVersion();

        // An item counts as unchanged when a non-empty stored version equals the current one, or
        // when the current version is empty. Examples: last "5", current "5" is unchanged; last
        // "", current "5" is changed; current "" is unchanged whatever is stored.
        if ((!TextUtils.isEmpty(lastVersion) && lastVersion.equals(currentVersion)) || TextUtils.isEmpty(currentVersion)) {

            AbstractDao dao = resource.getDbDao();
            // An item with no database table has nothing to check and reports false, meaning no
            // update.
            if(dao==null)
            {
                Logger.log(TAG,"静态资源类型：" + resource.getStaticResourceType() + "：无变化");
                callback.onSuccess(false);
                return;
            }
            List data = dao.loadAll();
            // An unchanged version with an empty table leads to failure -9. Clearing the stored
            // version first makes the next comparison treat the item as changed, unless the
            // current version is empty.
            if (data == null || data.size() <= 0) {
                resource.updateVersion("");
                callback.onFailure(new ApiException(-9, "数据为空"));
            } else {
                Logger.log(TAG,"静态资源类型：" + resource.getStaticResourceType() + "：无变化");
                callback.onSuccess(false);
            }
        } else {
            // The emission and the subscriber both run on Schedulers.io(), so the callback and the
            // EventBus post happen off the main thread.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    Object data = resource.getData();
                    AbstractDao dao = resource.getDbDao();

                    // Without a table only the version is saved; the item is still emitted, so the
                    // subscriber posts it and reports true.
                    if (dao == null) {
                        resource.updateVersion(resource.getCurrentVersion());
                        emitter.onNext(resource.getStaticResourceType());
                        return;
                    }
                    /** 特殊处理 **/
                    if (resource.getStaticResourceType().equals("yt_policy") && data != null) {
                        PolicyItemBean item = (PolicyItemBean) data;
                        item.show = true;
                    }

                    //先删除之前的表数据
                    dao.deleteAll();

                    // The old rows are already deleted at this point, so a changed item with null
                    // data leaves its table empty while still recording the new version.
                    if (data == null) {
                        resource.updateVersion(resource.getCurrentVersion());
                        emitter.onNext(resource.getStaticResourceType());
                        return;
                    }

                    //处理列表类和对象类数据
                    if (data instanceof List) {
                        dao.insertInTx((List) data);
                    } else {
                        dao.insert(data);
                    }

                    // The version is saved only after the insert succeeds; an exception above
                    // skips this step, so the next check sees the item as changed again.
                    resource.updateVersion(resource.getCurrentVersion());
                    emitter.onNext(resource.getStaticResourceType());
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String modulesList) throws Exception {
                    Logger.log(TAG,"静态资源类型：" + resource.getStaticResourceType() + "：更新数据库成功");
                    // The item itself is posted as the event on the default EventBus once its
                    // table is updated.
                    EventBus.getDefault().post(resource);
                    callback.onSuccess(true);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Any exception from the database steps ends here as failure -9 carrying the
                    // exception message.
                    Logger.log(TAG,"静态资源类型：" + resource.getStaticResourceType() + "：更新数据库失败：" + throwable.getMessage());
                    callback.onFailure(new ApiException(-9, throwable.getMessage()));
                }
            });
        }

    }

    @Override
    public void downloadResource(String resourceName, StaticResourceBean data, ApiCallback<Boolean> callback) {
        // A name with no case reaches no verifyItem call, so the callback is never invoked for it.
        switch (resourceName) {
            case "background":
                verifyItem(data.background, callback);
                break;
            case "face":
                verifyItem(data.face, callback);
                break;
            case "egg_machine":
                verifyItem(data.egg_machine, callback);
                break;
            case "level":
                verifyItem(data.level, callback);
                break;
            case "gift":
                verifyItem(data.gift, callback);
                break;
            case "label":
                verifyItem(data.label, callback);
                break;
            case "voice_classify":
                verifyItem(data.voice_classify, callback);
                break;
            case "identification":
                verifyItem(data.identification, callback);
                break;
            case "global":
                verifyItem(data.global, callback);
                break;
            case "app_android":
                verifyItem(data.app_android, callback);
                break;
            case "goods":
                verifyItem(data.goods, callback);
                break;
            case "goods_wall":
                verifyItem(data.goods_wall, callback);
                break;
            case "goods_shop":
                verifyItem(data.goods_shop, callback);
                break;
            case "goods_lock":
                verifyItem(data.goods_lock, callback);
                break;
            case "recharge_android":
                verifyItem(data.recharge_android, callback);
                break;
            case "talk":
                verifyItem(data.talk, callback);
                break;
            case "voice_random":
                verifyItem(data.voice_random, callback);
                break;
            case "lucky_house":
                verifyItem(data.lucky_house, callback);
                break;
            case "list_switch":
                verifyItem(data.list_switch, callback);
                break;
            case "emoticon_list":
                verifyItem(data.emoticon_list, callback);
                break;
            case "yt_policy":
                verifyItem(data.yt_policy, callback);
                break;
            case "voice_type":
                verifyItem(data.voice_type, callback);
                break;
            case "goods_cast_list":
                verifyItem(data.goods_cast_list, callback);
                break;
            case "banner_shop":
                verifyItem(data.banner_shop, callback);
                break;
            case "banner_integral":
                verifyItem(data.banner_integral, callback);
                break;
            case "banner":
                verifyItem(data.banner, callback);
                break;
            case "entrance":
                verifyItem(data.entrance, callback);
                break;
            case "shop_version":
                verifyItem(data.shop_version, callback);
                break;
            case "personality_dress_up":
                verifyItem(data.personality_dress_up, callback);
                break;
            case "personal_label":
                verifyItem(data.personal_label, callback);
                break;
        }
    }

    private void requestResource(String query, ApiCallback<StaticResourceBean> callback) {
        // The base URL is the configuration value stored under "resource"; the query from
        // fetchResourceList is appended unchanged.
        ActivityApi.fetchStaticResource(AppConfig.getConfigValue("resource") + query, callback);
    }
}
