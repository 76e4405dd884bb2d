/*
 * Defines the roles for a countdown. The model loads it and submits an activity id with a long
 * time, and the view shows an int status plus submit success or failure.
 */
package main.contract;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface CountdownContract {
    interface Model{

        void loadCountdown(ApiCallback callback);

        void submitCountdown(String activityId, long time, ApiCallback callback);
    }

    interface Presenter {

        void requestSubmitCountdown(String activityId, long time);
        void refreshCountdown();

    }

    interface View2 extends BaseView {
        void showCountdown(int status);
        void onSubmitSuccess();
        void onSubmitFailed();
    }
}
