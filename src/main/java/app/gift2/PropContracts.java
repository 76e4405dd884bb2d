package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for using and buying props.
 */
public interface PropContracts {
    interface PropModel {
        void requestUserIdentifyCancel(int userId, ApiCallback<Object> callback);
        /**
         * The identify id is a String while expireTime is a long, so callers must keep both types
         * as they are.
         */
        void requestUserIdentifySet(int userId, String identifyId, long expireTime, ApiCallback<Object> callback);
    }

    interface PropPresenter {
        void onUserIdentifyCancel(int userId);
        void onUserIdentifySet(int userId, String identifyId, long expireTime);
    }

    /**
     * Use and buy each have a success method and an error method that takes the error code.
     */
    interface PropView extends BaseView {
        void showPropBuyError(int code);
        void showPropUseSuccess();
        void showPropBuySuccess();
        void showPropUseError(int code);
    }
}
