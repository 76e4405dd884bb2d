/*
 * Turns one named switch change into a user attribute update sent through SettingsGateway.
 * requestToggle puts the switch name as key and the text true or false as value into a ParamMap,
 * sends its string form, and reports back with showToggle or showToggleError. The class implements
 * ToggleContracts.ToggleModel while extending WeakObserverList for the view.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.NicknameEditContracts;
import app.gift2.ToggleContracts;

import app.usercenter.gateway.SettingsGateway;

import json.ParamMap;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class SwitchSettingPresenter
        extends WeakObserverList<ToggleContracts.ToggleView>
        implements ToggleContracts.ToggleModel {
    private NicknameEditContracts.NicknameEditModel settingModel;

    public SwitchSettingPresenter(ToggleContracts.ToggleView view) {
        super(view);
        settingModel = new SettingsGateway();
    }

    public static void postSuccess(SwitchSettingPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postError(SwitchSettingPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    @Override
    public void requestToggle(String type, boolean isOn) {
        ParamMap params = new ParamMap();
        // The flag is sent as text, not a boolean: with isOn false the value stored under type is
        // the string false.
        params.put(type, isOn ? "true" : "false");
        String requestBody = params.toString();
        settingModel.requestUserAttrUpdate(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                postSuccess(SwitchSettingPresenter.this,
                        (WeakObserverList.ViewAction<ToggleContracts.ToggleView>) view -> view.showToggle(type, isOn));
            }

            @Override
            public void onError(ApiException e) {
                // Both type and isOn are passed back with the error code, so the view knows which
                // switch and which requested state failed.
                postError(SwitchSettingPresenter.this,
                        (WeakObserverList.ViewAction<ToggleContracts.ToggleView>) view -> view.showToggleError(type, isOn, e.getCode()));
            }
        });
    }
}
