package app.presenter;

import androidx.fragment.app.Fragment;

import com.brarito.guigui.base.activity.BaseActivity;

import java.util.List;

import app.contract2.FragmentContracts;
import app.resource.PermissionRequester;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Runs a permission request for a view: onRefreshData when every permission is granted,
 * onLoadData when one is refused.
 */
public class ResultHelper implements FragmentContracts.ActivityPresenter {

    private final PermissionRequester requester;
    private BaseActivity activity;

    public ResultHelper(final FragmentContracts.DataView view) {
        // Only onNext and onError reach the view; subscribe and complete do nothing.
        requester = new PermissionRequester(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<String> granted) {
                // The granted list is not read; any emission counts as granted.
                view.onRefreshData();
            }

            @Override
            public void onError(Throwable e) {
                // Every error, not only a refused permission, lands in onLoadData.
                view.onLoadData();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void attachActivity(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public PermissionRequester getPresenter() {
        return requester;
    }

    @Override
    public void showFragment(Fragment fragment, String... tags) {
        requester.showFragment(fragment, tags);
    }

    @Override
    public void onDestroy() {
        // The activity is dropped before the requester is destroyed, so this helper holds no
        // activity after the screen ends.
        activity = null;
        requester.onDestroy();
    }

    @Override
    public void release() {
        // Unlike onDestroy, release keeps the activity and only forwards to the requester.
        requester.release();
    }
}
