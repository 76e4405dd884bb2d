/*
 * Forwards each request to the LantaRenApi method of the same name, with the arguments in the
 * order received.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.FileUploadContract;

import java.io.File;

import net.ApiCallback;
import net.ProgressCallback;

/**
 * Model for the mic rename and mic picture upload requests.
 */
public class RoomFileApi implements FileUploadContract.Model {
    @Override
    public void renameMicrophone(int roomId, int roomType, int microphoneIndex, String microphoneName, ApiCallback callback) {
        // microphoneIndex passes through unchanged.
        LantaRenApi.renameMicrophone(roomId, roomType, microphoneIndex, microphoneName, callback);
    }

    @Override
    public void uploadMicrophonePic(int roomId, String roomType, int microphoneIndex, File imageFile, ProgressCallback callback) {
        // Here roomType is a String rather than the int used by renameMicrophone, and the method
        // takes a ProgressCallback instead of an ApiCallback.
        LantaRenApi.uploadMicrophonePic(roomId, roomType, microphoneIndex, imageFile, callback);
    }
}
