package app.friends.presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.friend.bean.SearchFriendBean;

import contract.SearchFriendContract;

import api.bridge.SearchFriendBridge;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

/**
 * Passes all search filters to the model unchanged and dispatches the result or the error code.
 */
public class SearchFriendPresenter extends WeakObserverList<SearchFriendContract.View> implements SearchFriendContract.Presenter {


    private SearchFriendContract.Model model;

    public SearchFriendPresenter(SearchFriendContract.View view) {
        super(view);
        this.model = new SearchFriendBridge();
    }

    @Override
    public void searchFriend(String name, int gender, String target, int updated, int option, int type, int count) {
        model.searchUsers(name, gender, target, updated, option, type, count, new ApiCallback<SearchFriendBean>() {
            @Override
            public void onSuccess(SearchFriendBean data) {
                dispatch(view -> view.showSearchResult(data));
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showSearchError(error.getCode()));
            }
        });
    }
}
