/*
 * Shows five notification switches seeded from the signed-in user's settings and sends each change
 * to the presenter under a string key (203, 200, 201, 202 or 104). On success, showToggle writes
 * the new value into settingInfo. On failure, showToggleError flips the matching switch back while
 * reverting is set, so saveSwitchSetting sends nothing for that flip.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;

import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;
import com.hjq.toast.ToastUtils;

import androidx.annotation.Nullable;

import app.account.SessionManager;
import app.binding.ActivityNotifySettingBinding;
import app.gift2.ToggleContracts;
import app.util2.AppUtils;

import presenter.SwitchSettingPresenter;

/**
 * Description: 通知设置
 */
public class NotifySettingActivity extends BaseActivity<ActivityNotifySettingBinding> implements
        ToggleContracts.ToggleView {

    private ToggleContracts.ToggleModel presenter;
    private User.SettingInfo settingInfo;
    /**
     * True only while showToggleError sets switches back.
     */
    private boolean reverting;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        User user = SessionManager.getInstance().getUser();
        // Without a user, the screen closes before the presenter or any switch is set up.
        if (user == null) {
            ToastUtils.show("数据异常，请重新打开App");
            onBackPressed();
            return;
        }

        presenter = new SwitchSettingPresenter(this);
        // Every switch below is seeded from this object, and showToggle writes confirmed values
        // back into it.
        settingInfo = SessionManager.getInstance().getUser().getSetting();

        binding.followRoomFanSwitch.setChecked(settingInfo.pushFollow);
        // Each listener forwards its own key, which must match the cases in showToggle and
        // showToggleError for the value to be stored or reverted.
        binding.followRoomFanSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean checked) {
                saveSwitchSetting("203", checked);
            }
        });

        binding.addFriendSwitch.setChecked(settingInfo.pushAddFriend);
        binding.addFriendSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean checked) {
                saveSwitchSetting("200", checked);
            }
        });

        binding.newMessageSwitch.setChecked(settingInfo.pushFriendMessage);
        binding.newMessageSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean checked) {
                saveSwitchSetting("201", checked);
            }
        });

        binding.appSwitch.setChecked(settingInfo.pushSystem);
        binding.appSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean checked) {
                saveSwitchSetting("202", checked);
            }
        });

        binding.roomNewVisitorSwitch.setChecked(settingInfo.userFirstJoinTips);
        binding.roomNewVisitorSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean checked) {
                saveSwitchSetting("104", checked);
            }
        });
    }

    @Override
    public ActivityNotifySettingBinding createBinding() {
        return ActivityNotifySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showToggle(String key, boolean checked) {
        // Unknown keys are ignored. The switch views are not touched here because they already
        // show the new value.
        switch (key) {
            case "200":
                settingInfo.pushAddFriend = checked;
                break;

            case "201":
                settingInfo.pushFriendMessage = checked;
                break;

            case "202":
                settingInfo.pushSystem = checked;
                break;

            case "203":
                settingInfo.pushFollow = checked;
                break;

            case "104":
                settingInfo.userFirstJoinTips = checked;
                break;
        }
    }

    /**
     * On failure the switch is flipped back. The listener is still attached, so requests are
     * suppressed while the switch is reverted.
     */
    @Override
    public void showToggleError(String key, boolean checked, int errCode) {
        AppUtils.showRequestErrorToast(errCode);
        reverting = true;

        // Sets the opposite of the requested value, which is the state the switch had before the
        // user's tap.
        switch (key) {
            case "200":
                binding.addFriendSwitch.setChecked(!checked);
                break;

            case "201":
                binding.newMessageSwitch.setChecked(!checked);
                break;

            case "202":
                binding.appSwitch.setChecked(!checked);
                break;

            case "203":
                binding.followRoomFanSwitch.setChecked(!checked);
                break;

            case "104":
                binding.roomNewVisitorSwitch.setChecked(!checked);
                break;
        }
        reverting = false;
    }

    private void saveSwitchSetting(String key, boolean enable) {
        // Skips the request while a failed change is being reverted; otherwise the revert would be
        // sent as a new change.
        if (reverting) {
            return;
        }
        presenter.requestToggle(key, enable);
    }
}
