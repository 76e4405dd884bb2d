package app.login2;

import com.brarito.guigui.base.request.exception.ApiException;

import app.contract3.ProfileContract;

import app.login.api.AccountApi;

import net.ApiCallback;

import app.presenter4.WeakObserverList;

/**
 * Sends profile changes and reports the outcome to the view. Both calls report through
 * onAvatarUpdated, so the view cannot tell which one succeeded from the callback alone.
 */
public class AccountPresenter extends WeakObserverList<ProfileContract.ProfileView> implements ProfileContract.ProfilePresenter {

    private ProfileContract.ProfileModel model;

    public AccountPresenter(ProfileContract.ProfileView view) {
        super(view);
        model = new AccountApi();
    }

    @Override
    public void saveProfile(String nickname, String avatarUrl) {
        // saveProfile calls uploadAvatar and onAvatarPicked calls updateProfile; the pairing is as
        // written, so check the model before swapping them.
        model.uploadAvatar(nickname, avatarUrl, new ApiCallback() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onProfileError(e.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                // Passes the nickname, not the avatar URL, to onAvatarUpdated.
                dispatch(view -> view.onAvatarUpdated(nickname));
            }
        });
    }

    @Override
    public void onAvatarPicked(String imagePath) {
        model.updateProfile(imagePath, new ApiCallback<Object>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onProfileError(e.getCode()));
            }

            @Override
            public void onSuccess(Object baseResponse) {
                dispatch(view -> view.onAvatarUpdated(imagePath));
            }
        });
    }

}
