/*
 * Builds the settings screen and routes every row's tap to accept(View), which switches on the
 * view id. initContent fills in the version, cache size, upgrade hint, minor-mode state and
 * phone-binding state, and syncs the gift-effects switch. Two presenters do the slow work and
 * answer through the view callbacks. The cache presenter answers in showCacheClearSuccess or
 * showCacheClearError, and the user-list presenter answers in showUserList or showUserListAction.
 * Each of those requests shows the shared LoadingDialog first, and its callbacks dismiss it. The
 * upgrade hint and showUpgradeDialog share the stored APP_UPGRADE_SHOW_VERSION value, so the red
 * point stays hidden once a version has been viewed.
 */
package com.brarito.guigui.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.common.bean.UpgradeInfoItem;
import com.brarito.guigui.login.activity.AccountSelectActivity;
import com.brarito.guigui.login.activity.BindPhoneActivity;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.main.bean.HealthyManager;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.api.UserAccountApi;
import app.network.AppConfig;
import app.gift2.SignatureContracts;
import app.gift2.UserListContracts;
import app.binding.SettingBinding;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import app.holder2.EnabledHolder;
import event.StateEvent;
import app.chat2.StaticResourceManager;
import app.config3.PluginLoader;
import presenter.UserListPresenter;
import presenter.ContractListPresenter;
import ui.dialog.UpgradeDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.JsonUtils;
import app.util2.Router;
import app.util2.SharedPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 设置activity
 */
public class SettingActivity extends BaseActivity<SettingBinding> implements Consumer<View>, SignatureContracts.SignatureView, UserListContracts.UserListView {

    /**
     * Request code shared by the bind-phone, verify-old-phone and account-security launches;
     * onActivityResult treats any OK result under it as the phone now being bound.
     */
    private static final int REQUEST_CODE = 55123;

    /**
     * Clears the cache; its answer arrives in showCacheClearSuccess or showCacheClearError.
     */
    private SignatureContracts.SignaturePresenter cachePresenter;
    /**
     * Fetches the account list for switching accounts; its answer arrives in showUserList or
     * showUserListAction.
     */
    private UserListContracts.UserListPresenter logoutPresenter;

