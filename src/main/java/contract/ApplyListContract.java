package contract;

import app.presenter4.BaseView;

import com.brarito.guigui.friend.bean.ApplyListBean;

import net.ApiCallback;

/**
 * Friend application list.
 */
public interface ApplyListContract {

    interface Model {
        void requestApplyList(ApiCallback<ApplyListBean> callback);
    }

    interface Presenter {
        void loadApplyList();
    }

    interface View extends BaseView {
        void showApplyList();

        /**
         * showApplyList carries no data; a failed load reports only its error code.
         */
        void showListError(int code);
    }
}
