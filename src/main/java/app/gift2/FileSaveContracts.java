/*
 * Model, presenter and view roles for saving a file of an int type. The model reports through a
 * ProgressCallback typed to String, and the view gets success as a String url.
 */
package app.gift2;

import app.presenter4.BaseView;
import net.ProgressCallback;

import java.io.File;

public interface FileSaveContracts {
    interface FileSaveModel {
        void requestFileSave(int type, File file, ProgressCallback<String> callback);
    }

    interface FileSavePresenter {
        void onFileSave(int type, File file);
    }

    /**
     * Progress comes with the id of the save it belongs to.
     */
    interface FileSaveView extends BaseView {
        void showSaveError(int id, int code);
        void showSaveSuccess(int id, String url);
        void showSaveProgress(int id, int progress);
    }
}
