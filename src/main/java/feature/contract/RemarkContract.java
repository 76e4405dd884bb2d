/*
 * Defines the roles for saving a remark on a user. The model's saveRemark default forwards
 * unchanged to setRemark, and the view receives either the new remark text or an int code.
 */
package feature.contract;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface RemarkContract {


    interface Model{

        void setRemark(String userId, String remark, ApiCallback callback);

        /** The name the presenter calls. */
        default void saveRemark(String userId, String remark, ApiCallback callback) {
            setRemark(userId, remark, callback);
        }
    }

    interface Presenter {

        void requestSaveRemark(String userId, String remark);

    }

    interface View2 extends BaseView {

        void showRemark(String newRemark);

        void showRemarkState(int code);
    }
}
