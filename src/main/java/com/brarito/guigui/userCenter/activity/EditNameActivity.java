/*
 * Edits the user's nickname and uploads it through a UserInfoPresenter, which reports back through
 * the NicknameEditView callbacks implemented here. initContent prefills the field from the
 * userNameKey extra and ties the toolbar save item and the clear button to whether the text is
 * empty. The save item shows a loading dialog and starts the upload. The error callback dismisses
 * the dialog and shows a toast, while the success callback dismisses it and leaves the screen via
 * onBackPressed.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.hjq.toast.ToastUtils;

import androidx.annotation.Nullable;

import app.binding.EditNameBinding;
import app.gift2.NicknameEditContracts;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;

import io.reactivex.functions.Consumer;

import presenter.UserInfoPresenter;

public class EditNameActivity extends BaseActivity<EditNameBinding> implements NicknameEditContracts.NicknameEditView, Consumer<View> {

    public static final String userNameKey = "DATA_USER_NAME";
    private String userName;
    private NicknameEditContracts.NicknameEditPresenter presenter;
    private String newName;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // The presenter receives this activity as its view, so upload results arrive in
        // showProfileUploadError and showProfileUploadSuccess.
        presenter = new UserInfoPresenter(this);

        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty name can't be saved, so the save item stays disabled and the clear
                // button hidden until there is text.
                if (s == null) {
                    binding.toolbar.setMenuEnable(false);
                    return;
                }
                if (s.toString().length() == 0) {
                    binding.toolbar.setMenuEnable(false);
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    binding.toolbar.setMenuEnable(true);
                }
            }
        });

        userName = lifecycleHelper.getExtras().getString(userNameKey);
        // Setting the text fires the watcher registered above, so the save item and clear button
        // already match the prefilled name.
        binding.nameEdit.setText(userName);
        try {
            // Puts the cursor at the end of the prefilled name; the catch keeps a failed selection
            // from crashing the screen.
            binding.nameEdit.setSelection(TextUtils.isEmpty(userName) ? 0 : userName.length());
        } catch (IndexOutOfBoundsException e) {

        }
        ClickDebounce.throttleClick(binding.clearButton, this);

    }

    @Override
    public void initToolbar(BaseToolBar baseToolBar) {
        baseToolBar.setMenuText(getString(R.string.save), (view) -> {

            newName = binding.nameEdit.getText().toString();

            // The dialog stays up until one of the presenter callbacks dismisses it.
            LoadingDialog.getInstance(EditNameActivity.this).show();
            presenter.onNicknameUpload(newName);

        });
        baseToolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public EditNameBinding createBinding() {
        return EditNameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showProfileUploadError(int errorCode) {
        LoadingDialog.getInstance(EditNameActivity.this).dismiss();
        // Error 20009 gets its own nickname message; every other code goes to the shared
        // request-error toast.
        switch (errorCode) {
            // 昵称含敏感词
            case 20009:
                ToastUtils.show(R.string.nick_name_contain_key);
                break;
            default:
                AppUtils.showRequestErrorToast(errorCode);
                break;
        }
    }

    @Override
    public void showProfileUploadSuccess() {
        LoadingDialog.getInstance(EditNameActivity.this).dismiss();
        onBackPressed();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_clear) {
            binding.nameEdit.setText("");
        }
    }
}
