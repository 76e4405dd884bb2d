package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for changing the nickname.
 */
public interface NicknameContracts {
    interface NicknameModel {
        void requestNicknameChange(String nickname, ApiCallback callback);
    }

    interface NicknamePresenter {
        void onNicknameChange(String nickname);
    }

    /**
     * Errors reach the view as an int code.
     */
    interface NicknameView extends BaseView {
        void showNicknameError(int code);
        void showNickname2(String nickname);
    }
}
