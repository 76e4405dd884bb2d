/*
 * Phone login screen that plugs the login versions of the input and code fragments into
 * BasePhoneLoginActivity and, on a device not detected as an emulator, starts a QQ login as soon
 * as it opens.
 */
package com.brarito.guigui.login.activity;

import android.os.Bundle;

import com.brarito.guigui.base.bean.BaseBean;
import com.snail.antifake.jni.EmulatorDetectUtil;

import androidx.annotation.Nullable;
import app.ui.dialog2.LoadingDialog;
import app.login.BindPhoneCodeFragment;
import app.login.BindPhoneInputFragment;
import app.login.LoginPhoneCodeFragment;
import app.login.LoginPhoneInputFragment;

public class PhoneLoginActivity_A extends BasePhoneLoginActivity {
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // super must run first because it creates bindPresenter, which the QQ calls below use.
        super.initContent(savedInstanceState);
        setStatusBarMode(105);

        if (!EmulatorDetectUtil.isEmulator(this)) {
            // This dialog is dismissed in onLoginResult after the base class clears the code
            // input; onQqCancel runs before onQqLogin.
            LoadingDialog.getInstance(this).show();
            bindPresenter.onQqCancel();
            bindPresenter.onQqLogin();
        }
    }

    @Override
    public BindPhoneCodeFragment createCodeFragment() {
        return LoginPhoneCodeFragment.newInstance(this);
    }

    @Override
    public BindPhoneInputFragment createInputFragment() {
        return LoginPhoneInputFragment.newInstance(this);
    }

    @Override
    public void onLoginResult(int requestCode, int errCode, BaseBean baseBean) {
        super.onLoginResult(requestCode, errCode, baseBean);
        LoadingDialog.getInstance(this).dismiss();
    }
}
