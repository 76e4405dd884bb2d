/*
 * Loads the package list for one type id from PackageGateway and shows it. onPackageSelected
 * forwards typeId. Success passes the PackageListBean to showPackageList, and failure passes the
 * exception's code to showPackageCount, both through the static post helpers into dispatch.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.PackageListBean;

import app.gift2.PackageListContract;

import gateway.PackageGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

/**
 * Implements PackageListContract.PackageListListener, not a presenter interface, while still
 * extending WeakObserverList for its view.
 */
public class PackagePresenter
        extends WeakObserverList<PackageListContract.PackageListView>
        implements PackageListContract.PackageListListener {
    private PackageListContract.PackageListModel packageModel;

    public PackagePresenter(PackageListContract.PackageListView view) {
        super(view);
        packageModel = new PackageGateway();
    }

    public static void postPackages(PackagePresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postPackageError(PackagePresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    @Override
    public void onPackageSelected(int typeId) {
        packageModel.loadPackageList(typeId, new ApiCallback<PackageListBean>() {
            @Override
            public void onSuccess(PackageListBean data) {
                postPackages(PackagePresenter.this,
                        (WeakObserverList.ViewAction<PackageListContract.PackageListView>) view -> view.showPackageList(data));
            }

            @Override
            public void onError(ApiException e) {
                // The error path calls showPackageCount, not a dedicated error method, with the
                // error code as its argument.
                postPackageError(PackagePresenter.this,
                        (WeakObserverList.ViewAction<PackageListContract.PackageListView>) view -> view.showPackageCount(e.getCode()));
            }
        });
    }
}
