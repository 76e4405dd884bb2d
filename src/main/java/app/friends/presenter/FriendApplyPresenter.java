/*
 * Sends a friend application through a CountedRequestBridge model and reports the outcome to the
 * attached FriendApplyContract.View2. submitApply first checks the login state from the
 * StrategyRegistry strategy, then calls sendApply. The asynchronous ApiCallback turns an error
 * into showApplyError with the error code and a success into showApplySent, each wrapped in a
 * Callback and routed through a static helper to dispatch.
 */
package app.friends.presenter;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.hjq.toast.ToastUtils;

import contract.FriendApplyContract;

import app.config2.StrategyRegistry;
import app.presenter4.WeakObserverList;
import api.bridge.CountedRequestBridge;
import app.util2.AppUtils;
import net.ApiCallback;

public class FriendApplyPresenter extends WeakObserverList<FriendApplyContract.View2> implements FriendApplyContract.Presenter {
    private FriendApplyContract.Model model = new CountedRequestBridge();

    public FriendApplyPresenter() {}

    // Each helper hands the callback to the attached view.
    public static void notifyApplySent(FriendApplyPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    public static void notifyApplyFailed(FriendApplyPresenter presenter, Callback callback) { presenter.dispatch(callback); }

    @Override
    public void submitApply(int sourceType, int sourceId, String message) {
        // When the user is not logged in, a toast is shown and the method returns before the model
        // is called, so the view gets neither showApplySent nor showApplyError.
        if (!StrategyRegistry.getInstance().getStrategy().isLoggedIn()) {
            ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
            return;
        }
        this.model.sendApply(sourceType, sourceId, message, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException error) {
                FriendApplyPresenter.notifyApplyFailed(FriendApplyPresenter.this, (Callback<FriendApplyContract.View2>) view -> view.showApplyError(error.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                FriendApplyPresenter.notifyApplySent(FriendApplyPresenter.this, (Callback<FriendApplyContract.View2>) view -> view.showApplySent());
            }
        });
    }

    public FriendApplyPresenter(FriendApplyContract.View2 view) {
        super(view);
    }
}
