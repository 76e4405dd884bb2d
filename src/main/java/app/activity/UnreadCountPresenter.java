/*
 * Fetches a single Integer count from a ValueApiImpl and shows it through dispatch. On success the
 * value goes to showUnread; on failure only the error code goes to showCount. Nothing is cached
 * between calls.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;

import app.api.impl.ValueApiImpl;
import app.presenter4.WeakObserverList;

import main.contract.CounterContract;

import net.ApiCallback;

public class UnreadCountPresenter extends WeakObserverList<CounterContract.View2> implements CounterContract.Presenter {

    private final ValueApiImpl countModel = new ValueApiImpl();

    public UnreadCountPresenter(CounterContract.View2 view) {
        super(view);
    }

    @Override
    public void loadCount() {
        countModel.loadCount(new ApiCallback<Integer>() {
            @Override
            public void onSuccess(Integer unreadCount) {
                dispatch(view -> {
                    showUnread(view, unreadCount);
                });

            }

            private void showUnread(CounterContract.View2 view, Integer unreadCount) {
                // The Integer is passed as is; if the model delivers null, the view receives null
                // rather than zero.
                view.showUnread(unreadCount);
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> {
                    showCount(view, e);
                });
            }

            private void showCount(CounterContract.View2 view, ApiException e) {
                // The exception is reduced to its code before reaching the view.
                view.showCount(e.getCode());
            }
        });
    }
}
