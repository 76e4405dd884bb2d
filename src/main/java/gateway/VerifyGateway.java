package gateway;

import app.api.UserApi2;
import contract.VerifyContracts;
import net.ApiCallback;

/**
 * Verification model: the ten form values go to the server in one request.
 */
public class VerifyGateway implements VerifyContracts.VerifyModel {
    @Override
    public void requestVerification(String realName, String certNo, String reserve, String stestId, String teachId,
                                    String gender, String portrait, String idCardFront, String idCardBack, String unit,
                                    ApiCallback<Object> callback) {
        // The ten strings are passed on in the order the contract declares them. All are String,
        // so a swap would still compile.
        UserApi2.submitVerification(realName, certNo, reserve, stestId, teachId, gender, portrait, idCardFront,
                idCardBack, unit, callback);
    }
}
