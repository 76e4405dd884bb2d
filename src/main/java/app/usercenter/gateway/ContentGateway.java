/*
 * Maps the three picture model calls onto UserApi2 reporting calls: upload goes to
 * reportPicturesType1, update to reportPicturesType3 and delete to reportContent.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.PicUploadContracts;
import com.brarito.guigui.userCenter.bean.PicListBean;
import net.ApiCallback;

import java.util.List;

public class ContentGateway implements PicUploadContracts.PicUploadModel {
    @Override
    public void requestPicUpload(int pictureId, int index, String name, List<PicListBean> list, ApiCallback callback) {
        UserApi2.reportPicturesType1(pictureId, index, name, list, callback);

    }

    @Override
    public void requestPicDelete(String name, String status, ApiCallback callback) {
        // Delete sends only the name and status strings; no picture id or index is passed.
        UserApi2.reportContent(name, status, callback);
    }

    @Override
    public void requestPicUpdate(int index, int pictureId, int index1, String name, List<PicListBean> list, ApiCallback callback) {
        // The order is index, pictureId, index1, name, list; the two int indexes could be swapped
        // without any compile error.
        UserApi2.reportPicturesType3(index, pictureId, index1, name, list, callback);
    }

}
