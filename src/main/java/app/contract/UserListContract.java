package app.contract;

import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import net.ApiCallback;

import app.presenter4.BaseView;

/**
 * Contract with a Model, a View2 that also has the BaseView methods, and a Presenter.
 */
public interface UserListContract {

    interface Model {
        /**
         * The callback is raw, so the result type is not checked at compile time.
         */
        void requestJoin(int type, String reason, String senderId, ApiCallback apiCallback);

        /**
         * Results come back one page at a time as a PageBean of user entries; the page size and
         * index are passed in by the caller.
         */
        void loadUserList(int user, String arg, int gt, int pagesize, int pageIndex, ApiCallback<PageBean<UserInfoRespBean>> apiCallback);
    }

    interface View2 extends BaseView {
        void onLoadStart();

        void onLoadError();

        void onLoadFinished();

        void onItemRemoved(int position);

        void showUserList(PageBean<UserInfoRespBean> userList);

        void showUserInfo(UserInfoRespBean info);
    }

    interface Presenter {
        void submitReport(int type, String reason, int singer);

        void applyAction(int ble, String msg, int type, int singer);

        void sendInvite(int ble, String url, String msg);
    }
}
