/*
 * Starts a fetch each time a resource type is reported loaded, and exposes dispatch and the loader
 * to the callbacks that finish the chain. The fetch result goes to a StaticResourceCallback bound
 * to this presenter and type. That callback may download the resource and report the outcome to
 * ResourceView observers.
 */
package app.presenter;

import app.resource.StaticResourceUpdater;

import app.presenter4.WeakObserverList;

import app.contract2.ResourceContracts.ResourceLoader;
import app.contract2.ResourceContracts.ResourceStateListener;
import app.contract2.ResourceContracts.ResourceView;

public class StaticResourcePresenter extends WeakObserverList<ResourceView> implements ResourceStateListener {

    /**
     * Each presenter owns its own StaticResourceUpdater; getRepository returns this instance, so
     * the download runs through the same loader as the fetch.
     */
    private ResourceLoader resourceRepo = new StaticResourceUpdater();

    public StaticResourcePresenter(ResourceView view) {
        super(view);
    }

    @Override
    public void onResourceLoaded(String type) {
        // A new callback per call keeps each type's result tied to its own type.
        resourceRepo.fetchResourceList(type, new StaticResourceCallback(this, type));
    }

    // Lets the resource callbacks dispatch to the view.
    public static void notifyViewFailureAfterLoad(StaticResourcePresenter instance, Callback<ResourceView> callback) {
        instance.dispatch(callback);
    }

    public static void notifyViewFailureAfterType(StaticResourcePresenter instance, Callback<ResourceView> callback) {
        instance.dispatch(callback);
    }

    public static void notifyViewSuccessAfterLoad(StaticResourcePresenter instance, Callback<ResourceView> callback) {
        instance.dispatch(callback);
    }

    public static void notifyViewFailureAfterSave(StaticResourcePresenter instance, Callback<ResourceView> callback) {
        instance.dispatch(callback);
    }

    public static ResourceLoader getRepository(StaticResourcePresenter instance) {
        return instance.resourceRepo;
    }
}
