/*
 * Model, presenter and view roles for uploading a file for a user. The model reports through a
 * String ProgressCallback, and the view gets the url on success.
 */
package app.gift2;

import app.presenter4.BaseView;
import net.ProgressCallback;

import java.io.File;

public interface UploadFileContracts {
    interface UploadFileModel {
        void requestFileUpload(int userId, File file, ProgressCallback<String> callback);
    }

    interface UploadFilePresenter {
        void onFileUpload(int userId, int type, File file);
    }

    /**
     * Progress comes with the id of the upload it belongs to.
     */
    interface UploadFileView extends BaseView {
        void showUploadError(int id, int code);
        void showUploadSuccess(int id, String url);
        void showUploadProgress(int id, int progress);
    }
}
