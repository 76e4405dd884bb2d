/*
 * Shows four privacy switches loaded from the session user's SettingInfo and sends each change to
 * the presenter with a type code from "150" to "153". On success the new value is written into
 * settingInfo. On failure an error toast is shown and the switch is flipped back, with the
 * reverting flag suppressing the request that this flip would otherwise send. If there is no
 * session user, the screen shows a toast and closes.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;

import app.gift2.ToggleContracts;

import app.binding.ActivityPrivateSettingBinding;

import presenter.SwitchSettingPresenter;

import app.util2.AppUtils;

public class PrivateSettingActivity extends BaseActivity<ActivityPrivateSettingBinding>
        implements ToggleContracts.ToggleView {

    private ToggleContracts.ToggleModel presenter;
    private User.SettingInfo settingInfo;
    /**
     * True only while showToggleError flips a switch back, so that flip is not sent as a new
     * request.
     */
    private boolean reverting;

    private void updateSetting(String type, boolean open) {
        if (reverting) {
            return;
        }
        presenter.requestToggle(type, open);
    }

    @Override
    public void initContent(@Nullable Bundle bundle) {

        // Returns before any view or presenter setup when the user is missing.
        if (SessionManager.getInstance().getUser() == null) {
            ToastUtils.show("数据异常，请重新打开App");
            onBackPressed();
            return;
        }
        presenter = new SwitchSettingPresenter(this);
        settingInfo = SessionManager.getInstance().getUser().getSetting();

        // Each switch is set before its listener is added, so the initial state sends no request.
        binding.disturbSwitch.setChecked(settingInfo.disturb);
        binding.disturbSwitch.addOnCheckedListener(new RMSwitch.OnCheckedListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                updateSetting("150", isChecked);
            }
        });

        binding.hiddenSwitch.setChecked(settingInfo.onlineHidden);
        binding.hiddenSwitch.addOnCheckedListener(new RMSwitch.OnCheckedListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                updateSetting("151", isChecked);
            }
        });

        binding.trackSwitch.setChecked(settingInfo.track);
        binding.trackSwitch.addOnCheckedListener(new RMSwitch.OnCheckedListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                updateSetting("152", isChecked);
            }
        });

        binding.callMeSwitch.setChecked(settingInfo.cpDisturb);
        binding.callMeSwitch.addOnCheckedListener(new RMSwitch.OnCheckedListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                updateSetting("153", isChecked);
            }
        });
    }

    @Override
    public void showToggle(String errorType, boolean newStatus) {
        switch (errorType) {
            case "150":
                settingInfo.disturb = newStatus;
                break;
            case "151":
                settingInfo.onlineHidden = newStatus;
                break;
            case "152":
                settingInfo.track = newStatus;
                break;
            case "153":
                settingInfo.cpDisturb = newStatus;
                break;
        }
    }

    @Override
    public void showToggleError(String errorType, boolean newStatus, int code) {
        AppUtils.showRequestErrorToast(code);
        reverting = true;
        switch (errorType) {
            case "150":
                binding.disturbSwitch.setChecked(!newStatus);
                break;
            case "151":
                binding.hiddenSwitch.setChecked(!newStatus);
                break;
            case "152":
                binding.trackSwitch.setChecked(!newStatus);
                break;
            case "153":
                binding.callMeSwitch.setChecked(!newStatus);
                break;
        }
        reverting = false;
    }

    @Override
    public ActivityPrivateSettingBinding createBinding() {
        return ActivityPrivateSettingBinding.inflate(getLayoutInflater());
    }
}
