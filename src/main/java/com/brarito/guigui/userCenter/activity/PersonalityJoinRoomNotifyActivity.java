/*
 * Edits the user's custom room-entry notice and shows its review state, taken from the cached
 * session user. refreshExamineState sets up the views for each examineState: 1 means pending and
 * read-only, 2 means rejected but editable, and any other value is normal, showing the free-edit
 * text when freeNum > 0 or the coin notice otherwise. Save runs checkAndSubmit, which needs
 * non-empty text, submits at once for rejected or free edits, and otherwise requires at least 10
 * crystals and a queued confirm dialog. The presenter reports back through
 * showProfileUploadSuccess or showProfileUploadError, both of which dismiss the loading dialog; on
 * success the user is marked pending and the screen closes.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.login.bean.User;
import com.hjq.toast.ToastUtils;

import app.gift2.NicknameEditContracts;

import app.gift.DialogQueue;

import app.binding.ActivityPersonalityJoinroomNotifyBinding;

import app.model.EquipChangedEvent;

import io.reactivex.functions.Consumer;

import presenter.UserInfoPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.KeyboardUtils;

import app.ui.dialog.ConfirmDialog;

import app.chat2.BalanceManager;

import app.account.SessionManager;

import app.ui.dialog2.LoadingDialog;

public class PersonalityJoinRoomNotifyActivity extends BaseActivity<ActivityPersonalityJoinroomNotifyBinding>
        implements Consumer<View>, NicknameEditContracts.NicknameEditView {

    private NicknameEditContracts.NicknameEditPresenter presenter;

    /**
     * Sets shared defaults first and lets the switch override them; currentIntoVoiceTips is shown,
     * but in states 1 and 2 a non-empty examineIntoVoiceTips replaces it.
     */
    private void refreshExamineState() {
        User user = SessionManager.getInstance().getUser();
        // 1 审核中 2 审核不通过
        binding.auditStatus.setVisibility(View.VISIBLE);
        binding.coinNotifyLayout.setVisibility(View.GONE);
        binding.freeText.setVisibility(View.GONE);
        binding.toolbar.updateMenuText("保存");
        if (!TextUtils.isEmpty(SessionManager.getInstance().getUser().currentIntoVoiceTips)) {
            binding.descInput.setText(SessionManager.getInstance().getUser().currentIntoVoiceTips);
        }
        switch (user.examineState) {
            // 审核中，编辑框不可用，显示的是 examineIntoVoiceTips
            case 1:
                binding.auditStatus.setText("审核中");
                binding.auditStatus.setTextColor(AppUtils.getColorRes(R.color.c_20c8e0));
                binding.auditStatus.setVisibility(View.VISIBLE);
                binding.coinNotifyLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(SessionManager.getInstance().getUser().examineIntoVoiceTips)) {
                    binding.descInput.setText(SessionManager.getInstance().getUser().examineIntoVoiceTips);
                }
                binding.descInput.setSelection(binding.descInput.length());
                // Must come after setText: on later refreshes the text watcher is already attached
                // and enables save for non-empty text, and this call disables it again.
                binding.toolbar.setMenuEnable(false);
                binding.clearIcon.setEnabled(false);
                binding.descInput.setEnabled(false);
                binding.clearIcon.setVisibility(View.GONE);
                binding.freeText.setVisibility(View.GONE);

                break;
            // 审核不通过
            case 2:
                if (!TextUtils.isEmpty(SessionManager.getInstance().getUser().examineIntoVoiceTips)) {
                    binding.descInput.setText(SessionManager.getInstance().getUser().examineIntoVoiceTips);
                }
                if (binding.descInput.length() > 0) {
                    binding.descInput.setSelection(binding.descInput.length());
                    binding.clearIcon.setVisibility(View.VISIBLE);
                }
                binding.auditStatus.setText("审核未通过");
                binding.auditStatus.setTextColor(AppUtils.getColorRes(R.color.c_e02020));
                binding.auditStatus.setVisibility(View.VISIBLE);
                binding.coinNotifyLayout.setVisibility(View.GONE);
                binding.toolbar.updateMenuText("保存");
                // Save stays disabled until the user edits the text, which lets the watcher enable
                // it.
                binding.toolbar.setMenuEnable(false);
                binding.descInput.setEnabled(true);
                binding.clearIcon.setEnabled(true);
                // 免费修改的逻辑
                binding.freeText.setVisibility(View.GONE);

                break;
            default:
                binding.toolbar.setMenuEnable(false);
                binding.auditStatus.setVisibility(View.GONE);
                binding.coinNotifyLayout.setVisibility(View.VISIBLE);
                binding.toolbar.updateMenuText("保存");
                binding.descInput.setEnabled(true);
                binding.clearIcon.setEnabled(true);
                if (binding.descInput.length() > 0) {
                    binding.descInput.setSelection(binding.descInput.length());
                    binding.clearIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.clearIcon.setVisibility(View.GONE);
                }
                // When free edits remain, the free-edit text replaces the coin notice.
                if (SessionManager.getInstance().getUser().freeNum > 0) {
                    binding.coinNotifyLayout.setVisibility(View.GONE);
                    binding.freeText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The loading dialog is dismissed only by the presenter's success or error callback.
     */
    private void submitNotifyRequest() {
        presenter.onJoinRoomNotifyUpload(binding.descInput.getText().toString());
        LoadingDialog.showLoading(this);
    }

    /**
     * Order of checks: empty text is refused, then rejected resubmission and free edits go
     * straight through, and only paid edits check the balance and ask for confirmation.
     */
    private void checkAndSubmit() {
        KeyboardUtils.hideKeyboard(binding.descInput);
        String nickName = binding.descInput.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show("请输入进房提示");
            return;
        }

        if (SessionManager.getInstance().getUser().examineState == 2) {
            submitNotifyRequest();
            return;
        }

        if (SessionManager.getInstance().getUser().freeNum > 0) {
            submitNotifyRequest();
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        // A paid edit costs 10 crystals; with a balance of 9.5, the insufficient-balance dialog is
        // shown and nothing is submitted.
        int needCoinNum = 10;
        double currentCoinNum = BalanceManager.getInstance().getCrystalCount();
        if (currentCoinNum < 10) {
            AppUtils.showBalanceInsufficientDialog();
            return;
        }
        SpannableStringBuilder ssb =
                new SpannableStringBuilder(String.format(AppUtils.getStringRes(R.string.update_room_tip_confirm), needCoinNum));
        int currentNumTxtColor = AppUtils.getColorRes(R.color.c_ffffff);
        if (currentCoinNum < needCoinNum) {
            currentNumTxtColor = AppUtils.getColorRes(R.color.c_e02020);
            confirmDialog.setContent("充值");
        }
        // The start index is taken before the balance text is appended, so the colour span covers
        // only the current balance part.
        int startIndex = ssb.length();
        ssb.append(String.format(getString(R.string.current_coin_num), currentCoinNum));
        ssb.setSpan(new ForegroundColorSpan(currentNumTxtColor), startIndex, ssb.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelText("确认修改");
        confirmDialog.getConfirmTextView().setText(ssb);
        confirmDialog.getTitleView().setVisibility(View.VISIBLE);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // Checks the balance again because it may change while the dialog waits in the
                // queue; with less than 10, it opens the wallet instead of submitting.
                if (BalanceManager.getInstance().getCrystalCount() < 10) {
                    lifecycleHelper.startActivity(MyWalletActivity.class);
                } else {
                    submitNotifyRequest();
                }
            }
        });
        // Shown through DialogQueue rather than directly, so it appears in turn with other queued
        // dialogs.
        DialogQueue.getInstance().enqueue(confirmDialog);
    }

    @Override
    public void initContent(@Nullable Bundle bundle) {
        refreshExamineState();
        // The presenter is created after the first refresh, which does not use it.
        presenter = new UserInfoPresenter(this);

        // Taps on the clear icon are throttled and handled by accept(View) below.
        ClickDebounce.throttleClick(binding.clearIcon, this);

        binding.descInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

            }

            // Empty text disables save and hides the clear icon; any text enables both, even when
            // it is only spaces, which checkAndSubmit then refuses after trimming.
            @Override
            public void afterTextChanged(Editable e) {
                if (e == null) {
                    binding.toolbar.setMenuEnable(false);
                    return;
                }

                if (TextUtils.isEmpty(e.toString())) {
                    binding.toolbar.setMenuEnable(false);
                    binding.clearIcon.setVisibility(View.GONE);
                } else {
                    binding.toolbar.setMenuEnable(true);
                    binding.clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initToolbar(BaseToolBar toolBar) {
        toolBar.setMenuText("保存", new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                checkAndSubmit();
            }
        });
        // Gives the save text separate colours for its enabled and disabled states.
        toolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public ActivityPersonalityJoinroomNotifyBinding createBinding() {
        return ActivityPersonalityJoinroomNotifyBinding.inflate(getLayoutInflater());
    }

    /**
     * Code 20048 shows the personality_name_contain_key message, 60003 opens the
     * insufficient-balance dialog, and any other code gets the generic request-error toast.
     */
    @Override
    public void showProfileUploadError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        switch (code) {
            case 20048:
                ToastUtils.show(AppUtils.getStringRes(R.string.personality_name_contain_key));
                break;
            case 60003:
                AppUtils.showBalanceInsufficientDialog(this);
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    /**
     * Updates the cached session user to pending with the trimmed submitted text, so the pending
     * state is shown the next time the screen opens.
     */
    @Override
    public void showProfileUploadSuccess() {
        ToastUtils.show("个性进房提示已提交审核，审核通过后生效。");
        User user = SessionManager.getInstance().getUser();
        user.examineState = 1;
        user.examineIntoVoiceTips = binding.descInput.getText().toString().trim();
        LoadingDialog.getInstance(this).dismiss();
        binding.toolbar.updateMenuText("成功");
        refreshExamineState();
        finish();
    }

    /**
     * Only iv_clear is handled; clearing the text fires the watcher, which disables save and hides
     * the icon.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_clear:
                binding.descInput.setText("");
                break;
        }
    }

    /**
     * Re-reads the session user on the main thread whenever an EquipChangedEvent is received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipChangedEvent changedEvent) {
        refreshExamineState();
    }

}
