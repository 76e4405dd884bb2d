/*
 * Model, presenter and view roles for a user's worth ranking. The model extends BaseModel and
 * returns a list of UserWorthTopInfoBean, while the view's error method carries no code.
 */
package app.gift2;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.UserWorthTopInfoBean;
import net.ApiCallback;

import java.util.List;

public interface WorthRankContracts {
    interface WorthRankModel extends BaseModel {
        void requestWorthRank(String userId, ApiCallback<List<UserWorthTopInfoBean>> callback);
    }

    interface WorthRankPresenter {
        void onWorthRankRequest(String userId);

    }

    interface WorthRankView extends BaseView {
        void showWorthRankError();

        void showWorthRank(List<UserWorthTopInfoBean> list);
    }
}
