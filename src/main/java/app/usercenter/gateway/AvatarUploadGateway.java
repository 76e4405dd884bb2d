/*
 * Passes the index, file and progress callback unchanged to UserApi2.uploadUserPicture, so both
 * progress updates and the final string come from that call.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.FileSaveContracts;
import net.ProgressCallback;

import java.io.File;

/**
 * 上传用户图片
 */
public class AvatarUploadGateway implements FileSaveContracts.FileSaveModel {
    @Override
    public void requestFileSave(int index, File file, ProgressCallback<String> callback) {
        UserApi2.uploadUserPicture(index, file, callback);
    }
}
