/*
 * Presenter that requests first-charge tasks of a given type through a FirstChargeApiImpl. It
 * passes either the task list or the ApiException unchanged to the attached views through
 * dispatch.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.bean.FirstChargeTask;

import java.util.List;

import app.api.impl.FirstChargeApiImpl;
import app.presenter4.WeakObserverList;
import main.contract.FirstChargeContract;
import net.ApiCallback;

public class FirstChargePresenterImpl extends WeakObserverList<FirstChargeContract.View2> implements FirstChargeContract.Presenter {

    private final FirstChargeApiImpl repository = new FirstChargeApiImpl();

    public FirstChargePresenterImpl(FirstChargeContract.View2 view) {
        super(view);
    }

    @Override
    public void loadFirstChargeTasks(String type) {
        // The type string goes to the repository exactly as given; nothing here checks it for null
        // or empty.
        repository.loadFirstChargeTasks(type, new ApiCallback<List<FirstChargeTask>>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> v.onFirstChargeTasksFailed(e));
            }

            @Override
            public void onSuccess(List<FirstChargeTask> firstChargeTasks) {
                dispatch(v -> v.onFirstChargeTasks(firstChargeTasks));
            }
        });
    }
}
