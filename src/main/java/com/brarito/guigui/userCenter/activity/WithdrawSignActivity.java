/*
 * Runs a form that gathers a name, ID number, phone, account, both ID card photos and the card's
 * validity dates, then submits them for verification. Debounced clicks go to accept, and each edit
 * of the four text fields goes through afterTextChanged to updateSubmitButton. That method enables
 * the submit view only when all fields, both photo URLs and both dates are set and the agreement
 * box is selected. Photo taps pick a file and upload it through uploadPresenter, whose callback
 * stores the returned URL by view id. Date picks share selectViewId between the click handler and
 * onDateSelected, and a verify success finishes with RESULT_OK.
 */
package com.brarito.guigui.userCenter.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.userCenter.bean.resp.WithdrawSignBean;
import com.hjq.toast.ToastUtils;

import androidx.annotation.Nullable;

import contract.VerifyContracts;
import app.gift2.UploadFileContracts;

import app.binding.WithdrawSignBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.functions.Consumer;

import presenter.FileUploadPresenter;
import presenter.VerifyPresenter;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.network.AppConfig;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.PermissionLauncher;
import app.util2.Router;

import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;

public class WithdrawSignActivity extends BaseActivity<WithdrawSignBinding> implements Consumer<View>, TextWatcher, VerifyContracts.VerifyView, UploadFileContracts.UploadFileView {

    public static final String  EXTRA_INTENT_DATA     = "INTENT_DATA";
    /**
     * Set when the screen opens with existing data or after verification succeeds; while it is
     * still false, a back press reports RESULT_CANCELED.
     */
    private             boolean isComplete;
    /**
     * Server-side paths of the uploaded front and emblem photos; both must be non-empty before the
     * submit view enables or accept submits.
     */
    private             String  infoPageUrl;
    private             String  emblemPageUrl;
    /**
     * Holds the same text shown in the date views, built by onDateSelected or taken from the
     * intent; endDate may also hold LONG_TERM_DATE for a permanent card.
     */
    private             String  startDate;
    private             String  endDate;
    /**
     * Value stored in endDate for a card with no expiry; when the intent carries it, the end view
     * shows the long-term label instead of the date.
     */
    private static final String LONG_TERM_DATE = "2099-12-31";
    private UploadFileContracts.UploadFilePresenter uploadPresenter;
    private VerifyContracts.VerifyPresenter            bindPresenter;
    /**
     * Id of the date view last tapped; onDateSelected reads it to decide whether a pick fills the
     * start or the end date, so it must be set before the picker is shown.
     */
    private int                                     selectViewId;


    /**
     * Built on the first showDatePicker call and reused afterwards, so its date range is fixed
     * from that moment.
     */
    private TimePickerView pickerView;

    /**
     * Presenters are created before any click can reach accept, which calls them.
     */
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        bindPresenter = new VerifyPresenter(this);
        uploadPresenter = new FileUploadPresenter(this);

        ClickDebounce.throttleClick(binding.tvAgree, this);
        // The agreement row uses clickWithInterval with an interval of 0, while the other views
        // use throttleClick.
        ClickDebounce.clickWithInterval(binding.llAgree, this, 0);
        ClickDebounce.throttleClick(binding.tvBindInfo, this);
        ClickDebounce.throttleClick(binding.ivIdentityNational, this);
        ClickDebounce.throttleClick(binding.ivIdentityPositive, this);
        ClickDebounce.throttleClick(binding.tvCardStartTime, this);
        ClickDebounce.throttleClick(binding.tvCardEndTime, this);

        binding.etName.addTextChangedListener(this);
        binding.etIdCard.addTextChangedListener(this);
        binding.etPhoneNum.addTextChangedListener(this);
        binding.etAlipayAccount.addTextChangedListener(this);

