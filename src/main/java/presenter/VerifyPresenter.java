/*
 * Submits a real-name verification with ten text fields through VerifyGateway and reports the
 * outcome. submitVerification forwards realName, certNo and the rest in the same order. Success
 * calls showVerifySuccess with no data, and failure calls showVerifyError with the exception's
 * code, each through a static post helper into dispatch.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import contract.VerifyContracts;

import gateway.VerifyGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class VerifyPresenter
        extends WeakObserverList<VerifyContracts.VerifyView>
        implements VerifyContracts.VerifyPresenter {
    private VerifyContracts.VerifyModel verifyModel;

    public VerifyPresenter(VerifyContracts.VerifyView view) {
        super(view);
        verifyModel = new VerifyGateway();
    }

    public static void postSuccess(VerifyPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postError(VerifyPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    @Override
    public void submitVerification(String realName, String certNo, String reserve, String stestId,
                                   String teachId, String gender, String portrait, String idCardFront, String idCardBack,
                                   String unit) {

        // No field is checked or trimmed here; empty or null strings reach the gateway as given,
        // and the argument order must match requestVerification.
        verifyModel.requestVerification(realName, certNo, reserve, stestId, teachId, gender,
                portrait, idCardFront, idCardBack, unit, new ApiCallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        // The server's data is ignored; the view only learns that the request
                        // succeeded.
                        postSuccess(VerifyPresenter.this,
                                (WeakObserverList.ViewAction<VerifyContracts.VerifyView>) view -> view.showVerifySuccess());
                    }

                    @Override
                    public void onError(ApiException e) {
                        postError(VerifyPresenter.this,
                                (WeakObserverList.ViewAction<VerifyContracts.VerifyView>) view -> view.showVerifyError(e.getCode()));
                    }
                });
    }
}
