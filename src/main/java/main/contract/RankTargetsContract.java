/*
 * Defines the roles for rank targets. The model, which extends BaseModel, loads a
 * RankTargetsInfoBean for a daily, weekly, monthly or total period. The presenter loads targets
 * into a given EasyRecyclerAndHolderView, and the view renders that view's header from a
 * RankTargetsInfoBean and each of its items by position.
 */
package main.contract;

import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.main.bean.RankTargetsInfoBean;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;
import net.ApiCallback;

public interface RankTargetsContract {
    interface Model extends BaseModel {

        void loadDailyTargets(ApiCallback<RankTargetsInfoBean>callback);

        void loadWeeklyTargets(ApiCallback<RankTargetsInfoBean>callback);

        void loadMonthlyTargets(ApiCallback<RankTargetsInfoBean>callback);

        void loadTotalTargets(ApiCallback<RankTargetsInfoBean>callback);
    }

    interface Presenter {
        void loadRankTargets(EasyRecyclerAndHolderView view);
    }

    interface View2 extends BaseView {
        void renderItem(EasyRecyclerAndHolderView view,int pos);
        void renderHeader(EasyRecyclerAndHolderView view,RankTargetsInfoBean rankTargetsInfoBean);
    }
}