        // With a WithdrawSignBean in the extras, the form is prefilled and treated as already
        // complete with the agreement selected; without one, every field starts empty.
        Bundle bundle = intentHelper.getBundle();
        if (null != bundle) {
            WithdrawSignBean data = (WithdrawSignBean) bundle.getSerializable(EXTRA_INTENT_DATA);
            if (null != data) {
                isComplete = true;
                binding.ivAgreeSelect.setSelected(true);

                if (!TextUtils.isEmpty(data.infoPageUrl)) {
                    infoPageUrl = data.infoPageUrl;
                    ImageLoader2.loadImage(binding.ivIdentityPositive, AppConfig.toFullImageUrl(infoPageUrl));
                }
                if (!TextUtils.isEmpty(data.emblemPageUrl)) {
                    emblemPageUrl = data.emblemPageUrl;
                    ImageLoader2.loadImage(binding.ivIdentityNational, AppConfig.toFullImageUrl(emblemPageUrl));
                }

                // Each value is copied only when non-empty, so a missing URL or date leaves its
                // field null and keeps the submit view disabled.
                if (!TextUtils.isEmpty(data.expiryStart)) {
                    startDate = data.expiryStart;
                    binding.tvCardStartTime.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                    binding.tvCardStartTime.setText(startDate);
                }

                if (!TextUtils.isEmpty(data.expiryEnd)) {
                    endDate = data.expiryEnd;
                    binding.tvCardEndTime.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                    if (LONG_TERM_DATE.equals(data.expiryEnd)) {
                        binding.tvCardEndTime.setText("长期");
                    } else {
                        binding.tvCardEndTime.setText(endDate);
                    }
                }


                // These setText calls fire afterTextChanged, and because the URLs and dates above
                // are assigned first, the submit state is computed from the full prefilled data.
                binding.etName.setText(data.name);
                binding.etPhoneNum.setText(data.bindMobile);
                binding.etAlipayAccount.setText(data.account);
                binding.etIdCard.setText(data.idNumber);
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitButton();
    }

    /**
     * Checks three gates in order and disables the submit view at the first that fails: any empty
     * text field, then a missing photo URL or date, then an unselected agreement box.
     */
    public void updateSubmitButton() {
        if (TextUtils.isEmpty(binding.etName.getText().toString())
                || TextUtils.isEmpty(binding.etIdCard.getText().toString())
                || TextUtils.isEmpty(binding.etPhoneNum.getText().toString())
                || TextUtils.isEmpty(binding.etAlipayAccount.getText().toString())) {
            binding.tvBindInfo.setEnabled(false);
            return;
        }

        if (TextUtils.isEmpty(infoPageUrl) || TextUtils.isEmpty(emblemPageUrl) || TextUtils.isEmpty(endDate) || TextUtils.isEmpty(startDate)) {
            binding.tvBindInfo.setEnabled(false);
            return;
        }

        if (!binding.ivAgreeSelect.isSelected()) {
            binding.tvBindInfo.setEnabled(false);
            return;
        }
        binding.tvBindInfo.setEnabled(true);
    }

    @Override
    public WithdrawSignBinding createBinding() {
        return WithdrawSignBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        // Both photo views share one branch; the upload is keyed by the tapped view's id so
        // showUploadSuccess can tell the two sides apart.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_agree:
                Router.openWebPage(this, AppConfig.getConfigValue(AppUtils.getStringRes(R.string.key_withdraw_agree)));
                break;
            case R.id.tv_bind_info:
                // Only the phone length is validated, and only here: the button enables for any
                // non-empty phone, so a 10-digit number reaches this toast rather than the
                // presenter.
                if (binding.etPhoneNum.getText().toString().length() != 11) {
                    ToastUtils.show("手机不符合规则，请检查");
                    return;
                }

                // The agreement and photo checks match gates in updateSubmitButton and show a
                // specific message when either fails.
                if (!binding.ivAgreeSelect.isSelected()) {
                    ToastUtils.show("请先查看并同意《" + AppUtils.getStringRes(R.string.projectName) + "提现协议》");
                    return;
                }

                if (TextUtils.isEmpty(infoPageUrl) || TextUtils.isEmpty(emblemPageUrl)) {
                    ToastUtils.show("请上传身份证照片");
                    return;
                }

                // This dialog is dismissed in showVerifySuccess and showVerifyError.
                LoadingDialog.getInstance(this).show();
                // Dates are sent as stored, so a permanent card sends LONG_TERM_DATE as its end
                // date.
                bindPresenter.submitVerification(binding.etName.getText().toString(), binding.etIdCard.getText().toString(), binding.etPhoneNum.getText().toString(), "2", binding.etAlipayAccount.getText().toString(), "5", infoPageUrl, emblemPageUrl, startDate, endDate);
                break;
            case R.id.tv_card_start_time:
                selectViewId = R.id.tv_card_start_time;
                showDatePicker();
                break;
            case R.id.tv_card_end_time:
                // The end date first asks whether the card is permanent; only the other choice
                // opens the picker, with selectViewId still set to the end view.
                selectViewId = R.id.tv_card_end_time;
                showExpiryTypeDialog();
                break;
            case R.id.ll_agree:
                // Toggling the box fires no text watcher, so the submit state is recomputed here
                // directly.
                binding.ivAgreeSelect.setSelected(!binding.ivAgreeSelect.isSelected());
                updateSubmitButton();
                break;
            case R.id.iv_identity_positive:
            case R.id.iv_identity_national:
                PermissionLauncher.LauncherBuilder builder = PermissionLauncher.LauncherBuilder.create(this);
                builder.autoFinish = true;
                builder.maxCount = 160;
                builder.minCount = 100;
                builder.withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.build().startFragment(new PermissionLauncher.ResultCallback() {
                    @Override
                    public void onFilePicked(File file) {
                        LoadingDialog.showLoading(WithdrawSignActivity.this);
                        // view is the tapped photo view captured from accept, so its id travels
                        // with the upload and comes back in showUploadSuccess or showUploadError.
                        uploadPresenter.onFileUpload(view.getId(), 10, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
                break;
        }
    }

    @Override
    public void showUploadProgress(int viewId, int percent) {
    }

    @Override
    public void showUploadError(int viewId, int code) {
        // Hides the loading shown in onFilePicked; the stored URL for that side is left as it was.
        LoadingDialog.hideLoading(this);
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * This is where the uploaded URL is stored and the image shown. Any id other than the front
     * photo is treated as the emblem side.
     */
    @Override
    public void showUploadSuccess(int viewId, String url) {
        if (viewId == R.id.iv_identity_positive) {
            infoPageUrl = url;
        } else {
            emblemPageUrl = url;
        }

        // Works because the upload id is the id of one of the two photo ImageViews passed from
        // accept.
        ImageView imageView = findViewById(viewId);
        ImageLoader2.loadImage(imageView, AppConfig.toFullImageUrl(url));
        updateSubmitButton();
        LoadingDialog.hideLoading(this);
    }

    private void showExpiryTypeDialog() {
        List<ListDialog.ListItem> list = new ArrayList<>();
        list.add(new ListDialog.ListItem("永久", 1L));
        list.add(new ListDialog.ListItem("非永久", 2L));

        new ListDialog(this, AppUtils.getStringRes(R.string.cancel), list, new ListDialog.ItemListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onItemSelected(ListDialog.ListItem item, int index) {
                // Id 1 is the permanent choice and sets endDate to the same value as
                // LONG_TERM_DATE without a picker; id 2 opens the picker for a real end date.
                if (item.id == 1L) {
                    binding.tvCardEndTime.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                    binding.tvCardEndTime.setText("长期");
                    endDate = "2099-12-31";
                    updateSubmitButton();
                } else if (item.id == 2L) {
                    showDatePicker();
                }
            }
        }).show();
    }

    /**
     * Shows the shared picker preset to today; the chosen date arrives in onDateSelected.
     */
    private void showDatePicker() {
        if (pickerView == null) {
            //时间选择器
            Calendar now = Calendar.getInstance();
            Calendar calendarStart = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH);
            int day = now.get(Calendar.DATE);
            // Allowed range runs from today minus 50 years to today plus 20 years; now is reused
            // as the upper bound.
            calendarStart.set(year - 50, month, day);
            now.set(year + 20, month, day);

            int    color            = AppUtils.getColorValue(R.color.c_text_main_color);
            TimePickerBuilder pvTime = new TimePickerBuilder(this, (Date date, View v) -> onDateSelected(date, v)).setLabel("年", "月", "日", "时", "分", "秒").setType(new boolean[]{true, true, true, false, false, false}).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.save)).setSubCalSize(18).setTitleSize(18).setOutSideCancelable(true).isCyclic(false).setSubmitColor(AppUtils.getColorValue(R.color.c_242323)).setBgColor(AppUtils.getColorValue(R.color.c_242323)).setTitleColor(AppUtils.getColorValue(R.color.c_sub_title)).setBgColor(AppUtils.getColorValue(R.color.c_242323)).setDividerColor(AppUtils.getColorValue(R.color.c_eeeeee)).setTextColorCenter(color).setTextColorOut(color).setRangDate(calendarStart, now).isCenterLabel(false).isDialog(false);

            pickerView = pvTime.build();
        }

        Calendar calendar = Calendar.getInstance();

        // Each show resets the wheel to today instead of the last pick.
        pickerView.setDate(calendar);
        pickerView.show();
    }

    private void onDateSelected(Date date, View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year  = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1, and no zero padding is added: day 5 of month
        // index 2 gives year-3-5.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day   = calendar.get(Calendar.DAY_OF_MONTH);

        // A selectViewId matching neither date view changes no field but still recomputes the
        // submit state.
        switch (selectViewId) {
            case R.id.tv_card_start_time:
                binding.tvCardStartTime.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                startDate = year + "-" + month + "-" + day;
                binding.tvCardStartTime.setText(startDate);
                break;
            case R.id.tv_card_end_time:
                binding.tvCardEndTime.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                endDate = year + "-" + month + "-" + day;
                binding.tvCardEndTime.setText(endDate);
                break;
        }
        updateSubmitButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void showVerifySuccess() {
        LoadingDialog.getInstance(this).dismiss();
        isComplete = true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showVerifyError(int code) {
        LoadingDialog.getInstance(this).dismiss();

        // Error code 60026 gets its own mismatch toast; other codes go to the shared error toast.
        if (code == 60026) {
            ToastUtils.show("信息不匹配，请检查后重试");
        } else
            AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void onBackPressed() {
        // When isComplete is true no result is set here, so any result set earlier stays.
        if (!isComplete)
            setResult(RESULT_CANCELED);

        super.onBackPressed();
    }
}
