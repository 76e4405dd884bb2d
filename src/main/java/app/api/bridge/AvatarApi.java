/*
 * Implements the message contract model by sending room picture and text messages through
 * LantaRenApi, inserting fixed numeric arguments between the caller's values.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.MessageContract;

import com.brarito.guigui.login.bean.UserInfo;

import java.io.File;

import net.ApiCallback;
import net.ProgressCallback;

public class AvatarApi implements MessageContract.Model {
    @Override
    public void sendRoomPicMessage(int roomId, int roomType, UserInfo fromUserInfo, File imageFile, ProgressCallback<String> callback) {
        // The fixed values 0 and 3 come after fromUserInfo; imageFile is the picture being sent.
        LantaRenApi.sendRoomPicMessage(roomId, roomType, fromUserInfo, 0, 3, imageFile, callback);
    }

    @Override
    public void sendMessage(int staffGoodsId, int userGoodsTagId, String content, String messageExtern, ApiCallback callback) {
        // The fixed values 0 and 1 are inserted after the two ids, ahead of content and
        // messageExtern.
        LantaRenApi.sendRoomMessage(staffGoodsId, userGoodsTagId, 0, 1, content, messageExtern, callback);
    }
}
