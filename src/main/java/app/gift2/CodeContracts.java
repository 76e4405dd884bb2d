package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for verifying a code.
 */
public interface CodeContracts {
    interface CodeModel {
        /**
         * The type is passed along with the code; the callback is untyped.
         */
        void requestCodeVerify(String code, int type, ApiCallback callback);
    }

    interface CodePresenter {
        void onCodeVerify(String code, int type);
    }

    /**
     * Errors are given to the view as a code; on success the submitted code String is handed back.
     */
    interface CodeView extends BaseView {
        void showCodeError(int code);
        void showCodeResult(String code);
    }
}
