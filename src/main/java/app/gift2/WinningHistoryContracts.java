/*
 * Model, presenter and view roles for a user's winning history, paged by page and size with a
 * String user id. The view gets a PageBean or an int error named msg.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.lantaren.bean.WinningHistoryBean;
import net.ApiCallback;

public interface WinningHistoryContracts {
    interface WinningHistoryModel {
        void requestWinningHistory(String userId, int page, int size, ApiCallback<PageBean<WinningHistoryBean>> callback);
    }

    interface WinningHistoryPresenter {
        void onWinningHistoryRequest(String userId, int page, int size);
    }

    interface WinningHistoryView extends BaseView {
        void showWinningHistory(PageBean<WinningHistoryBean> result);
        void showWinningHistoryError(int msg);
    }
}
