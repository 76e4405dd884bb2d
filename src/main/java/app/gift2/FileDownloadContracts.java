package app.gift2;

import app.presenter4.BaseView;
import net.ProgressCallback;

import java.io.File;

/**
 * Contract for downloading into a given file.
 */
public interface FileDownloadContracts {
    interface FileDownloadModel {
        /**
         * Uses a raw ProgressCallback, so the result type is unchecked.
         */
        void requestFileDownload(File output, ProgressCallback callback);
    }

    interface FileDownloadPresenter {
        void onFileDownload(File output);
    }

    /**
     * The result is given to the view as a String; failures carry no message.
     */
    interface FileDownloadView extends BaseView {
        void showDownloadError();
        void showDownloadSuccess(String result);
    }
}
