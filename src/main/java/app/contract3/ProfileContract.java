package app.contract3;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface ProfileContract {

    interface ProfilePresenter {
        void onAvatarPicked(String path);

        void saveProfile(String nickname, String signature);
    }

    interface ProfileView extends BaseView {
        void onAvatarUpdated(String path);

        void onProfileError(int code);
    }

    interface ProfileModel {
        /**
         * The avatar is uploaded as a file path along with a comment string.
         */
        void uploadAvatar(String file, String comment, ApiCallback cb);

        /**
         * The profile is sent as a single JSON string.
         */
        void updateProfile(String json, ApiCallback<Object> cb);
    }
}
