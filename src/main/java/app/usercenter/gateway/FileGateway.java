/*
 * Implements the download model by handing the file and progress callback to
 * UserApi2.updateBackground.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.FileDownloadContracts;
import net.ProgressCallback;

import java.io.File;

public class FileGateway implements FileDownloadContracts.FileDownloadModel {
    @Override
    public void requestFileDownload(File file, ProgressCallback callback) {
        UserApi2.updateBackground(file, callback);
    }
}
