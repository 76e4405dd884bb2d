/*
 * Runs a two-page phone-code login: page 0 takes the number, page 1 takes the code, and subclasses
 * supply both fragments. sendVerifyCode asks the profile presenter for a code. onMobileCodeSent
 * stores the number and moves to page 1, whose delayed page listener then tells the code fragment
 * that the code went out. bindWithCode sends the stored number and the code to the login
 * presenter, which reports back through onLoginResult and onUserLoaded; onUserLoaded logs the user
 * in and opens the home screen. Pause, resume, destroy and activity results are forwarded to the
 * fragments and presenter, and on page 0 two back presses within two seconds close every activity.
 */
package com.brarito.guigui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.bean.BaseBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.main.activity.HomeActivity;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import androidx.annotation.Nullable;
import app.contract3.ProfileContract;
import app.contract3.ThirdPartyLoginContract;
import app.fragment.BaseFragment;
import app.binding.PhoneLoginBinding;
import app.ui.dialog2.LoadingDialog;
import app.activity.ActivityStack;
import app.login.BindPhoneCodeFragment;
import app.login.BindPhoneInputFragment;
import app.gift.LantaRenManager;
import androidx.fragment.app.FragmentPagerAdapter;
import app.login2.AccountPresenter;
import app.login2.LoginPresenter;
import app.util2.AppUtils;
import app.util2.MatchPromptManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePhoneLoginActivity extends BaseActivity<PhoneLoginBinding> implements ProfileContract.ProfileView, ThirdPartyLoginContract.ThirdPartyLoginView {
    private BindPhoneInputFragment inputFragment;
    private BindPhoneCodeFragment codeFragment;

    /**
     * Set only by onMobileCodeSent, so it is null until a code has been sent.
     */
    private  String phone;
    private ProfileContract.ProfilePresenter profilePresenter;
    public ThirdPartyLoginContract.ThirdPartyLoginPresenter bindPresenter;

    public LoginPagerAdapter pagerAdapter;

    /**
     * True for two seconds after a first back press on page 0; a second press inside that window
     * quits.
     */
    private boolean isBackPress;


    /**
     * Called once the login presenter has the user: log in the session, open home, check the
     * register prompt, then finish so back does not return here.
     */
    @Override
    public void onUserLoaded(User user) {
        // 保存token
        SessionManager.getInstance().saveToken(SessionManager.getInstance().getToken());

        // 登录
        SessionManager.getInstance().onLogin(user);

        navigator.navigateTo(HomeActivity.class);

        MatchPromptManager.getInstance().checkRegisterAndPrompt();

        finish();
    }

    public void resendVerifyCode(String phone) {
        sendVerifyCode(phone);
    }

    /**
     * Called once from initContent, before the pager adapter is built; the adapter captures the
     * returned instance as page 1.
     */
    public abstract BindPhoneCodeFragment createCodeFragment();

    public abstract BindPhoneInputFragment createInputFragment();

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        bindPresenter = new LoginPresenter(this, this);
        profilePresenter = new AccountPresenter(this);

        // Both must be assigned before LoginPagerAdapter is created, because its constructor adds
        // the two fields as they are at that moment.
        inputFragment = createInputFragment();
        codeFragment = createCodeFragment();



        // The adapter is built only once per activity instance, so a repeated initContent call
        // keeps the existing pages.
        if (pagerAdapter == null) {
            pagerAdapter = new LoginPagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs 600 ms after a page is selected; the check inside skips the work if the
                // pager binding is gone by then.
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.viewPager == null) {
                            return;
                        }
                        // Only arriving on page 1 triggers onCodeSent; returning to page 0 does
                        // nothing here.
                        if (position == 1) {
                            codeFragment.onCodeSent();
                        }
                    }
                }, 600);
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
    public PhoneLoginBinding createBinding() {
        return PhoneLoginBinding.inflate(getLayoutInflater());
    }

    public void sendVerifyCode(String phoneNumberString) {
        // A send still running in the code fragment blocks a new request, and a toast asks the
        // user to retry later.
        if (codeFragment.isCodeSending()) {
            ToastUtils.show("请在一分钟后重试");
            return;
        }

        LoadingDialog.getInstance(this).show();
        // Success arrives in onMobileCodeSent and failure in onMobileCodeError. Both dismiss this
        // loading dialog.
        profilePresenter.sendBindMobileCode(phoneNumberString, "");
    }

    public void bindWithCode(String phoneNumberString, String getCodeEditTextString) {
        LoadingDialog.getInstance(this).show();
        // Binds with the phone stored by onMobileCodeSent, not with the number passed in, so a code
        // is only checked against a number that was actually sent.
        bindPresenter.bindAccount(this.phone, getCodeEditTextString);
    }

    @Override
    public void onLoginResult(int requestCode, int errCode, BaseBean baseBean) {
        if (codeFragment != null) {
            codeFragment.clearInput();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (bindPresenter != null) {
            bindPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // On the code page, back returns to the number page instead of leaving.
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Pages are destroyed first, then the presenter, and super runs last while the fields are
        // still usable.
        if (pagerAdapter != null) {
            pagerAdapter.destroyFragments();
        }

        if (bindPresenter != null) {
            bindPresenter.onDestroy();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the page currently shown (index 0 or 1) gets the forwarded call.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled only on the number page; on the code page the key goes to super, so the normal
        // back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.viewPager.getCurrentItem() == 0) {
            if (isBackPress) {
                // 退出互动
                if (LantaRenManager.getInstance().isInRoom()) {
                    LantaRenManager.getInstance().leaveRoom();
                }

                // Any active room is left before every activity on the stack is finished.
                ActivityStack.getInstance().finishAll();
            } else {
                ToastUtils.show(R.string.quit_app_agin_desc);
                isBackPress = true;
                // Example: a press at 0 ms shows the toast, a press at 1500 ms quits, and a press
                // at 2500 ms would only show the toast again because the flag was reset at 2000
                // ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isBackPress = false;
                    }
                }, 2000);
            }
            // Returning true consumes the key, so super never sees a back press on page 0.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMobileCodeError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Listed server codes get their own messages and every other code goes to the shared
        // request-error toast; in each case the dialog is dismissed first and the code fragment is
        // then told that the send failed.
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
        codeFragment.onCodeFailed();
    }

    @Override
    public void onMobileCodeSent(String phone) {
        LoadingDialog.getInstance(this).dismiss();
        // Stored before paging, so bindWithCode later binds this number.
        this.phone = phone;
        codeFragment.sendCode(phone);
        // Selecting page 1 also fires the page listener, which calls codeFragment.onCodeSent 600
        // ms later.
        binding.viewPager.setCurrentItem(1, true);
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }


    /**
     * Fixed two-page adapter whose list order sets the page index, input at 0 and code at 1;
     * getItem hands back these same instances rather than creating new ones.
     */
    public class LoginPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments = new ArrayList<>();

        public LoginPagerAdapter() {
            super(getSupportFragmentManager());
            fragments.add(inputFragment);
            fragments.add(codeFragment);
        }

        @Override
        public int getCount() {
            // fragments is set at declaration and never reassigned, so the count is 2.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Called from the activity's onDestroy; calls each page's onDestroy directly.
         */
        public void destroyFragments() {
            if (fragments != null) {
                for (BaseFragment fragment : fragments) {
                    fragment.onDestroy();
                }
            }
        }
    }
}
