/*
 * Handles the result of fetching one resource type's description. When a description arrives, it
 * starts that resource's download, and a ResourceSaveCallback reports the outcome.
 */
package app.presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.StaticResourceBean;

import net.ApiCallback;

import app.util2.Logger;

public class StaticResourceCallback extends ApiCallback<StaticResourceBean> {
    public final StaticResourcePresenter presenter;
    public final String type;

    public StaticResourceCallback(StaticResourcePresenter presenter, String type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onError(ApiException e) {
        // An HTTP failure reports the type as removed.
        Logger.warn("StaticResourceManager__", "静态资源Http请求失败，type：" + type);
        StaticResourcePresenter.notifyViewFailureAfterType(presenter, newView -> newView.onResourceRemoved(type));
    }


    @Override
    public void onSuccess(StaticResourceBean staticResourceBean) {
        // A null result is logged and reported as not selected, which differs from the removal
        // that an HTTP failure reports.
        if (staticResourceBean == null) {
            Logger.warn("StaticResourceManager__", "静态资源dataInfo ==null，type：" + type);
            StaticResourcePresenter.notifyViewSuccessAfterLoad(presenter,
                    newView -> newView.setResourceSelected(type, false));
            return;
        }
        // Passes itself so the save callback can reach the presenter and the type.
        StaticResourcePresenter.getRepository(presenter).downloadResource(type, staticResourceBean, new ResourceSaveCallback(this));
    }
}
