/*
 * Model, presenter and view roles for a target user's follow list, keyed by a long id. The view
 * receives the whole MyFollowRespBean or an empty state.
 */
package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.resp.MyFollowRespBean;
import net.ApiCallback;

public interface FollowListContracts {
    interface FollowListModel {
        void requestFollowList(long targetUserId, ApiCallback<MyFollowRespBean> callback);
    }

    interface FollowListPresenter {
        void onFollowListRequest(long targetUserId);
    }

    interface FollowListView extends BaseView {
        void showFollowList(MyFollowRespBean data);
        void showFollowEmpty();
    }
}
