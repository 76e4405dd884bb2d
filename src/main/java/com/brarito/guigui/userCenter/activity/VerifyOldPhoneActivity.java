/*
 * Confirms that the user holds the current phone number before a new one is bound. The hosted code
 * fragment reports entered codes and resend requests back here. An entered code goes to the
 * bind-phone presenter for checking, and a resend goes to the account presenter. A passed check
 * opens BindPhoneActivity for a result, carrying the accepted code. A RESULT_OK from that screen
 * closes this one as well.
 */
package com.brarito.guigui.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.login.activity.BindPhoneActivity;
import com.brarito.guigui.login.bean.BindPhoneBean;
import com.hjq.toast.ToastUtils;

import androidx.annotation.Nullable;

import app.contract3.BindPhoneContract;
import app.contract3.ProfileContract;

import app.binding.VerifyOldPhoneBinding;

import app.login.BindPhoneCodeFragment2;

import app.login2.AccountPresenter;
import app.login2.BindPhonePresenter;

import app.util2.AppUtils;

import app.ui.dialog2.LoadingDialog;

public class VerifyOldPhoneActivity extends BaseActivity<VerifyOldPhoneBinding>
        implements BindPhoneCodeFragment2.BindPhoneCodeCallback,BindPhoneContract.BindPhoneView, ProfileContract.ProfileView {

    private static final int REQUEST_BIND_PHONE = 5;
    private BindPhoneContract.BindPhonePresenter oldPhonePresenter;
    private ProfileContract.ProfilePresenter codePresenter;
    private String oldPhoneCode;
    /**
     * Added to fl_container in initContent; the presenter callbacks below reach back into it to
     * re-enable resend or report a sent code.
     */
    public BindPhoneCodeFragment2 phoneFragment;

    @Override
    public void initContent(@Nullable Bundle intent) {
        oldPhonePresenter = new BindPhonePresenter(this);
        codePresenter = new AccountPresenter(this);
        phoneFragment = BindPhoneCodeFragment2.newInstance(this, true);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, phoneFragment).commit();
    }

    @Override
    public VerifyOldPhoneBinding createBinding() {
        return VerifyOldPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCodeInput(String phone, String code) {
        LoadingDialog.getInstance(this).show();
        // The code is kept so onOldMobileCodeChecked can forward it to the binding screen.
        oldPhoneCode = code;
        oldPhonePresenter.onCheckOldMobileCode(code);
    }

    @Override
    public void onResendRequested(String phone) {
        LoadingDialog.getInstance(this).show();
        // Resend goes through the profile presenter with "2" as the second argument; its reply
        // arrives in onMobileCodeSent or onMobileCodeError.
        codePresenter.sendBindMobileCode(phone, "2");
    }

    /**
     * Handles verification error codes: 20025 means a wrong code and 30004 an expired
     * one.
     */
    @Override
    public void onOldMobileCodeError(int code) {
        LoadingDialog.getInstance(this).dismiss();

        switch (code) {
            case 20025:
                ToastUtils.show(R.string.text_input_code_err);
                break;
            case 30004:
                ToastUtils.show(R.string.verify_code_expired);
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    @Override
    public void onBindSuccess(BindPhoneBean bean) {

    }

    @Override
    public void onBindError(int code, String extra) {

    }

    @Override
    public void onOldMobileCodeChecked() {
        LoadingDialog.getInstance(this).dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("DATA_OLD_PHONE_CODE", oldPhoneCode);
        // BindPhoneActivity receives the code that just passed the check, as stored by
        // onCodeInput.
        navigator.openForResultWithData(BindPhoneActivity.class, bundle, REQUEST_BIND_PHONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not compared, so RESULT_OK from any screen started for a result closes
        // this one through onBackPressed; any other result leaves the user here.
        if (RESULT_OK == resultCode) {
            onBackPressed();
        }
    }

    @Override
    public void onMobileCodeError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // A failed resend re-enables the fragment's resend button so the user can try again, then
        // shows the shared error toast.
        phoneFragment.enableResendButton();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void onMobileCodeSent(String phoneNumber) {
        LoadingDialog.getInstance(this).dismiss();
        // Passes the number the code was sent to back to the fragment.
        phoneFragment.onCodeSent(phoneNumber);
    }
}
