package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for clearing the image cache.
 */
public interface SignatureContracts {
    interface SignatureModel {
        /**
         * The result is a String, delivered through the callback.
         */
        void requestCacheClear(ApiCallback<String> callback);
    }

    interface SignaturePresenter {
        void onCacheClear();
    }

    /**
     * Failures come with both a code and a message.
     */
    interface SignatureView extends BaseView {
        void showCacheClearError(int code, String msg);
        void showCacheClearSuccess();
    }
}
