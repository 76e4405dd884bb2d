/*
 * Model, presenter and view roles for a setting. The presenter takes type, state, source, while
 * the model takes state, source, type, so forwarding must reorder them.
 */
package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface SettingContracts {
    interface SettingModel {
        void requestSetting(int state, int source, int type, ApiCallback<Object> callback);
    }

    interface SettingPresenter {
        void onSettingRequest(int type, int state, int source);
    }

    interface SettingView extends BaseView {
        void showSettingResult(int code);
        void showSettingError(int code);
    }
}
