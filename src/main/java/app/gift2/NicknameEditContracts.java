package app.gift2;

import app.presenter4.BaseView;
import com.brarito.guigui.login.bean.UserInfo;
import net.ApiCallback;

/**
 * Contract for editing the nickname, with separate check steps.
 */
public interface NicknameEditContracts {
    interface NicknameEditModel {
        void requestNicknameEdit(String nickname, ApiCallback callback);
    }

    /**
     * Each check gets its own entry point so callers can run them one at a time before saving.
     */
    interface NicknameEditPresenter {
        void onNicknameEditFormat(String nickname);
        void onNicknameEditLength(String nickname);
        void onNicknameEditUser(UserInfo info);
        void onNicknameEditPair(String nickname, String namePair);
        void onNicknameEditSensitive(String nickname);
        void onNicknameEditEmpty(String nickname);
        void onNicknameEditDuplicate(String nickname);
        void onNicknameEditCheck(String nickname);
        /**
         * Save is the only step that reaches the model.
         */
        void onNicknameEditSave(String nickname);
    }

    /**
     * All failures reach the view as a single int-message error.
     */
    interface NicknameEditView extends BaseView {
        void showNicknameEditError(int msg);
        void showNicknameEditSuccess();
    }
}
