/*
 * Removes users from the block list on the server through BlackSubscribeGateway. Only after the
 * server confirms does it update the local BlackListManager2 list and then notify the registered
 * views. A failure leaves the local list untouched.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift.BlackListManager2;

import app.gift2.TagContracts;

import java.util.List;

import app.usercenter.gateway.BlackSubscribeGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class TagPresenter extends WeakObserverList<TagContracts.TagView> implements TagContracts.TagPresenter {
    private TagContracts.TagModel model = new BlackSubscribeGateway();

    public TagPresenter(TagContracts.TagView view) {
        super(view);
    }

    @Override
    public void onBlackListRemove(List<String> userIds) {
        model.requestBlackListRemove(userIds, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The local list is updated before views are notified, so a view that reads
                // BlackListManager2 in showBlackListRemoved already sees the users unblocked.
                BlackListManager2.getInstance().unblockUsers(userIds);
                notifyView(view -> {
                    view.showBlackListRemoved(userIds);
                });
            }

            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    // On error, only the code is forwarded and no local state changes.
                    view.showBlackListRemoveError(exception.getCode());
                });
            }
        });
    }
}
