package app.login2;

import com.brarito.guigui.base.request.exception.ApiException;

import app.contract3.ProfileContract;

import app.login.api.AccountApi;

import net.ApiCallback;

import app.presenter4.WeakObserverList;

/**
 * Sends SMS codes and reports the outcome to the view. Both calls report through
 * onMobileCodeSent, so the view cannot tell which one succeeded from the callback alone.
 */
public class AccountPresenter extends WeakObserverList<ProfileContract.ProfileView> implements ProfileContract.ProfilePresenter {

    private ProfileContract.ProfileModel model;

    public AccountPresenter(ProfileContract.ProfileView view) {
        super(view);
        model = new AccountApi();
    }

    @Override
    public void sendBindMobileCode(String phone, String bindType) {
        // Each call goes to the Model method of the same name; the pairing is as
        // written, so check the model before swapping them.
        model.sendBindMobileCode(phone, bindType, new ApiCallback() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onMobileCodeError(e.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                // Passes the phone, not the bind type, to onMobileCodeSent.
                dispatch(view -> view.onMobileCodeSent(phone));
            }
        });
    }

    @Override
    public void sendMobileCode(String phone) {
        model.sendMobileCode(phone, new ApiCallback<Object>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onMobileCodeError(e.getCode()));
            }

            @Override
            public void onSuccess(Object baseResponse) {
                dispatch(view -> view.onMobileCodeSent(phone));
            }
        });
    }

}
