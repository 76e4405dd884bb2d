/*
 * Model, presenter and view roles for a user's praise list, paged by page and size. The model
 * returns a PageBean, and the view has methods for the page, a count and an empty state.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.resp.UserPraiseListBean;
import net.ApiCallback;

public interface PraiseContracts {
    interface PraiseModel {
        void requestPraiseList(int userId, int page, int size, ApiCallback<PageBean<UserPraiseListBean>> callback);
    }

    interface PraisePresenter {
        void onPraiseListPage(int userId, int page, int size);
    }

    interface PraiseView extends BaseView {
        void showPraiseCount(int count);
        void showPraiseEmpty();
        void showPraiseList(PageBean<UserPraiseListBean> pageBean);
    }
}
