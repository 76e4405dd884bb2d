/*
 * Account security screen. It paints the phone-binding and account-cancel rows from the session
 * user, and shows each third-party login row only when the user's login info has a value for that
 * row's key. Row clicks go through accept to the bind-phone, verify-old-phone, cancel-account or
 * find-account flows. A successful return from either phone flow repaints the rows as bound in
 * onActivityResult.
 */
package com.brarito.guigui.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.login.activity.BindPhoneActivity;
import com.brarito.guigui.login.bean.User;

import app.account.SessionManager;
import app.binding.AccountSafeBinding;
import app.network.AppConfig;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.Router;

import androidx.annotation.Nullable;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

/**
 * 安全设置
 * 包含如下字段并处理状态
 * KEY_LOGIN_TYPE_FIRST、KEY_LOGIN_TYPE_SECOND：第三方登录情况
 *
 * 功能
 * 更换手机号：检查User表的mobile字段
 * 取消注册：检查User表的mobile字段
 */
public class AccountSafeActivity extends BaseActivity<AccountSafeBinding> implements Consumer<View> {

    /**
     * Keys looked up in User.thirdLoginInfo: the FIRST key controls the qqBindLayout row and the
     * SECOND key controls the weChatBindLayout row.
     */
    private static final String KEY_LOGIN_TYPE_FIRST = "9"; //第三方登录类型
    private static final String KEY_LOGIN_TYPE_SECOND = "8"; //第三方登录类型
    /**
     * Both phone flows share this code, so onActivityResult cannot tell a first bind from a change
     * of number and treats both as bound.
     */
    private static final int REQUEST_CODE_BIND_PHONE = 55123;

    @Override
    public AccountSafeBinding createBinding() {
        return AccountSafeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        ClickDebounce.throttleClick(binding.bindPhoneLayout, this);
        ClickDebounce.throttleClick(binding.cancelAccountLayout, this);
        ClickDebounce.throttleClick(binding.findAccountLayout, this);

        // 已登录用户的数据存在
        User user = SessionManager.getInstance().getUser();
        // With no logged-in user, the rows keep their layout defaults and only the click handlers
        // are active.
        if (user != null) {
            // 电话号码
            if (TextUtils.isEmpty(user.mobile)) {
                // An empty or null mobile counts as unbound. The cancel row text stays grey and
                // its tag stays visible, because accept opens cancellation only for a bound phone.
                binding.phoneBindStateText.setText(AppUtils.getStringRes(R.string.no_bind));
                binding.phoneBindStateText.setTextColor(AppUtils.getColorValue(R.color.c_999999));
                binding.cancelAccountStateText.setTextColor(AppUtils.getColorValue(R.color.c_666666));
            } else {
                binding.phoneBindStateText.setText(AppUtils.getStringRes(R.string.already_bind));
                binding.phoneBindStateText.setTextColor(AppUtils.getColorValue(R.color.c_bt_main_color));
                // A bound phone hides the cancel tag and turns the cancel text red, which marks
                // the cancel row as active.
                binding.cancelAccountTagText.setVisibility(View.GONE);
                binding.cancelAccountStateText.setTextColor(AppUtils.getColorValue(R.color.c_cb1010));
            }

            // 第三方登录状态
            HashMap<String, String> tlInfo = user.thirdLoginInfo;
            // A missing map hides both third-party rows. Otherwise each row is shown or hidden by
            // its own key, so either row, both or neither can appear.
            if (tlInfo == null) {
                binding.qqBindLayout.setVisibility(View.GONE);
                binding.weChatBindLayout.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(tlInfo.get(KEY_LOGIN_TYPE_FIRST))) {
                    binding.qqBindLayout.setVisibility(View.GONE);
                } else {
                    binding.qqBindLayout.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(tlInfo.get(KEY_LOGIN_TYPE_SECOND))) {
                    binding.weChatBindLayout.setVisibility(View.GONE);
                } else {
                    binding.weChatBindLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful bind or change repaints the row as bound, matching the bound branch
        // in initView.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BIND_PHONE) {
            this.binding.phoneBindStateText.setText(this.getString(R.string.already_bind));
            this.binding.phoneBindStateText.setTextColor(this.getResources().getColor(R.color.c_bt_main_color));
            this.binding.cancelAccountTagText.setVisibility(View.GONE);
            this.binding.cancelAccountStateText.setTextColor(AppUtils.getColorValue(R.color.c_cb1010));
        }

    }

    @Override
    public void accept(final View v) throws Exception {
        int id = v.getId();
        switch (id) {
            case R.id.ll_bind_phone:
                // 绑定电话事件
                if (TextUtils.isEmpty(SessionManager.getInstance().getUser().mobile)) {
                    // With no bound number, BindPhoneActivity starts; with an existing number,
                    // VerifyOldPhoneActivity runs first. Both report back under
                    // REQUEST_CODE_BIND_PHONE.
                    this.lifecycleHelper.startActivityForResult(BindPhoneActivity.class, REQUEST_CODE_BIND_PHONE);
                } else {
                    this.lifecycleHelper.startActivityForResult(VerifyOldPhoneActivity.class, REQUEST_CODE_BIND_PHONE);
                }

                break;
            case R.id.ll_cancel_account:
                // 取消注册事件
                User user = SessionManager.getInstance().getUser();
                // Without a bound mobile the click is ignored, which matches the grey cancel row
                // drawn in initContent.
                if (user != null && !TextUtils.isEmpty(user.mobile)) {
                    this.lifecycleHelper.startActivity(CancelAccountActivity.class);// 进入界面
                }

                break;
            case R.id.rl_find_account:
                // 打开找回账号页面
                Router.openWebPage(this, AppConfig.getConfigValue("2006qqLoginApp"));
                break;
            default:
        }
    }
}
