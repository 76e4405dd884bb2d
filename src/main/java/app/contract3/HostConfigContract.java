/*
 * Host configuration contract: the presenter saves a chosen host URL, while the model loads, posts
 * and clears host settings, resolves a HostUrlBean for a URL and fetches a device id, each
 * reporting back through an ApiCallback.
 */
package app.contract3;

import com.brarito.guigui.base.db.bean.HostUrlBean;

import java.util.Map;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface HostConfigContract {

    interface HostConfigPresenter {
        void saveHost(String url);
    }

    interface HostConfigView extends BaseView {
        /**
         * Navigation could not be loaded; receives only the error code.
         */
        void onHostsError(int code);

        void onHostsLoaded();
    }

    interface HostConfigModel {
        void loadHosts(ApiCallback<Object> cb);

        void postHostConfig(String url, Map<String, String> params, ApiCallback cb);

        void clearHosts(ApiCallback cb);

        void fetchHostUrl(String url, ApiCallback<HostUrlBean> cb);

        void fetchDeviceId(ApiCallback<String> cb);
    }
}
