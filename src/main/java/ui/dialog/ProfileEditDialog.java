package ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.binding.NewPeopleNotifyBinding2;
import app.gift.PersonalLabelManager;
import app.gift2.NicknameEditContracts;
import app.ui.dialog2.BaseDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.GradientBuilder;
import app.util2.KeyboardUtils;

import io.reactivex.functions.Consumer;

import presenter.UserInfoPresenter;

/**
 * @Info 昵称编辑弹窗
 */
public class ProfileEditDialog extends BaseDialog<NewPeopleNotifyBinding2> implements Consumer<View>, NicknameEditContracts.NicknameEditView {
    private ProfileEditCallback callback;
    private UserInfoPresenter presenter;

    public ProfileEditDialog(@NonNull Context context) {
        super(context);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void setupListeners() {
        setCanceledOnTouchOutside(true);
        presenter = new UserInfoPresenter(this);
        ClickDebounce.throttleClick(binding.confirmText, this);
        ClickDebounce.throttleClick(binding.clearText, this);
        ClickDebounce.throttleClick(binding.closeIcon, this);
        ClickDebounce.throttleClick(binding.contentLayout, this);
        binding.nameEdit.requestFocus();

        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Pre-selects the user's current label in each group. Selection is checked by reference,
        // so this only highlights correctly if the manager returns the same objects found in
        // childrenList.
        PersonalLabelItemBean first = PersonalLabelManager.getInstance().getFirstLabelOfType1(SessionManager.getInstance().getUser().labels);
        if (first != null) {
            selectedLabel = first;
        }
        populateTopLabels();

        PersonalLabelItemBean firstSubLabel = PersonalLabelManager.getInstance().getFirstLabelOfType2(SessionManager.getInstance().getUser().labels);

        if (firstSubLabel != null) {
            selectedSubLabel = firstSubLabel;
        }
        populateSubLabels();
    }

    /**
     * Confirm is enabled only when the nickname is not empty. Label choices do not affect it.
     */
    private void updateConfirmButton() {
        if (!TextUtils.isEmpty(binding.nameEdit.getText().toString())) {
            binding.confirmText.setSelected(true);
            binding.confirmText.setEnabled(true);
        } else {
            binding.confirmText.setEnabled(false);
            binding.confirmText.setSelected(false);
        }

    }

    /**
     * Rebuilds every label view on each click instead of updating one view. Clicking the selected
     * label clears it, and clicking another moves the single selection to it.
     */
    private void populateTopLabels() {
        binding.roleWarpLayout.removeAllViews();
        PersonalLabelItemBean topLabelGroup = PersonalLabelManager.getInstance().getLabelType1();
        if (topLabelGroup != null) {
            for (final PersonalLabelItemBean label : topLabelGroup.childrenList) {
                View labelView = View.inflate(getContext(), R.layout.view_user_label, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        DensityUtils.dp(50),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                labelView.setLayoutParams(layoutParams);
                TextView tv_label = labelView.findViewById(R.id.tv_label);
                GradientBuilder labelBuilder = GradientBuilder.create().radius(12);
                labelBuilder.solidColor(R.color.c_1affffff).normalState();
                labelBuilder.solidColor(R.color.c_00ac2f).selectedState();
                labelBuilder.applyTo(labelView);
                tv_label.setText(label.labelName);

                if (selectedLabel == label) {
                    labelView.setSelected(true);
                } else {
                    labelView.setSelected(false);
                }
                ClickDebounce.throttleClick(labelView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (selectedLabel == label) {
                            selectedLabel = null;
                            populateTopLabels();
                        } else {
                            // Switch to the selected label and deselect all others
                            selectedLabel = label;
                            populateTopLabels();
                        }
                        updateConfirmButton();
                    }
                },0);

                binding.roleWarpLayout.addView(labelView);
            }
        }

    }

    private PersonalLabelItemBean selectedLabel, selectedSubLabel;

