/*
 * Forwards a code and type to UserApi2.updateGoodsState for the code verification model.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.CodeContracts;
import net.ApiCallback;

public class RoomGateway implements CodeContracts.CodeModel {
    @Override
    public void requestCodeVerify(String code, int type, ApiCallback callback) {
        UserApi2.updateGoodsState(code, type, callback);
    }
}
