/*
 * Passes a file upload to FileUploadGateway and relays its success, progress and error callbacks
 * to every registered view through notifyView. Each callback is tagged with the caller's type so a
 * view can tell which upload it concerns.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.UploadFileContracts;

import java.io.File;

import app.usercenter.gateway.FileUploadGateway;

import app.presenter4.WeakObserverList;

import net.ProgressCallback;

public class FileUploadPresenter extends WeakObserverList<UploadFileContracts.UploadFileView> implements UploadFileContracts.UploadFilePresenter {

    private UploadFileContracts.UploadFileModel model = new FileUploadGateway();


    public FileUploadPresenter(UploadFileContracts.UploadFileView view) {
        super(view);
    }

    @Override
    public void onFileUpload(final int type, int fileType, File file) {
        // Only fileType and file reach the gateway. type never leaves this presenter; it is
        // captured by the callbacks and echoed back to the view.
        model.requestFileUpload(fileType, file, new ProgressCallback<String>() {
            @Override
            public void onSuccess(String data) {
                notifyView(view -> {
                    view.showUploadSuccess(type, data);
                });
            }

            @Override
            public void onProgress(int progress) {
                notifyView(view -> {
                    view.showUploadProgress(type, progress);

                });
            }

            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    // Views receive only the numeric error code, not the exception itself.
                    view.showUploadError(type, exception.getCode());
                });
            }
        });
    }
}
