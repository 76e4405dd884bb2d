/*
 * Lets the user close healthy mode without the password by checking a code sent to the account's
 * phone. A two-page ViewPager holds a phone-entry fragment and a code fragment. requestCode and
 * the resend callback ask LoginPresenter to send a code, showMobileCodeSent moves to page 1, and
 * onCodeInput sends the typed code to be checked. On success the mode is closed and the screen
 * finishes; each error path dismisses the shared LoadingDialog, and a bad code also clears the
 * input. The activity forwards pause, resume and destroy to the adapter's fragments itself.
 */
package com.brarito.guigui.userCenter.activity;

import android.content.Context;
import android.os.Parcelable;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.AbstractBaseActivity;
import com.brarito.guigui.main.bean.HealthyManager;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;

import app.gift2.PayContracts;

import app.binding.ActivityHealthyModelResetPasswordBinding;

import app.login.BindPhoneCodeFragment2;

import app.fragment.BaseFragment;

import app.bill.MobileInputFragment;

import app.ui.dialog2.LoadingDialog;

import presenter.LoginPresenter;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HealthyModelResetPasswordActivity extends AbstractBaseActivity<LoginPresenter, ActivityHealthyModelResetPasswordBinding> implements BindPhoneCodeFragment2.BindPhoneCodeCallback, PayContracts.PayView {
    /**
     * Same instances the adapter holds; callbacks below talk to codeFragment directly.
     */
    private MobileInputFragment phoneFragment;
    private BindPhoneCodeFragment2 codeFragment;
    public ResetPasswordPagerAdapter pagerAdapter;

    @Override
    public ActivityHealthyModelResetPasswordBinding createBinding() {
        return ActivityHealthyModelResetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // After recreation the FragmentManager has already re-added the pager fragments, so they
        // are picked up here rather than creating new ones the pager would not show.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MobileInputFragment) {
                phoneFragment = (MobileInputFragment) fragment;
            } else if (fragment instanceof BindPhoneCodeFragment2) {
                codeFragment = (BindPhoneCodeFragment2) fragment;
            }
        }
        if (phoneFragment == null) {
            phoneFragment = MobileInputFragment.newInstance(this);
        }
        if (codeFragment == null) {
            codeFragment = BindPhoneCodeFragment2.newInstance(this, false);
        }
        // The adapter is created and attached only once; its page order is phone first, code
        // second.
        if (pagerAdapter == null) {
            pagerAdapter = new ResetPasswordPagerAdapter(getSupportFragmentManager(), phoneFragment, codeFragment);
            binding.viewPager.setAdapter(pagerAdapter);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // After 300 ms the keyboard is toggled, giving the page change time to settle
                // first. The early return covers a pager that is no longer bound by then.
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.viewPager == null) {
                            return;
                        }
                        InputMethodManager imm = (InputMethodManager) binding.viewPager.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 300);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void showMobileCodeSendError(int code) {
        // A failed send only removes the loading dialog; the error code is not used.
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showMobileCodeCheckError(int code) {
        ToastUtils.show(R.string.text_input_code_err);
        // The wrong code is cleared so the user can type it again on the same page.
        codeFragment.clearCodeInput();
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showMobileCodeSent() {
        ToastUtils.show("验证码发送成功！");
        // Index 1 is the code fragment, as added second in the adapter.
        binding.viewPager.setCurrentItem(1, true);
        // The number passed to the code fragment comes from the logged-in user's session, not from
        // the phone-entry page.
        String mobile = SessionManager.getInstance().getUser().mobile;
        codeFragment.onCodeSent(mobile);
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showMobileCodeChecked() {
        // Reached only after the presenter accepts the code; the mode is closed and the screen
        // finishes with no further confirmation.
        HealthyManager.instance().closeHealthyModel();
        ToastUtils.show(R.string.text_close_healthy_model);
        finish();
    }

    /**
     * The phone argument is not used, because onMobileCodeSend takes no number. While the code
     * fragment's countdown runs, the request is refused with a toast.
     */
    public void requestCode(String phone) {
        if (codeFragment.isCounting()) {
            ToastUtils.show("请在一分钟后重试");
            return;
        }
        LoadingDialog.getInstance(this).show();
        presenter.onMobileCodeSend();
    }

    @Override
    public void onResendRequested(String mobile) {
        // Unlike requestCode, a resend does not check the countdown here.
        presenter.onMobileCodeSend();
        LoadingDialog.getInstance(this).show();
    }

    @Override
    public void onCodeInput(String mobile, String code) {
        presenter.onMobileCodeCheck(code);
        LoadingDialog.getInstance(this).show();
    }

    @Override
    public void onBackPressed() {
        // From the code page, back returns to the phone page; only from page 0 does it finish.
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pagerAdapter != null) {
            // Calls onDestroy on each held fragment directly, after the activity's own teardown.
            pagerAdapter.releaseFragments();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter == null || pagerAdapter.getCount() <= 0) {
            return;
        }
        // Only the visible page's fragment is resumed by hand. For example, on the code page
        // currentItem is 1, so codeFragment.onResume runs.
        pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pagerAdapter == null || pagerAdapter.getCount() <= 0) {
            return;
        }
        // Mirrors onResume: only the current page's fragment is paused.
        pagerAdapter.getItem(binding.viewPager.getCurrentItem()).onPause();
    }


    /**
     * Holds a fixed two-item list, phone fragment then code fragment; the position passed to
     * getItem indexes straight into it.
     */
    public static class ResetPasswordPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments = new ArrayList<>();

        public ResetPasswordPagerAdapter(FragmentManager fm, MobileInputFragment phoneFragment, BindPhoneCodeFragment2 codeFragment) {
            super(fm);
            fragments.add(phoneFragment);
            fragments.add(codeFragment);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void releaseFragments() {
            if (fragments == null) {
                return;
            }
            for (BaseFragment fragment : fragments) {
                fragment.onDestroy();
            }
        }

        @Override
        public
        @Nullable
        Parcelable saveState() {
            // No adapter state is saved; after recreation, fragments are recovered through the
            // lookup in initView.
            return null;
        }
    }
}
