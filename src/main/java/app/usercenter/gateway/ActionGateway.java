/*
 * Implements the room model by forwarding each call straight to UserApi2. The action request goes
 * to deleteUserPicture and the setting request goes to updateUserPicture.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.RoomContracts;
import net.ApiCallback;

public class ActionGateway implements RoomContracts.RoomModel {

    @Override
    public void requestRoomAction(int pictureId, ApiCallback<Object> callback) {
        UserApi2.deleteUserPicture(pictureId, callback);
    }

    @Override
    public void requestRoomSetting(int index, int pictureId, ApiCallback<Object> callback) {
        UserApi2.updateUserPicture(index, pictureId, callback);
    }
}
