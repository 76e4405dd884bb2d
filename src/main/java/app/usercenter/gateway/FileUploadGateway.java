/*
 * Hands the index, file and typed progress callback to UserApi2.uploadPicture, which reports
 * progress and a final string result.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.UploadFileContracts;
import net.ProgressCallback;

import java.io.File;

/**
 * 文件上传
 */
public class FileUploadGateway implements UploadFileContracts.UploadFileModel {

    @Override
    public void requestFileUpload(int index, File file, ProgressCallback<String> callback) {
        UserApi2.uploadPicture(index, file, callback);
    }
}
