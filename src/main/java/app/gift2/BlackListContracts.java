/*
 * Model, presenter and view roles for a paged blacklist. Page and size pass from presenter to
 * model, and the view gets the BlackListBean or an int error code.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.BlackListBean;
import net.ApiCallback;

public interface BlackListContracts {
    interface BlackListModel {
        void requestBlackList(int page, int size, ApiCallback<BlackListBean> callback);
    }

    interface BlackListPresenter {
        void onBlackListRequest(int page, int size);
    }

    interface BlackListView extends BaseView {
        void showBlackList(BlackListBean blackListBean);
        void showBlackListError(int code);
    }
}
