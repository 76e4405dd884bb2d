/*
 * Starts a download through FileGateway for a local File, after first checking that the File names
 * a regular file. A failure from that check or from the gateway reaches the view as
 * showDownloadError, and a successful result is converted to a string for showDownloadSuccess.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.hjq.toast.ToastUtils;

import app.gift2.FileDownloadContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.FileGateway;
import app.util2.AppUtils;
import net.ProgressCallback;

import java.io.File;

public class ImageParsePresenter extends WeakObserverList<FileDownloadContracts.FileDownloadView>
        implements FileDownloadContracts.FileDownloadPresenter {

    private final FileGateway model;

    public ImageParsePresenter(FileDownloadContracts.FileDownloadView view) {
        super(view);
        this.model = new FileGateway();
    }

    @Override
    public void onFileDownload(File file) {
        // isFile is false for missing paths and for directories. In that case a toast is shown
        // directly, the error is dispatched, and no request is sent.
        if(!file.isFile()) {
            ToastUtils.show("\u56fe\u7247\u89e3\u6790\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            dispatch(view -> view.showDownloadError());
            return;
        }

        model.requestFileDownload(file, new ProgressCallback() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> {
                    view.showDownloadError();
                    // The request error toast runs inside the dispatched lambda, after
                    // showDownloadError.
                    AppUtils.showRequestErrorToast(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object result) {
                dispatch(view -> view.showDownloadSuccess(result.toString()));
            }
        });
    }
}
