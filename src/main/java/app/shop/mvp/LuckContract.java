/*
 * Splits a roll feature into view, presenter and model. The model loads remaining times, performs
 * rolls of a given count and loads history, each keyed by luck type and answered through
 * ApiCallback. The view shows the roll result, times, cost, history and error codes.
 */
package app.shop.mvp;

import com.brarito.guigui.shop.bean.RollResultBean;
import com.brarito.guigui.userCenter.bean.LuckHistoryInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface LuckContract {

    interface LuckView extends BaseView {
        void showRollResult(RollResultBean rollResultBean);

        void showLuckTimes(UserLuckTimesInfoBean luckTimesInfo);

        void showRollError(int result);

        void showLuckHistory(List<LuckHistoryInfoBean> historyList);

        void hideRollDialog(int result);

        void showRollCost(int cost);
    }

    interface LuckPresenter {
        void onRollClick(int luckType);

        void onLuckTypeSelected(int luckType);

        void onRollCount(int luckType, int times);
    }

    /**
     * Unlike the bag and gift models, LuckModel does not extend BaseModel.
     */
    interface LuckModel {
        void loadLuckTimes(int luckType, ApiCallback<UserLuckTimesInfoBean> callback);

        void rollLuck(int luckType, int times, ApiCallback<RollResultBean> callback);

        void loadLuckHistory(int luckType, ApiCallback<List<LuckHistoryInfoBean>> callback);
    }
}
