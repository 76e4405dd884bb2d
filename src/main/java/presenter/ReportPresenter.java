/*
 * Sends a setting request with code, taskId and level to GiftGateway and tells the view how it
 * went. On success the view gets showSettingResult with the level the caller passed, not anything
 * from the server. On failure it gets showSettingError with the exception's code. Both go through
 * a static post helper into the inherited dispatch.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.SettingContracts;

import app.usercenter.gateway.GiftGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class ReportPresenter
        extends WeakObserverList<SettingContracts.SettingView>
        implements SettingContracts.SettingPresenter {
    private SettingContracts.SettingModel reportModel;

    public ReportPresenter(SettingContracts.SettingView view) {
        super(view);
        this.reportModel = new GiftGateway();
    }

    public static void postSuccess(ReportPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postError(ReportPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    @Override
    public void onSettingRequest(int code, int taskId, int level) {
        // The three ints are forwarded unchanged; no range check is made here.
        reportModel.requestSetting(code, taskId, level,new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                postSuccess(ReportPresenter.this,
                        (WeakObserverList.ViewAction<SettingContracts.SettingView>) view -> view.showSettingResult(level));
            }

            @Override
            public void onError(ApiException e) {
                postError(ReportPresenter.this,
                        (WeakObserverList.ViewAction<SettingContracts.SettingView>) view -> view.showSettingError(e.getCode()));
            }
        });
    }
}
