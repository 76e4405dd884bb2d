/*
 * Handles title actions for a target through TitleListBridge. It can grant a title, revoke one,
 * load the full title list, and pick one title name at random from the server's list. Each request
 * reports to its own view method. Grant and revoke errors include the server code; a failed list
 * load does not. The Random instance is created once and reused for every random pick.
 */
package app.friends.presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import contract.GrantTitleContract;

import api.bridge.TitleListBridge;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

import java.util.List;
import java.util.Random;

public class RandomStringPresenter extends WeakObserverList<GrantTitleContract.GrantTitleView> implements GrantTitleContract.GrantTitlePresenter {

    public GrantTitleContract.GrantTitleModel model;
    public Random random;

    public RandomStringPresenter(GrantTitleContract.GrantTitleView view) {
        super(view);
        model = new TitleListBridge();
        random = new Random();
    }

    @Override
    public void grantTitle(int targetId, String title) {
        model.grantTitle(targetId, title, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // Grant success uses showSuccess, while revoke success below uses
                // showActionSuccess.
                dispatch(view -> view.showSuccess());
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showActionError(error.getCode()));
            }
        });
    }

    @Override
    public void loadRandomTitle() {
        model.fetchTitleNames(new ApiCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // The size check is needed because Random.nextInt(0) throws
                // IllegalArgumentException. With 5 names the index falls in 0 to 4.
                if (data.size() > 0) {
                    int index = random.nextInt(data.size());
                    dispatch(view -> view.showRandomTitle(data.get(index)));
                } else {
                    dispatch(view -> view.showRandomEmpty());
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed fetch is shown the same way as an empty list, so the view cannot tell
                // them apart.
                dispatch(view -> view.showRandomEmpty());
            }
        });
    }

    @Override
    public void revokeTitle(int targetId) {
        model.revokeTitle(targetId, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.showActionSuccess());
            }

            @Override
            public void onError(ApiException error) {
                // Revoke failures go to showActionFailure with the code. Grant failures use
                // showActionError.
                dispatch(view -> view.showActionFailure(error.getCode()));
            }
        });
    }

    @Override
    public void loadTitles() {
        model.fetchTitles(new ApiCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                dispatch(view -> view.showList(data));
            }

            @Override
            public void onError(ApiException error) {
                // Unlike the other errors here, no error code is passed on.
                dispatch(view -> view.showListError());
            }
        });
    }
}
