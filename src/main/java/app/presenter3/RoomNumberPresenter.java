/*
 * Fetches a count for a keyword through a CountByKeyApi model and hands the outcome to the view.
 */
package app.presenter3;

import app.api.bridge.CountByKeyApi;
import app.contract.BadgeContract;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;

import net.ApiCallback;

public class RoomNumberPresenter extends WeakObserverList<BadgeContract.View2> implements BadgeContract.Presenter {

    private BadgeContract.Model model;

    public RoomNumberPresenter(BadgeContract.View2 view) {
        super(view);
        this.model = new CountByKeyApi();
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // A failure passes the error code to onBadgeUpdate; a success passes the fetched Integer
        // to onBadgeRemove.
        model.fetchCount(keyword, new ApiCallback<Integer>() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.onBadgeUpdate(e.getCode()));
            }

            @Override
            public void onSuccess(Integer data) {
                dispatch(view -> view.onBadgeRemove(data));
            }
        });
    }
}
