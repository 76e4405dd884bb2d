/*
 * Binds a phone number to the current account or changes it, through a two-page pager with number
 * input at page 0 and code entry at page 1. mode is picked once in initContent from the session
 * user and an old-phone code in the extras, and it chooses the type string sent with both the code
 * request and the bind submit: "1" for bind, "3" for change. The code fragment calls back through
 * onResendRequested and onCodeInput. The profile presenter answers code requests through
 * onMobileCodeSent or onMobileCodeError, and the bind presenter answers submits through
 * onBindSuccess or onBindError. On success the session user's mobile is updated and the activity
 * finishes with RESULT_OK, except in bind mode when there is no session user.
 */
package com.brarito.guigui.login.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.login.bean.BindPhoneBean;
import com.brarito.guigui.login.bean.User;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import androidx.annotation.Nullable;
import org.greenrobot.eventbus.EventBus;
import app.contract3.BindPhoneContract;
import app.contract3.ProfileContract;
import app.fragment.BaseFragment;
import app.binding.BindPhoneBinding;
import app.ui.dialog2.LoadingDialog;
import app.event3.PhoneBindEvent;
import app.login.BindPhoneCodeFragment2;
import app.login.BindPhoneInputFragment2;
import androidx.fragment.app.FragmentPagerAdapter;
import app.login2.AccountPresenter;
import app.login2.BindPhonePresenter;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BindPhoneActivity extends BaseActivity<BindPhoneBinding> implements BindPhoneContract.BindPhoneView, BindPhoneCodeFragment2.BindPhoneCodeCallback, ProfileContract.ProfileView {
    public static final String EXTRA_OLD_PHONE_CODE = "DATA_OLD_PHONE_CODE";
    /**
     * mode takes one of these two values, or keeps its default 0, which matches neither.
     */
    public static final int MODE_BIND = 0x01;
    public static final int MODE_CHANGE = 0x02;
    private BindPhoneInputFragment2 firstFragment;
    private BindPhoneCodeFragment2 secondFragment;
    private BindPhoneContract.BindPhonePresenter changePresenter;
    private ProfileContract.ProfilePresenter profilePresenter;
    /**
     * Set by onMobileCodeSent; onBindSuccess writes this value into the session user.
     */
    private String phone;
    public BindPagerAdapter pagerAdapter;

    private int mode;

    // 老号验证码
    private String oldPhoneCode;



    @Override
    public void onOldMobileCodeChecked() {

    }

    /**
     * Two codes mean a wrong verification code: they show the input-error toast and clear the code
     * field so the user can retype it; any other code goes to the shared request-error toast.
     */
    private void handleBindError(int errorCode, String errorMsg) {
        switch (errorCode) {
            case 10022:
            case 20025:
                ToastUtils.show(getString(R.string.text_input_code_err));
                secondFragment.clearCodeInput();
                break;
            default:
                AppUtils.showRequestErrorToast(errorCode);
                break;
        }
    }

    @Override
    public void onResendRequested(String phoneNumber) {
        sendVerifyCode(phoneNumber);
    }

    @Override
    public void onOldMobileCodeError(int code) {

    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        setHideKeyboardOnTouch(false);

        changePresenter = new BindPhonePresenter(this);
        profilePresenter = new AccountPresenter(this);

        if (navigator.getExtras() != null) {
            oldPhoneCode = navigator.getExtras().getString(EXTRA_OLD_PHONE_CODE);
        }

        // Example: no session user, or a user with an empty mobile, gives MODE_BIND whatever the
        // extras hold; a user with a mobile and a non-empty oldPhoneCode gives MODE_CHANGE; a user
        // with a mobile and no code leaves mode at 0.
        if (SessionManager.getInstance().getUser() == null || TextUtils.isEmpty(SessionManager.getInstance().getUser().mobile)) {
            mode = MODE_BIND;
        } else if (!TextUtils.isEmpty(oldPhoneCode)) {
            mode = MODE_CHANGE;
        }


        // The fragments must exist before BindPagerAdapter, whose constructor reads them.
        // After recreation the pager shows the fragments the fragment manager restored, so those
        // are reused; new ones are made only when none was restored.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BindPhoneInputFragment2) {
                firstFragment = (BindPhoneInputFragment2) fragment;
            } else if (fragment instanceof BindPhoneCodeFragment2) {
                secondFragment = (BindPhoneCodeFragment2) fragment;
            }
        }
        if (firstFragment == null) {
            firstFragment = BindPhoneInputFragment2.newInstance(this, mode);
        }
        if (secondFragment == null) {
            secondFragment = BindPhoneCodeFragment2.newInstance(this, false);
        }


        if (pagerAdapter == null) {
            pagerAdapter = new BindPagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shows the keyboard 1000 ms after page 1 is selected; the null check skips this
                // if the binding is gone by then.
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding == null) {
                            return;
                        }

                        if (position == 1) {
                            secondFragment.showKeyboard();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public BindPhoneBinding createBinding() {
        return BindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindError(int errorCode, String errorMsg) {
        LoadingDialog.getInstance(this).dismiss();
        handleBindError(errorCode, errorMsg);
    }

    public void sendVerifyCode(String phoneNumber) {
        // While the code fragment's countdown runs, no new code is requested, and a toast asks the
        // user to retry later.
        if (secondFragment.isCounting()) {
            ToastUtils.show("请在一分钟后重试");
            return;
        }

        // With mode still 0, neither case matches, so no dialog is shown and no request is sent.
        switch (mode) {
            case MODE_CHANGE:
                LoadingDialog.getInstance(this).show();
                profilePresenter.sendBindMobileCode(phoneNumber, "3");
                break;
            case MODE_BIND:
                LoadingDialog.getInstance(this).show();
                profilePresenter.sendBindMobileCode(phoneNumber, "1");
                break;

        }
    }

    @Override
    public void onCodeInput(String phoneNumber, String code) {
        // The dialog shown here is dismissed by onBindSuccess or onBindError; the submit uses the
        // number passed by the code fragment, while success stores the phone field into the user.
        LoadingDialog.getInstance(this).show();
        switch (mode) {
            case MODE_BIND://绑定
                changePresenter.submitBind("1", phoneNumber, code, oldPhoneCode);
                break;
            case MODE_CHANGE:
                changePresenter.submitBind("3", phoneNumber, code, oldPhoneCode);
                break;

        }


    }

    @Override
    public void onBackPressed() {
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Pages are destroyed before super.onDestroy runs.
        if (pagerAdapter != null) {
            pagerAdapter.destroyFragments();
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the page currently shown gets the forwarded pause or resume.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onResume();
        }
    }

    @Override
    public void onMobileCodeError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Same code-to-message mapping as a code request failure; afterwards the resend button is
        // enabled again so the user can retry.
        switch (code) {
            case 90007:
                ToastUtils.show(R.string.frequent_operation);
                break;
            case 30005:
                ToastUtils.show(R.string.send_verify_more_desc);
                break;
            case 10023:
            case 20032:
                ToastUtils.show(R.string.text_bind_limit);
                break;
            case 10016:
                ToastUtils.show(R.string.the_phone_bind_other_account);
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
        secondFragment.enableResendButton();
    }

    @Override
    public void onMobileCodeSent(String phone) {
        LoadingDialog.getInstance(this).dismiss();
        // Stored for onBindSuccess, then page 1 is shown, which fires the delayed keyboard
        // listener.
        this.phone = phone;
        secondFragment.onCodeSent(phone);
        binding.viewPager.setCurrentItem(1, true);
    }

    @Override
    public void onBindSuccess(BindPhoneBean bean) {
        // In bind mode with a session user, the mobile is saved and the activity finishes with
        // RESULT_OK; without a user it stays open. PhoneBindEvent is posted in bind mode either
        // way.
        switch (mode) {
            case MODE_BIND:
                LoadingDialog.getInstance(this).dismiss();
                User user = SessionManager.getInstance().getUser();
                if (user != null) {
                    user.mobile = phone;
                    SessionManager.getInstance().setUser(user);

                    setResult(RESULT_OK);
                    finish();
                }

                EventBus.getDefault().post(new PhoneBindEvent());

                break;

            case MODE_CHANGE:
                LoadingDialog.getInstance(this).dismiss();
                User currentUser = SessionManager.getInstance().getUser();
                if (currentUser != null) {
                    currentUser.mobile = phone;
                    SessionManager.getInstance().setUser(currentUser);
                }

                // In change mode a non-empty loginKey from the response replaces the stored token;
                // a null bean or an empty key keeps the old token.
                if (bean != null && !TextUtils.isEmpty(bean.loginKey)) {
                    SessionManager.getInstance().saveToken(bean.loginKey);
                }

                ToastUtils.show(R.string.text_modify_success);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    /**
     * Two-page adapter with the input fragment at 0 and the code fragment at 1; getItem returns
     * these same instances.
     */
    public class BindPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments = new ArrayList<>();

        public BindPagerAdapter() {
            super(getSupportFragmentManager());
            // Reads fields that initContent sets, so they must be assigned before this constructor
            // runs.
            fragments.add(firstFragment);
            fragments.add(secondFragment);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void destroyFragments() {
            if (fragments != null) {
                for (BaseFragment fragment : fragments) {
                    fragment.onDestroy();
                }
            }
        }

        /**
         * Reports no saved pager state; after recreation, initContent matches the pages again by
         * scanning the fragment manager.
         */
        @Override
        @Nullable
        public Parcelable saveState() {
            return null;
        }
    }
}
