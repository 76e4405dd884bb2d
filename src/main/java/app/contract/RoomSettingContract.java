package app.contract;

import net.ApiCallback;

import app.presenter4.BaseView;

/**
 * The random invite, random button and room invite calls share this Model.
 */
public interface RoomSettingContract {

    interface Model {
        /**
         * The button state comes back as a boxed Integer.
         */
        void getRandomButton(int roomId, String roomType, ApiCallback<Integer> apiCallback);

        void sendRandomInvitation(int roomId, String roomType, ApiCallback apiCallback);

        void inviteToLantaRen(int roomId, String roomType, String userId, ApiCallback apiCallback);
    }

    interface View2 extends BaseView {
        void onSendRandomInvitationSuccess();

        void onSendRandomInvitationError(int code);

        void onRandomButtonOff();

        void onInviteToLantaRenSuccess(String userId);

        void onRandomButtonOn();

        void onInviteToLantaRenError(int code, String userId);
    }

    interface Presenter {


        void sendRandomInvitation();

        /**
         * Its parameter list matches inviteToLantaRen without the callback.
         */
        void inviteToLantaRen(int roomId, String roomType, String userId);

        void loadRandomButton();

    }

}
