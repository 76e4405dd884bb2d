/*
 * Sends a code and a chest id to RoomGateway for checking and reports the outcome to the view held
 * by the WeakObserverList base. onCodeVerify starts the request. Its callback wraps either
 * showCodeResult, given back the same code the caller sent, or showCodeError, given the
 * exception's code, in a ViewAction. That action goes through a static post helper into the
 * inherited dispatch.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.CodeContracts;

import app.usercenter.gateway.RoomGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class BagItemPresenter
        extends WeakObserverList<CodeContracts.CodeView>
        implements CodeContracts.CodePresenter {
    private CodeContracts.CodeModel itemModel;

    public BagItemPresenter(CodeContracts.CodeView view) {
        super(view);
        itemModel = new RoomGateway();
    }

    /**
     * postSuccess and postError are identical forwarders to dispatch.
     */
    public static void postSuccess(BagItemPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postError(BagItemPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    @Override
    public void onCodeVerify(String code, int chestId) {
        itemModel.requestCodeVerify(code, chestId, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                postSuccess(BagItemPresenter.this,
                        (WeakObserverList.ViewAction<CodeContracts.CodeView>) view -> view.showCodeResult(code));
            }

            @Override
            public void onError(ApiException e) {
                postError(BagItemPresenter.this,
                        (WeakObserverList.ViewAction<CodeContracts.CodeView>) view -> view.showCodeError(e.getCode()));
            }
        });
    }
}
