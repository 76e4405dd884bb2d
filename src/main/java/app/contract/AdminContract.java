/*
 * Declares the admin toggle's three roles. The Presenter answers whether the toggle is selected
 * and handles switching it on or off. The Model sends a room/singer admin flag through a callback.
 * View2 shows or dismisses a dialog and receives admin changes, room-type changes and failures of
 * either switch.
 */
package app.contract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

import app.presenter4.BaseView;

public interface AdminContract {

    interface Presenter {
        boolean isSelected();

        void onSwitchOn();

        void onSwitchOff();
    }

     interface Model {
        void setAdminState(int room, int singer, boolean val, ApiCallback apiCallback);

    }

    interface View2 extends BaseView {
        void showDialog();

        void dismissDialog();

        void onAdminChanged(UserInfo userInfo, boolean notify);

        void onRoomTypeChanged(int roomId, int roomType);

        void onSwitchOffFailed();

        void onSwitchOnFailed();
    }
}
