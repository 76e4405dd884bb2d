/*
 * Relays two requests through a ResourceBridge to RefreshView observers. onShow sends an unkeyed
 * request, whose outcome becomes onLoadError, or onLoadSuccess with the data as text. onMessage
 * sends a request keyed by the message, whose outcome becomes onFinish or onRefresh. The anonymous
 * callbacks reach dispatch through the static notify methods.
 */
package app.presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.contract2.CallbackContracts;
import app.presenter4.WeakObserverList;
import app.resource.ResourceBridge;

import net.ApiCallback;

public class VerifyPresenter
        extends WeakObserverList<CallbackContracts.RefreshView>
        implements CallbackContracts.MessageListener {

    /**
     * One bridge per presenter, shared by both requests.
     */
    private final ResourceBridge bridge = new ResourceBridge();

    public VerifyPresenter(CallbackContracts.RefreshView view) {
        super(view);
    }

    @Override
    public void onShow() {
        // onShow starts an unkeyed request; a failure drives the view's onLoadError and a success
        // hands data.toString() to onLoadSuccess, so data must not be null.
        bridge.onResult(new ApiCallback() {
            @Override
            public void onError(ApiException apiException) {
                notifyViewFailure(VerifyPresenter.this,
                        newView -> newView.onLoadError());
            }

            @Override
            public void onSuccess(Object data) {
                notifyViewSuccess(VerifyPresenter.this,
                        newView -> newView.onLoadSuccess(data.toString()));
            }
        });
    }

    @Override
    public void onMessage(String message) {
        // The message is the key. The success payload is ignored, so only the fact of success
        // triggers onRefresh, and any error ends in onFinish.
        bridge.onKeyedResult(message, new ApiCallback() {
            @Override
            public void onError(ApiException apiException) {
                notifyViewFailureAfterSend(VerifyPresenter.this,
                        newView -> newView.onFinish());
            }

            @Override
            public void onSuccess(Object action) {
                notifyViewSuccessAfterSend(VerifyPresenter.this,
                        newView -> newView.onRefresh());
            }
        });
    }

    // Lets the anonymous callbacks above dispatch to the view.
    public static void notifyViewSuccessAfterSend(VerifyPresenter instance, Callback<CallbackContracts.RefreshView> callback) {
        // All four helpers do the same thing: they pass the callback to this instance's dispatch.
        // Their names only mark which outcome calls them.
        instance.dispatch(callback);
    }

    public static void notifyViewFailureAfterSend(VerifyPresenter instance, Callback<CallbackContracts.RefreshView> callback) {
        instance.dispatch(callback);
    }

    public static void notifyViewSuccess(VerifyPresenter instance, Callback<CallbackContracts.RefreshView> callback) {
        instance.dispatch(callback);
    }

    public static void notifyViewFailure(VerifyPresenter instance, Callback<CallbackContracts.RefreshView> callback) {
        instance.dispatch(callback);
    }
}
