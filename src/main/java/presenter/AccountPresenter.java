/*
 * Presenter that turns two account requests on an AccountGateway into calls on the attached
 * AccountView. Each public method starts one request and, when its callback fires, routes the
 * outcome through dispatch, passing results on as their toString text.
 */
package presenter;

import android.app.Activity;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.AccountContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.AccountGateway;
import net.ApiCallback;

public class AccountPresenter extends WeakObserverList<AccountContracts.AccountView> implements AccountContracts.AccountPresenter {
    
    
    private final AccountContracts.AccountModel model;
    
    public AccountPresenter(AccountContracts.AccountView mView, Activity activity) {
        super(mView);
        // The model is created once per presenter from the given Activity, and both request
        // methods reuse it.
        model = new AccountGateway(activity);
    }
    
    
    @Override
    public void onAccountLoaded() {
        // This method issues requestAccountRefresh, not requestAccount. On success the result text
        // goes to showNickname; on failure the view falls back to showAccount.
        model.requestAccountRefresh(new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                dispatch(accountView -> accountView.showNickname(o.toString()));
            }
            
            @Override
            public void onFailure(ApiException e) {
                dispatch(accountView -> accountView.showAccount());
            }
        });
    }
    
    @Override
    public void onAccountRefresh() {
        // Success sends the result text to showAvatar. Failure passes no error code, only a call
        // to showAccountError.
        model.requestAccount(new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                dispatch(view -> view.showAvatar(o.toString()));
            }
            
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.showAccountError());
            }
        });
    }
}