    /**
     * Colours and labels the minor-mode row from HealthyManager: main colour with the "open"
     * string when on, grey with fixed text when off. It runs at start and again on every
     * StateEvent.
     */
    private void updateHealthyModelState(){
        if (HealthyManager.instance().isBeginHealthyModel()){
            binding.healthModelText.setTextColor(AppUtils.getColorValue(R.color.c_bt_main_color));
            binding.healthModelText.setText(getResources().getString(R.string.text_is_open));
        }else{
            binding.healthModelText.setTextColor(AppUtils.getColorValue(R.color.c_999999));
            binding.healthModelText.setText("未开启");
        }
    }
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // The presenters are built before the click handlers are registered, because the handlers
        // call them.
        cachePresenter = new ContractListPresenter(this);
        logoutPresenter = new UserListPresenter(this);
        binding.versionText.setText(String.format("版本v%s", "1.0.0"));
        // The cache size is measured only here; after that, only the two clear callbacks rewrite
        // the row.
        binding.cacheSizeText.setText(ImageLoader2.getCacheSizeText());
        ClickDebounce.throttleClick(binding.blackListLayout, this);
        ClickDebounce.throttleClick(binding.bindPhoneLayout, this);
        ClickDebounce.throttleClick(binding.clearCacheLayout, this);
        ClickDebounce.throttleClick(binding.safeGuideLayout, this);
        ClickDebounce.throttleClick(binding.userAgreeLayout, this);
        ClickDebounce.throttleClick(binding.changeAccountLayout, this);
        ClickDebounce.throttleClick(binding.loginOutText, this);
        ClickDebounce.throttleClick(binding.privateSettingLayout, this);
        ClickDebounce.throttleClick(binding.notifySettingLayout, this);
        ClickDebounce.throttleClick(binding.childPayAgreeLayout, this);
        ClickDebounce.throttleClick(binding.healthyModelLayout,this);
        ClickDebounce.throttleClick(binding.accountNumberAndSecurityLayout,this);
        // The version row gets a click handler only when the plugin enables upgrades; otherwise
        // both hint views stay invisible and tapping the row does nothing.
        if (PluginLoader.getInstance().getPlugin().isUpgradeEnabled()) {
            ClickDebounce.throttleClick(binding.versionLayout, this);
            binding.redPointUpgradeText.setVisibility(View.VISIBLE);
            binding.upgradeDescText.setVisibility(View.VISIBLE);
            UpgradeInfoItem upgradeInfoItem = StaticResourceManager.getInstance().getUpgradeInfo();
            // With no upgrade info, both hints stay invisible, though the row remains clickable.
            if (null == upgradeInfoItem) {
                binding.upgradeDescText.setVisibility(View.INVISIBLE);
                binding.redPointUpgradeText.setVisibility(View.INVISIBLE);
            } else {
                // The versionCode is compared with 10100. For example, 10200 shows the "new
                // version" text, and 10100 or lower shows "already newest" without the red point.
                if (upgradeInfoItem.versionCode > 10100) {
                    binding.upgradeDescText.setVisibility(View.VISIBLE);
                    binding.upgradeDescText.setText(getString(R.string.verify_new_version));
                    binding.upgradeDescText.setTextColor(AppUtils.getColorValue(R.color.c_friend_cp));
                    // The red point shows until showUpgradeDialog stores this versionCode. The
                    // default 0 can never equal a code above 10100, so a first visit shows the
                    // point.
                    if (SharedPrefs.getInstance().getInt("APP_UPGRADE_SHOW_VERSION", 0) != upgradeInfoItem.versionCode) {
                        binding.redPointUpgradeText.setVisibility(View.VISIBLE);
                    } else {
                        binding.redPointUpgradeText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.upgradeDescText.setVisibility(View.VISIBLE);
                    binding.upgradeDescText.setText(getString(R.string.already_new_version));
                    binding.upgradeDescText.setTextColor(AppUtils.getColorValue(R.color.c_sub_title));
                    binding.redPointUpgradeText.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            binding.redPointUpgradeText.setVisibility(View.INVISIBLE);
            binding.upgradeDescText.setVisibility(View.INVISIBLE);
        }
        updateHealthyModelState();
        User user = SessionManager.getInstance().getUser();
        // With no user, the phone row keeps its layout text.
        if (null != user) {
            if (TextUtils.isEmpty(user.mobile)) {
                binding.phoneBindStateText.setText(AppUtils.getStringRes(R.string.no_bind));
                binding.phoneBindStateText.setTextColor(AppUtils.getColorValue(R.color.c_sub_title));
            } else {
                binding.phoneBindStateText.setText(AppUtils.getStringRes(R.string.already_bind));
                binding.phoneBindStateText.setTextColor(AppUtils.getColorValue(R.color.setting_text_color));
            }
        }
        /**
         * 更新按钮状态
         */
        if (AppUtils.isGiftEffectsEnabled()) {
            binding.giftAndEffectsSwitch.setChecked(true);
        } else {
            binding.giftAndEffectsSwitch.setChecked(false);
        }
        // The listener writes the choice straight to AppUtils, and onResume reads it back into the
        // switch.
        binding.giftAndEffectsSwitch.addOnCheckedListener(new RMSwitch.OnCheckedListener() {
            @Override
            public void onCheckedChanged(RMSwitch aSwitch, boolean isChecked) {
                if (isChecked) {
                    AppUtils.enableGiftEffects();
                } else {
                    AppUtils.disableGiftEffects();
                }
            }
        });
    }

    @Override
    public SettingBinding createBinding() {
        return SettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showCacheClearError(int errorNo, String msg) {
        // The loading dialog shown by the clear-cache confirm is closed here, on the failure path.
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.clear_cache_failed);
        // The cache is measured again, so the row shows what remains rather than the old figure.
        binding.cacheSizeText.setText(ImageLoader2.getCacheSizeText());
    }

    /**
     * This callback is the success path of cache clearing. It shows the success toast and writes
     * 0KB without measuring again.
     */
    @Override
    public void showCacheClearSuccess() {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.clear_cache_success);
        binding.cacheSizeText.setText("0KB");
    }

    @Override
    public void accept(View v) throws Exception {
        // Every row registered in initContent lands here; an id without a case falls to default
        // and does nothing.
        switch (v.getId()) {
            case R.id.ll_black_list:
                /**
                 * 黑名单
                 */
                ActivityRouter.start(BlackListUserActivity.class);
                break;
            case R.id.ll_bind_phone:
                /**
                 * 绑定手机号
                 */
                if (TextUtils.isEmpty(SessionManager.getInstance().getUser().mobile)) {
                    ActivityRouter.startActivityForResult(BindPhoneActivity.class, REQUEST_CODE);
                } else {
                    ActivityRouter.startActivityForResult(VerifyOldPhoneActivity.class, REQUEST_CODE);
                }
                break;
            case R.id.ll_clear_cache:
                /**
                 * 清除缓存
                 */
                showClearCacheDialog();
                break;
            case R.id.ll_safe_guide:
                /**
                 * 安全指引
                 */
                Router.openWebPage(this, AppConfig.getConfigValue(AppUtils.getStringRes(R.string.key_safe_guide)));
                break;
            case R.id.ll_user_agree:
                /**
                 * 用户协议
                 */
                Router.openWebPage(this, AppConfig.getConfigValue(AppUtils.getStringRes(R.string.key_privacy_policy)));
                break;
            case R.id.ll_change_account:
                /**
                 * 切换账号
                 */
                LoadingDialog.getInstance(this).show();
                logoutPresenter.onUserListRequest();
                break;
            case R.id.tv_login_out:
                /**
                 * 退出登录
                 */
                ChoiceDialog choiceDialog = new ChoiceDialog(this);
                choiceDialog.setMessageText(AppUtils.getStringRes(R.string.logout_confirm));
                choiceDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog dialog) {
                        UserAccountApi.logout();
                    }
                });
                choiceDialog.show();
                break;
            case R.id.ll_child_pay_agree:
                Router.openWebPage(SettingActivity.this, AppConfig.getConfigValue(AppUtils.getStringRes(R.string.key_child_pay_agree)));
                break;
            // This case is reachable only when upgrades are enabled, because only then is the
            // version row registered.
            case R.id.ll_version:
                showUpgradeDialog();
                break;
            case R.id.ll_private_setting:
                /**
                 * 隐私设置
                 */
                ActivityRouter.start(PrivateSettingActivity.class);
                break;
            case R.id.ll_notify_setting:
                /**
                 * 新消息通知
                 */
                ActivityRouter.start(NotifySettingActivity.class);
                break;
            case R.id.ll_healthy_model:
                /**
                 * 未成年人模式
                 */
                ActivityRouter.start(HealthyModelActivity.class);
                break;
            case R.id.ll_account_number_and_security:
                ActivityRouter.startActivityForResult(AccountSafeActivity.class,REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * The confirm listener shows the loading dialog and asks the presenter to clear the cache. The
     * outcome comes back through the two cache callbacks.
     */
    private void showClearCacheDialog() {
        ChoiceDialog dialog = new ChoiceDialog(this);
        dialog.setMessageText(getString(R.string.clear_cache_tip));
        dialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
            @Override
            public void onConfirm(ChoiceDialog dialog) {
                LoadingDialog.getInstance(SettingActivity.this).show();
                cachePresenter.onCacheClear();
            }
        });
        dialog.show();
    }

    @Override
    public void showUserList(List<User> userList) {
        // Closes the loading dialog and sends the accounts to AccountSelectActivity as JSON, with
        // DATA_IS_RESET set to true.
        LoadingDialog.getInstance(this).dismiss();
        String userListJson = JsonUtils.toJson(userList);
        Bundle bundle = new Bundle();
        bundle.putString("DATA_USER_LIST", userListJson);
        bundle.putBoolean("DATA_IS_RESET", true);
        ActivityRouter.startWithBundle(AccountSelectActivity.class, bundle);
    }

    @Override
    public void showUserListAction(int errorNo, Object obj) {
        LoadingDialog.getInstance(this).dismiss();
        // On failure, only the loading dialog closes and a toast for the error number shows; no
        // screen opens.
        AppUtils.showRequestErrorToast(errorNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both conditions are needed. An OK result from AccountSafeActivity, which uses the same
        // code, also marks the phone as bound.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            binding.phoneBindStateText.setText(getString(R.string.already_bind));
            binding.phoneBindStateText.setTextColor(getResources().getColor(R.color.c_bt_main_color));
        }
    }

    /**
     * Delivered on the main thread, so updating views here is allowed; any StateEvent refreshes
     * the minor-mode row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StateEvent event){
        updateHealthyModelState();
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 更新按钮状态
         */
        if (AppUtils.isGiftEffectsEnabled()) {
            binding.giftAndEffectsSwitch.setChecked(true);
        } else {
            binding.giftAndEffectsSwitch.setChecked(false);
        }
    }

    /**
     * Both branches that have info store the versionCode and post EnabledHolder(false). For
     * example, 10200 hides the red point, stores 10200 and opens the dialog. On the next
     * initContent the stored value matches, so the point stays hidden.
     */
    private void showUpgradeDialog() {
        UpgradeInfoItem upgradeInfoItem = StaticResourceManager.getInstance().getUpgradeInfo();
        if (null == upgradeInfoItem) {
            ToastUtils.show(R.string.already_new_version);
        } else {
            // At 10100 or lower, the code is still stored and the event still posted, but only a
            // toast shows.
            if (upgradeInfoItem.versionCode <= 10100) {
                SharedPrefs.getInstance().putInt("APP_UPGRADE_SHOW_VERSION", upgradeInfoItem.versionCode);
                EventBus.getDefault().post(new EnabledHolder(false));
                ToastUtils.show(R.string.already_new_version);
            } else {
                binding.redPointUpgradeText.setVisibility(View.INVISIBLE);
                SharedPrefs.getInstance().putInt("APP_UPGRADE_SHOW_VERSION", upgradeInfoItem.versionCode);
                EventBus.getDefault().post(new EnabledHolder(false));
                UpgradeDialog upgradeDialog = new UpgradeDialog(this);
                upgradeDialog.showUpgradeInfo(upgradeInfoItem);
                upgradeDialog.show();
            }
        }
    }

}