    /**
     * Same single-select, toggle-off behavior as populateTopLabels, for the second label group.
     */
    private void populateSubLabels() {
        binding.shapeWarpLayout.removeAllViews();

        PersonalLabelItemBean subLabelGroup = PersonalLabelManager.getInstance().getLabelType2();
        if (subLabelGroup != null) {
            for (final PersonalLabelItemBean label : subLabelGroup.childrenList) {
                View labelView = View.inflate(getContext(), R.layout.view_user_label, null);
                TextView tv_label = labelView.findViewById(R.id.tv_label);

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        DensityUtils.dp(50),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                labelView.setLayoutParams(layoutParams);
                GradientBuilder labelBuilder = GradientBuilder.create().radius(12);
                labelBuilder.solidColor(R.color.c_1affffff).normalState();
                labelBuilder.solidColor(R.color.c_00ac2f).selectedState();
                labelBuilder.applyTo(labelView);
                tv_label.setText(label.labelName);

                if (selectedSubLabel == label) {
                    labelView.setSelected(true);
                } else {
                    labelView.setSelected(false);
                }
                ClickDebounce.throttleClick(labelView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (selectedSubLabel == label) {
                            selectedSubLabel = null;
                            populateSubLabels();
                        } else {
                            // Switch to the selected label and deselect all others
                            selectedSubLabel = label;
                            populateSubLabels();
                        }
                        updateConfirmButton();
                    }
                },0);

                binding.shapeWarpLayout.addView(labelView);
            }
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.tv_clear:
                if (callback != null) {
                    callback.onComplete();
                }
                dismiss();
                break;

            case R.id.tv_confirm:
                if (TextUtils.isEmpty(binding.nameEdit.getText().toString())) {
                    ToastUtils.show("请填写昵称");
                    return;
                }
                submitProfile();
                break;
            // A tap on the content area drops focus and hides the keyboard.
            case R.id.rlFather:
                binding.nameEdit.clearFocus();
                KeyboardUtils.hideKeyboard(binding.nameEdit);
                break;

        }
    }

    /**
     * The label chosen in each group replaces that group's labels and is sent with the nickname.
     * Any exception thrown while building the request is printed and swallowed, so no loading
     * dialog appears in that case.
     */
    private void submitProfile() {
        try {
            UserInfo userInfo = UserInfo.buildSelf();
            userInfo.setNickName(binding.nameEdit.getText().toString());
            userInfo.clearType(1, 2);
            if (selectedLabel != null) {
                userInfo.putlabelsValue(selectedLabel.dataId + "");
            }
            if (selectedSubLabel != null) {
                userInfo.putlabelsValue(selectedSubLabel.dataId + "");
            }
            LoadingDialog.showLoading(getOwnerActivity());
            presenter.onUserInfoUpload(userInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public NewPeopleNotifyBinding2 createBinding(LayoutInflater inflater, ViewGroup parent) {
        return NewPeopleNotifyBinding2.inflate(inflater, parent, false);
    }

    public void setCallback(ProfileEditCallback callback) {
        this.callback = callback;
    }

    /**
     * Hides the loading dialog opened in submitProfile. Code 20009 gets its own message, and every
     * other code uses the shared error toast.
     */
    @Override
    public void showProfileUploadError(int code) {
        LoadingDialog.hideLoading(getOwnerActivity());
        switch (code) {
            case 20009:
                ToastUtils.show(R.string.nick_name_contain_key);
                break;

            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showProfileUploadSuccess() {
        LoadingDialog.hideLoading(getOwnerActivity());
        ToastUtils.show("提交成功");
        if (callback != null) {
            callback.onComplete();
        }
        dismiss();
    }

    @Override
    public void onRootClick(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(binding.nameEdit.getWindowToken(), 0);
        super.onRootClick(view);
    }

    public interface ProfileEditCallback {
        void onComplete();
    }
}
