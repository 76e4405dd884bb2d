/*
 * Sends picture upload, delete and update requests to ContentGateway and forwards each outcome to
 * the registered views through notifyView. All three operations report through the same pair of
 * view methods, showPicUploadResult and showPicUploadError. A view that starts several of them
 * cannot tell from the callback alone which one finished. The response payload is never read;
 * success carries no data to the view.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.PicListBean;

import app.gift2.PicUploadContracts;

import java.util.List;

import app.usercenter.gateway.ContentGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class PicListPresenter extends WeakObserverList<PicUploadContracts.PicUploadView> implements PicUploadContracts.PicUploadPresenter {
    private PicUploadContracts.PicUploadModel model = new ContentGateway();

    public PicListPresenter(PicUploadContracts.PicUploadView view) {
        super(view);
    }

    @Override
    public void onPicUpload(int type, int id, String operate, List<PicListBean> bean) {
        // Arguments go to the gateway unchanged; the bean list is passed as is, so the presenter
        // does not check for null or empty lists.
        model.requestPicUpload(type, id, operate, bean, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The success data object is discarded; the view is only told that the operation
                // succeeded.
                notifyView(view -> {
                    view.showPicUploadResult();
                });
            }

            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    view.showPicUploadError(exception.getCode());
                });
            }
        });
    }

    @Override
    public void onPicDelete(String path, String uploadurl) {
        // Deletion reuses the upload callbacks, so showPicUploadResult also signals a successful
        // delete.
        model.requestPicDelete(path, uploadurl, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                notifyView(view -> {
                    view.showPicUploadResult();
                });
            }

            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    view.showPicUploadError(exception.getCode());
                });
            }
        });
    }

    @Override
    public void onPicUpdate(int fatherId, int type, int changeType, String link, List<PicListBean> bean) {
        // Updates report through the same view methods as uploads and deletes, with only
        // exception.getCode() passed on failure.
        model.requestPicUpdate(fatherId, type, changeType, link, bean, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                notifyView(view -> {
                    view.showPicUploadResult();
                });
            }

            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    view.showPicUploadError(exception.getCode());
                });
            }
        });
    }
}
