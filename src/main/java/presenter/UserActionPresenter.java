/*
 * Adds a user to the block list on the server through BlackListAddGateway. On success it records
 * the user in the local BlackListManager2 list and then tells the registered views. On failure
 * only the error code is forwarded.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift.BlackListManager2;

import app.gift2.NicknameContracts;

import app.usercenter.gateway.BlackListAddGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class UserActionPresenter extends WeakObserverList<NicknameContracts.NicknameView> implements NicknameContracts.NicknamePresenter {
    private NicknameContracts.NicknameModel model = new BlackListAddGateway();

    public UserActionPresenter(NicknameContracts.NicknameView view) {
        super(view);
    }

    @Override
    public void onBlackListAdd(String userId) {
        model.requestBlackListAdd(userId, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The local list stores ids as Integer, so userId must be a decimal integer
                // string; for example, "1024" becomes 1024. This runs before the views are
                // notified, so views see the updated list.
                BlackListManager2.getInstance().addBlockedUser(Integer.valueOf(userId));
                notifyView(view -> {
                    view.showBlackListAdded(userId);
                });
            }

            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    view.showBlackListAddError(exception.getCode());
                });
            }
        });
    }
}
