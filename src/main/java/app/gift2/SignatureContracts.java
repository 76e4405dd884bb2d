package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for the signature request.
 */
public interface SignatureContracts {
    interface SignatureModel {
        /**
         * The result is a String, delivered through the callback.
         */
        void requestSignature(ApiCallback<String> callback);
    }

    interface SignaturePresenter {
        void onSignatureRequest();
    }

    /**
     * Save results come with both a code and a message.
     */
    interface SignatureView extends BaseView {
        void showSignatureSaved(int code, String msg);
        void showSignatureError();
    }
}
