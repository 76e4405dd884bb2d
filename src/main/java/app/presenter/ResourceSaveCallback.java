/*
 * Finishes one resource download for the owner's type. An error tells the view the type was
 * removed, and a success passes the returned boolean as the type's selected state.
 */
package app.presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import net.ApiCallback;

public class ResourceSaveCallback extends ApiCallback<Boolean> {
    /**
     * Supplies both the presenter to dispatch through and the type to report.
     */
    public final StaticResourceCallback owner;

    public ResourceSaveCallback(StaticResourceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(ApiException e) {
        StaticResourcePresenter.notifyViewFailureAfterLoad(owner.presenter, newView -> {
            newView.onResourceRemoved(owner.type);
        });
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        StaticResourcePresenter.notifyViewFailureAfterSave(owner.presenter, newView -> {
            newView.setResourceSelected(owner.type, aBoolean);
        });
    }
}
