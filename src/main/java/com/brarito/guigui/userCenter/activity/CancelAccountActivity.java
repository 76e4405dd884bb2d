/*
 * Account cancellation screen. Tapping an icon arms the cancel button, and pressing the armed
 * button asks the presenter for the cancellation cooldown. A positive cooldown shows a wait dialog
 * with the formatted time; otherwise the flow moves on to CancelAccountCodeActivity.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.userCenter.bean.CancelAccountCdBean;

import app.binding.CancelAccountBinding;
import app.gift2.CancelAccountContracts;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.MessageDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.GradientBuilder;

import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import presenter.CancelAccountPresenter;

/**
 * 取消注册
 */
public class CancelAccountActivity extends BaseActivity<CancelAccountBinding> implements Consumer<View>, CancelAccountContracts.CancelAccountView {


    private CancelAccountContracts.CancelAccountPresenter cancelPresenter;

    @Override
    public CancelAccountBinding createBinding() {
        return CancelAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        cancelPresenter = new CancelAccountPresenter(this);
        // One rounded background with a default and a selected color, so the button's look follows
        // the selected state that accept sets.
        GradientBuilder builder = GradientBuilder.create().cornerRadius(20);
        builder.color(R.color.c_6a748d).asDefaultState();
        builder.color(R.color.c_cb1010).asSelectedState();
        builder.applyTo(binding.tvCancelAccount);

        // Starts unarmed, so the cancel button cannot submit until the icon is tapped.
        binding.ivCancel.setSelected(false);

        // The icon is registered with an interval of 0, while the cancel button keeps the default
        // throttle.
        ClickDebounce.throttleClickWithInterval(binding.ivCancel, this, 0);
        ClickDebounce.throttleClick(binding.tvCancelAccount, this);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        switch (id) {
            // The icon and the cancel button are always set to the same selected state, so the
            // button's state mirrors the icon.
            case R.id.iv_cancel:
                //切换选中状态
                if (view.isSelected()) {
                    view.setSelected(false);

                    binding.ivCancel.setSelected(false);
                    binding.tvCancelAccount.setSelected(false);
                } else {
                    view.setSelected(true);

                    binding.ivCancel.setSelected(true);
                    binding.tvCancelAccount.setSelected(true);
                }
                break;

            // Submits only when the button is selected, meaning the icon has armed it. The loading
            // dialog stays up until one of the two result callbacks dismisses it.
            case R.id.tv_cancel_account:
                //取消注册事件
                if (view.isSelected()) {
                    LoadingDialog.getInstance(this).show();

                    cancelPresenter.onCancelAccountCdRequest();
                }

                break;

            default:
        }
    }

    @Override
    public void showCancelAccountError(int pResCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(pResCode);
    }

    @Override
    public void showCancelAccountCd(CancelAccountCdBean pCdBean) {
        LoadingDialog.getInstance(this).dismiss();

        // A time of 0 or less means no cooldown and goes straight to CancelAccountCodeActivity.
        if (pCdBean.time > 0) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setMessage(String.format("您的注销行为过于频繁，请于%s后重试", DateUtils2.formatTime(pCdBean.time)));
            messageDialog.setButtonText(AppUtils.getStringRes(R.string.i_know_2));
            messageDialog.show();
        } else {
            lifecycleHelper.startActivity(CancelAccountCodeActivity.class);// 进入界面
        }
    }
}
