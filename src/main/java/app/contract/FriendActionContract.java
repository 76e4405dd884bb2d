/*
 * Declares voice admin changes. The Presenter adds or removes an admin by room, room type and
 * user. The Model sends each request with a raw callback. View2 gets the added user or the removed
 * position, or a failure code for either.
 */
package app.contract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;

public interface FriendActionContract {

    interface Model extends BaseModel {
        /**
         * Removing and adding an admin take the same argument types, so swapped calls still compile.
         */
        void removeVoiceAdmin(int roomId, int roomType, UserInfo userInfo, ApiCallback apiCallback);

        void addVoiceAdmin(int roomId, int roomType, UserInfo userInfo, ApiCallback apiCallback);
    }

    interface View2 extends BaseView {
        void onVoiceAdminAdded(UserInfo userInfo);

        void onAddVoiceAdminFailed(int code);

        void onVoiceAdminRemoved(int position);

        void onRemoveVoiceAdminFailed(int code);

    }

    interface Presenter {
        void addVoiceAdmin(int roomId, int roomType, UserInfo userInfo);

        /**
         * Only this Presenter form takes a position, which View2.onVoiceAdminRemoved reports back;
         * the Model's removeVoiceAdmin takes none.
         */
        void removeVoiceAdmin(int roomId, int roomType, UserInfo userInfo, int position);

    }

}
