package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.FileUploadContract;

import java.io.File;

import net.ApiCallback;
import net.ProgressCallback;

/**
 * Model for room file and picture requests.
 */
public class RoomFileApi implements FileUploadContract.Model {
    @Override
    public void uploadFile(int action, int type, int microphoneIndex, String microphoneName, ApiCallback callback) {
        // microphoneIndex passes through unchanged.
        LantaRenApi.renameMicrophone(action, type, microphoneIndex, microphoneName, callback);
    }

    @Override
    public void uploadAvatar(int micId, String userId, int microphoneIndex, File imageFile, ProgressCallback callback) {
        // The File is the fourth argument; ProgressCallback reports the upload progress.
        LantaRenApi.uploadMicrophonePic(micId, userId, microphoneIndex, imageFile, callback);
    }
}
