/*
 * Edits the local remark for one user, who is passed as an int extra. The field is prefilled from
 * UserRemarkManager, and the clear icon empties it. The toolbar's save item checks the length
 * before sending the user id and text through ChatRoomPresenter.saveSetting. The presenter answers
 * in showSettingSaved, which returns RESULT_OK and closes the page, or in showSettingState, which
 * shows an error and keeps the page open.
 */
package com.brarito.guigui.chat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.hjq.toast.ToastUtils;

import androidx.annotation.Nullable;

import app.gift.UserRemarkManager;

import app.binding.RemarkBinding;

import io.reactivex.functions.Consumer;

import presenters.ChatRoomPresenter;

import app.util2.AppUtils;
import app.util2.ClickDebounce;

import app.ui.dialog2.LoadingDialog;

import feature.contract.SettingsContract;

public class RemarkActivity extends BaseActivity<RemarkBinding> implements SettingsContract.View2 {

    /**
     * Must match the key ChatSettingActivity uses. The value is read with getInt, so a value
     * stored as a string is not found and the default 0 applies.
     */
    public static final String EXTRA_USER_ID = "DATA_USER_ID";
    private int userId;
    /**
     * Compared with the length of the field text in UTF-16 chars: 8 chars pass, and 9 are rejected
     * before any request.
     */
    private int maxRemarkLength = 8;

    public SettingsContract.Presenter presenter;
    public FriendInfoBean friendInfo;

    @Override
    public RemarkBinding createBinding() {
        return RemarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        if (lifecycleHelper.getArguments() == null) {
            ToastUtils.show(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }
        // 0 is both the default for a missing key and the rejected value, so a user id of 0 can
        // never be edited here.
        userId = lifecycleHelper.getArguments().getInt(EXTRA_USER_ID, 0);
        if (userId == 0) {
            ToastUtils.show(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }

        // Clearing goes through setText, so the field is simply emptied and nothing is saved until
        // the save item is used.
        ClickDebounce.throttleClick(binding.ivClear, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                binding.etRemark.setText("");
            }
        });

        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Prefills the saved remark and puts the caret at its end; a 5-char remark, for example,
        // leaves the cursor at index 5.
        String remark = UserRemarkManager.getInstance().getRemark(String.valueOf(userId));
        if (!TextUtils.isEmpty(remark)) {
            binding.etRemark.setText(remark);
            binding.etRemark.setSelection(remark.length());
        }

        // The save handler uses this presenter, which answers through showSettingSaved or
        // showSettingState below.
        presenter = new ChatRoomPresenter(this);

        binding.etRemark.requestFocus();
    }

    @Override
    public void initToolbar(BaseToolBar toolbar) {
        binding.toolbar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
        toolbar.setMenuText(getResources().getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                // Local guard: text longer than maxRemarkLength never reaches the presenter. The
                // toast text hardcodes 8, so it has to change together with the field.
                if (binding.etRemark.getText().length() > maxRemarkLength) {
                    ToastUtils.show("备注不能大于8个字符");
                    return;
                }
                LoadingDialog.getInstance(RemarkActivity.this).show();
                presenter.saveSetting(userId, binding.etRemark.getText().toString());
            }
        });
    }

    private void updateSaveButton() {
        if (!TextUtils.isEmpty(binding.etRemark.getText())) {
            binding.ivClear.setVisibility(View.VISIBLE);
            binding.toolbar.setMenuEnable(true);
        } else {
            binding.ivClear.setVisibility(View.GONE);
            binding.toolbar.setMenuEnable(false);
        }
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }


    @Override
    public void showSettingState(int requestType) {
        LoadingDialog.getInstance(this).dismiss();
        // The server code 130023 gets the same too-long message as the local check, and any other
        // code shows the generic failure toast.
        if (requestType == 130023) {
            ToastUtils.show("备注不能大于8个字符");
        } else {
            ToastUtils.show(R.string.text_room_op_error);
        }
    }

    @Override
    public void showSettingSaved() {
        LoadingDialog.getInstance(this).dismiss();
        // Returns RESULT_OK with no data, then closes the page.
        setResult(RESULT_OK);
        finish();
    }
}
