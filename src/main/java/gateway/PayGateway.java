/*
 * Passes the two SMS-code steps of the password reset straight to UserAccountApi, handing each
 * caller's ApiCallback through unchanged.
 */
package gateway;

import app.account.SessionManager;
import app.api.UserAccountApi;
import app.gift2.PayContracts;
import net.ApiCallback;

/**
 * Model of the healthy-mode password reset (HealthyModelResetPasswordActivity): the send request
 * sends an SMS code to the mobile of the user in session, the check request checks the typed code.
 * Created by BaseModelPresenter through its no-argument constructor.
 */
public class PayGateway implements PayContracts.PayModel {
    @Override
    public void requestMobileCodeCheck(String code, ApiCallback callback) {
        UserAccountApi.checkOldMobileCode(code, callback);
    }

    @Override
    public void requestMobileCodeSend(ApiCallback callback) {
        // The number is taken from the session user on each call, not stored.
        UserAccountApi.sendMobileCode(SessionManager.getInstance().getUser().mobile, callback);
    }
}
