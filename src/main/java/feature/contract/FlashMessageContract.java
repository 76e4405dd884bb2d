/*
 * Defines the model, presenter and view for deleting a flash message, identified by a viewed user
 * id and an IM message id. The model's deleteFlashMessage default forwards unchanged to
 * deleteFlash, and the view receives either the DelFlashBean result or an int code.
 */
package feature.contract;

import com.brarito.guigui.chat.bean.DelFlashBean;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface FlashMessageContract {


    interface Model{

        void deleteFlash(int lookUserId, int imMsgId, ApiCallback<DelFlashBean> callback);

        /** The name the presenter calls. */
        default void deleteFlashMessage(int lookUserId, int imMsgId, ApiCallback<DelFlashBean> callback) {
            deleteFlash(lookUserId, imMsgId, callback);
        }
    }

    interface Presenter {

        void requestDeleteFlash(int lookUserId, int imMsgId);

    }

    interface View2 extends BaseView {

        void showDeleteResult(DelFlashBean delFlashBean);

        void showFlashCount(int errorCode);
    }
}
