/*
 * Declares the callbacks for static resources. ResourceLoader fetches a StaticResourceBean list,
 * checks one item and downloads a named resource, each reporting its answer through an
 * ApiCallback. ResourceView reflects removal and selection per key.
 */
package app.contract2;

import com.brarito.guigui.common.bean.StaticResourceBean;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * ResourceContracts - 资源管理契约
 *
 * 包含资源加载、下载、资源展示等接口
 */
public interface ResourceContracts {

    /** 资源展示/选择 */
    interface ResourceView extends BaseView {
        void onResourceRemoved(String key);
        void setResourceSelected(String key, boolean selected);
    }

    /** 资源加载/下载 */
    interface ResourceLoader {
        void fetchResourceList(String param, ApiCallback<StaticResourceBean> callback);
        void verifyItem(StaticResourceBean.StaticResourceItem item, ApiCallback<Boolean> callback);
        void downloadResource(String resourceName, StaticResourceBean data, ApiCallback<Boolean> callback);
    }

    /** 资源准备完成回调 */
    interface ResourceStateListener {
        void onResourceLoaded(String tag);

        /** The name the resource manager requests a key under; the same request. */
        default void requestResource(String tag) {
            // By default a request just reports the tag as loaded, so implementers need only
            // supply onResourceLoaded.
            onResourceLoaded(tag);
        }
    }
}
