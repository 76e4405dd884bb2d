package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.login.bean.UserInfo;
import net.ApiCallback;

/**
 * Contract for uploading the profile fields (user attributes), one entry point per field.
 */
public interface NicknameEditContracts {
    interface NicknameEditModel {
        void requestUserAttrUpdate(String userAttr, ApiCallback callback);
    }

    /**
     * Each profile field gets its own upload entry point; onUserInfoUpload sends the changed ones.
     */
    interface NicknameEditPresenter {
        void onBirthdayUpload(String birthday);
        void onNicknameUpload(String nickName);
        void onUserInfoUpload(UserInfo info);
        void onSexAndNicknameUpload(String sex, String nickName);
        void onJoinRoomNotifyUpload(String joinRoomNotify);
        void onNicknameEditEmpty(String nickname);
        void onUserDescUpload(String userDesc);
        void onCityUpload(String city);
        /**
         * The sex goes as key "2", like every field here through the one model request.
         */
        void onSexUpload(String sex);
    }

    /**
     * All failures reach the view as a single int-message error.
     */
    interface NicknameEditView extends BaseView {
        void showProfileUploadError(int code);
        void showProfileUploadSuccess();
    }
}
