/*
 * Runs the identity check that sits between choosing a withdrawal amount and committing it, as a
 * two-page pager. Page 0 asks the account presenter to send an SMS code, and page 1 takes the
 * code. Codes are not checked here: they are posted on the EventBus as a NoteValue, which
 * WithdrawActivity uses to commit the withdrawal. The outcome comes back as an IndexValue that
 * either finishes this screen or shows a toast. Presenter replies drive the page change and the
 * send button state.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.Nullable;

import app.contract3.ProfileContract;

import app.binding.VerifyIdentityBinding;

import app.model.IndexValue;
import app.model.NoteValue;

import app.login2.AccountPresenter;

import app.bill.SendCodeFragment;
import app.bill.CodeInputFragment;

import app.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import androidx.fragment.app.FragmentPagerAdapter;

import app.util2.AppUtils;

import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;

public class VerifyIdentityActivity extends BaseActivity<VerifyIdentityBinding>
        implements ProfileContract.ProfileView {
    private ProfileContract.ProfilePresenter presenter;
    /**
     * Page 0 of the pager; onMobileCodeSent and onMobileCodeError turn off its send button.
     */
    private SendCodeFragment identityPresenter;
    /**
     * Page 1 of the pager; it raises the keyboard once a code has been sent.
     */
    private CodeInputFragment sendCodePresenter;
    private FragmentsAdapter pagerAdapter;

    @Override
    public void initContent(@Nullable Bundle intent) {
        presenter = new AccountPresenter(this);
        identityPresenter = SendCodeFragment.newInstance(new SendCodeFragment.SendCodeListener() {
            @Override
            public void onSendCode(String userName) {
                LoadingDialog.getInstance(VerifyIdentityActivity.this).show();
                // Success comes back through onMobileCodeSent, which moves to page 1; failure comes
                // through onMobileCodeError.
                presenter.sendMobileCode(userName);
            }
        });
        sendCodePresenter = CodeInputFragment.newInstance(new CodeInputFragment.CodeInputListener() {
            @Override
            public void onCodeInput(String phone, String code) {
                LoadingDialog.getInstance(VerifyIdentityActivity.this).show();
                // The code is handed off instead of checked: WithdrawActivity's NoteValue handler
                // commits the withdrawal with it, and the loading dialog stays up until an
                // IndexValue reaches onEvent.
                org.greenrobot.eventbus.EventBus.getDefault().post(new NoteValue(code));
            }
        });
        // Created only after both fragments are assigned, because the adapter constructor copies
        // those two fields into its list; moving this above them would put nulls into the pager.
        pagerAdapter = new FragmentsAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public VerifyIdentityBinding createBinding() {
        return VerifyIdentityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // Once the user has reached the code page, leaving needs confirmation in a dialog; from
        // page 0 the screen closes at once.
        if (binding.viewPager.getCurrentItem() > 0) {
            ChoiceDialog choiceDialog = new ChoiceDialog(this);
            choiceDialog.setMessageText("退出后24小时之内无法再进行提现操作，您确定退出吗？");
            choiceDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                @Override
                public void onConfirm(ChoiceDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
            choiceDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls onDestroy on both pager fragments after the activity's own teardown; the check
        // covers the case where initContent never assigned the adapter.
        if (pagerAdapter != null) {
            pagerAdapter.destroyFragments();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexValue value) {
        // Every reply, success or error, first closes the loading dialog opened in onCodeInput.
        LoadingDialog.getInstance(this).dismiss();
        switch (value.value) {
            // WithdrawActivity posts 0 after a successful commit, so this screen closes; it posts
            // other codes for commit errors, which leave the user on the code page to try again.
            case 0:
                finish();
                break;
            case 60033:
                ToastUtils.show(AppUtils.getStringRes(R.string.text_input_code_err));
                break;

            case 60032:
                ToastUtils.show(AppUtils.getStringRes(R.string.withdraw_id_info_error));
                break;

            default:
                AppUtils.showRequestErrorToast(value.value);
                break;
        }
    }

    @Override
    public void onMobileCodeError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // 20041 only turns off the send button and shows no toast; any other code gets the shared
        // request-error toast and leaves the button as it was.
        switch (code) {
            case 20041:
                identityPresenter.setSendEnabled(false);
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    @Override
    public void onMobileCodeSent(String phone) {
        LoadingDialog.getInstance(this).dismiss();
        // Moves to the code page, blocks another send from page 0, and raises the keyboard on the
        // code field after a delay.
        binding.viewPager.setCurrentItem(1);
        identityPresenter.setSendEnabled(false);
        sendCodePresenter.showKeyboardDelayed();
    }

    public class FragmentsAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments = new ArrayList<>();

        /**
         * List order is page order: index 0 sends the code and index 1 takes it, matching the page
         * index checked in onBackPressed.
         */
        public FragmentsAdapter() {
            super(getSupportFragmentManager());
            fragments.add(identityPresenter);
            fragments.add(sendCodePresenter);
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

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        // No pager state is saved.
        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
