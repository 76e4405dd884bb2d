/*
 * Uploads a file tagged with an integer id through AvatarUploadGateway and relays progress,
 * failure and success to the view. Every view call carries that id, so one view can track several
 * uploads at once.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.FileSaveContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.AvatarUploadGateway;
import net.ProgressCallback;

import java.io.File;

public class UploadPresenter extends WeakObserverList<FileSaveContracts.FileSaveView>
        implements FileSaveContracts.FileSavePresenter {

    private FileSaveContracts.FileSaveModel model;

    public UploadPresenter(FileSaveContracts.FileSaveView view) {
        super(view);
        this.model = new AvatarUploadGateway();
    }

    @Override
    public void onFileSave(final int id, File file) {
        this.model.requestFileSave(id, file, new ProgressCallback<String>() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.showSaveError(id, e.getCode()));
            }

            @Override
            public void onProgress(int progress) {
                dispatch(view -> view.showSaveProgress(id, progress));
            }

            @Override
            public void onSuccess(String url) {
                dispatch(view -> view.showSaveSuccess(id, url));
            }
        });
    }
}
