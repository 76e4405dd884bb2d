package contract;

import app.presenter4.BaseView;

import net.ApiCallback;

/**
 * Identity verification form: ten text values sent together.
 */
public interface VerifyContracts {

    interface VerifyModel {
        /**
         * All ten values are strings, the gender and image fields included, and they must keep
         * this order; swapping two of them still compiles.
         */
        void requestVerification(String realName, String certNo, String reserve, String stestId, String teachId,
                                 String gender, String portrait, String idCardFront, String idCardBack, String unit,
                                 ApiCallback<Object> callback);
    }

    interface VerifyPresenter {
        void submitVerification(String realName, String certNo, String reserve, String stestId, String teachId,
                                String gender, String portrait, String idCardFront, String idCardBack, String unit);
    }

    interface VerifyView extends BaseView {
        /**
         * Success carries no data, and failure only the error code.
         */
        void showVerifySuccess();

        void showVerifyError(int code);
    }
}
