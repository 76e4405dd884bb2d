/*
 * Implements the background model. Choosing a background by tag, category and id goes to
 * LantaRenApi.chooseBackground, and a File goes to updateRoomBackground with a progress callback.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.BackgroundContract;

import java.io.File;

import net.ApiCallback;
import net.ProgressCallback;

public class ResourceApi implements BackgroundContract.Model {
    @Override
    public void uploadBackground(int tagId, String category, int id, ApiCallback<Object> callback) {
        LantaRenApi.chooseBackground(tagId, category, id, callback);
    }

    @Override
    public void uploadImage(File file, ProgressCallback<Object> callback) {
        LantaRenApi.updateRoomBackground(file, callback);
    }
}
