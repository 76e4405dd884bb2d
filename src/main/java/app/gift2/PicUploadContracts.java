/*
 * Model, presenter and view roles for uploading, updating and deleting pictures. Each presenter
 * method takes the same arguments as its model request, and all three model calls report through a
 * raw ApiCallback.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.PicListBean;
import net.ApiCallback;

import java.util.List;

public interface PicUploadContracts {
    interface PicUploadModel {
        void requestPicUpload(int orderId, int type, String extra, List<PicListBean> list, ApiCallback callback);
        void requestPicUpdate(int status, int folder, int limit, String title, List<PicListBean> list, ApiCallback callback);
        /**
         * Deleting is addressed by String folder and file ids, while the update takes an int
         * folder.
         */
        void requestPicDelete(String folderId, String fileId, ApiCallback callback);
    }

    interface PicUploadPresenter {
        void onPicUpload(int orderId, int type, String extra, List<PicListBean> list);
        void onPicUpdate(int status, int folder, int limit, String title, List<PicListBean> list);
        void onPicDelete(String folderId, String fileId);
    }

    /**
     * Failure reports an int code; success carries no detail.
     */
    interface PicUploadView extends BaseView {
        void showPicUploadError(int code);
        void showPicUploadResult();
    }
}
