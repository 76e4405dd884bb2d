/*
 * Defines the roles for loading first-charge tasks by user id. The model returns a list through
 * its callback, and the view receives either that list or the ApiException.
 */
package main.contract;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.bean.FirstChargeTask;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface FirstChargeContract {
    interface Model{

        void loadFirstChargeTasks(String userId,ApiCallback<List<FirstChargeTask>>callback);
    }

    interface Presenter {

        void loadFirstChargeTasks(String userId);

    }

    interface View2 extends BaseView {
        void onFirstChargeTasks(List<FirstChargeTask> items);
        void onFirstChargeTasksFailed(ApiException e);
    }
}
