/*
 * Converts an entered number of diamonds into gold and submits the exchange. initContent wires a
 * watcher that previews the gold amount and gates the exchange button, then shows a loading dialog
 * and requests the balance; both balance callbacks refresh diamondBalance from BalanceManager. The
 * click handler either rounds the input down to a multiple of exchangeUnit or sends the exchange
 * request, and the success callback shows a result dialog whose dismissal closes the screen.
 * goldAmount and diamondBalance are the state shared between the watcher, the click handler and
 * the callbacks.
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
import com.brarito.guigui.userCenter.bean.BalanceGoodsBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.hjq.toast.ToastUtils;

import androidx.annotation.Nullable;

import app.binding.ActivityExchangeGoldBinding;
import app.chat2.BalanceManager;
import app.gift2.BalanceContracts;
import app.gift2.GoodsNumContracts;
import app.ui.dialog.ExchangeSuccessDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.NumberFormatUtils;

import java.util.List;

import io.reactivex.functions.Consumer;

import presenter.BalanceGoodsPresenter;
import presenter.GoodsNumPresenter;

public class ExchangeGoldActivity extends BaseActivity<ActivityExchangeGoldBinding> implements Consumer<View>,
        GoodsNumContracts.GoodsNumView, BalanceContracts.BalanceView {

    /**
     * Diamonds are exchanged in blocks of this size; the hint, the rounding on submit and the
     * exchange-all amount all use it.
     */
    private static final short exchangeUnit = 10;
    /**
     * Gold granted per block of exchangeUnit diamonds.
     */
    private int exchangeRate = 7;
    /**
     * The smallest input that enables the exchange button, and the smallest balance that allows
     * exchange-all.
     */
    private int minDiamonds = 10;
    /**
     * Last previewed gold amount; the success dialog reuses it, so it must still match the
     * submitted input.
     */
    private int goldAmount;
    /**
     * Zero until a balance callback runs refreshBalance.
     */
    private double diamondBalance;
    private BalanceContracts.BalancePresenter goodsPresenter;
    private GoodsNumPresenter exchangePresenter;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        goodsPresenter = new BalanceGoodsPresenter(this);
        // Stays disabled until the watcher sees an input of at least minDiamonds.
        binding.exchangeButton.setEnabled(false);
        exchangePresenter = new GoodsNumPresenter(this);
        binding.chiliNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    goldAmount = 0;
                    binding.canGetGoldNumText.setText(String.valueOf(goldAmount));
                    binding.canGetWealthNumText.setText(String.valueOf(goldAmount));
                    binding.exchangeButton.setEnabled(false);
                } else {
                    Double value = Double.valueOf(s.toString());
                    // Clearing the text re-enters this watcher through the empty branch above.
                    if (value == 0) {
                        goldAmount = 0;
                        binding.chiliNumInput.setText("");
                        binding.canGetGoldNumText.setText(String.valueOf(goldAmount));
                        binding.canGetWealthNumText.setText(String.valueOf(goldAmount));
                        binding.exchangeButton.setEnabled(false);
                    } else {

                        // Partial blocks count pro rata and the result is truncated, e.g. 35
                        // diamonds give (35 / 10) * 7 = 24.5, shown as 24.
                        goldAmount = (int) ((value / (double) exchangeUnit) * exchangeRate);
                        binding.canGetGoldNumText.setText(NumberFormatUtils.format(goldAmount, 0));
                        binding.canGetWealthNumText.setText(NumberFormatUtils.format(goldAmount, 0));
                        if (value < minDiamonds) {
                            binding.exchangeButton.setEnabled(false);
                            // Input below the minimum that still exceeds the balance, e.g. 8
                            // against a balance of 5, is replaced with "5.0"; setText re-runs this
                            // watcher with the new value.
                            if (value > diamondBalance) {
                                binding.chiliNumInput.setText(String.valueOf(diamondBalance));
                            }
                        } else {
                            binding.exchangeButton.setEnabled(true);
                            value = Double.valueOf(s.toString());
                            // 超过余额时回填为余额
                            if (value > diamondBalance) {
                                binding.chiliNumInput.setText(String.valueOf(diamondBalance));
                                binding.chiliNumInput.setSelection(binding.chiliNumInput.length());
                            } else if (value < 0) {
                                binding.chiliNumInput.setText("");
                            }
                        }
                    }
                }
            }
        });
        binding.chiliNumInput.setHint(String.format(AppUtils.getStringRes(R.string.exchange_num_must_even_d)
                , exchangeUnit));
        ClickDebounce.throttleClick(binding.exchangeAllText, this);
        ClickDebounce.throttleClick(binding.exchangeButton, this);
        binding.exchangeRuleDescText.setText(String.format(AppUtils.getStringRes(R.string.exchange_diamond_rule_desc)
                , exchangeRate
                , minDiamonds));
        // The dialog is dismissed by showBalanceGoods or showBalanceError, whichever the presenter
        // calls.
        LoadingDialog.getInstance(ExchangeGoldActivity.this).show();
        goodsPresenter.onBalanceRequest();
    }

    @Override
    public void showBalanceError(int errorCode) {
        LoadingDialog.getInstance(ExchangeGoldActivity.this).dismiss();
        // On failure the screen still shows whatever balance BalanceManager already holds.
        refreshBalance();
    }

    @Override
    public void initToolbar(BaseToolBar baseToolBar) {
        baseToolBar.setMenuText(getString(R.string.text_bill), (view) -> {
            onBillClicked(view);
        });
    }

    @Override
    public void showBalanceGoods(List<BalanceGoodsBean> facades) {
        LoadingDialog.getInstance(ExchangeGoldActivity.this).dismiss();
        // The manager is updated first so that refreshBalance reads the fresh diamond count.
        BalanceManager.getInstance().setGoodsList(facades);
        refreshBalance();
    }

    @Override
    public void showGoodsNumCount(int errorCode) {
        // Error 60003 gets an insufficient-balance message; other codes use the shared
        // request-error toast.
        LoadingDialog.getInstance(ExchangeGoldActivity.this).dismiss();
        switch (errorCode) {
            // 彩钻不足
            case 60003:
                ToastUtils.show("彩钻不足，请检查");
                break;
            default:
                AppUtils.showRequestErrorToast(errorCode);
                break;
        }
    }

    @Override
    public void showGoodsNumList(List<GoodsNumInfoBean> partGoodsList) {
        LoadingDialog.getInstance(ExchangeGoldActivity.this).dismiss();
        AppUtils.updateGoodsNumList(partGoodsList);
        // Dismissing the result dialog finishes the activity, so the screen closes after a
        // successful exchange.
        ExchangeSuccessDialog dialog = new ExchangeSuccessDialog(this);
        dialog.setDismissListener(new ExchangeSuccessDialog.DismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        // The spent diamonds are derived back from goldAmount: 70 gold gives (70 / 7) * 10 = 100.
        // Integer division drops partial blocks, so 24 gold would show 30.
        dialog.showExchangeResult(NumberFormatUtils.format(goldAmount, 0)
                , NumberFormatUtils.format((goldAmount / exchangeRate) * exchangeUnit, 0)
                , BalanceManager.getInstance().getDiamondCountText(), System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public ActivityExchangeGoldBinding createBinding() {
        return ActivityExchangeGoldBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.bt_exchange:
                // A clamped balance is written as a double such as "95.0", so the text is read as one.
                int exchangeNum = (int) Double.parseDouble(binding.chiliNumInput.getText().toString());
                // The remainder against exchangeUnit decides the path. For example, 35 leaves 5,
                // so the field is rewritten to 30 and nothing is sent; the user must press again
                // to submit.
                int intBalance = exchangeNum % exchangeUnit;
                if (intBalance != 0) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.exchange_num_must_even_d)
                            , exchangeUnit));
                    exchangeNum = exchangeNum - intBalance;
                    binding.chiliNumInput.setText(String.valueOf(exchangeNum));
                    try {
                        binding.chiliNumInput.setSelection(String.valueOf(exchangeNum).length());
                    } catch (Exception e) {

                    }
                } else {
                    LoadingDialog.getInstance(ExchangeGoldActivity.this).show();
                    // The loading dialog is dismissed by showGoodsNumList on success or by
                    // showGoodsNumCount on error.
                    exchangePresenter.onGoodsNumRequest(exchangeNum, 101);
                }
                break;
            case R.id.tv_exchange_all:
                if (diamondBalance < minDiamonds) {
                    ToastUtils.show(R.string.diamond_less_change_failed);
                    return;
                }
                // 向下取整到兑换单位的整数倍
                int maxNum = (int) (diamondBalance - (diamondBalance % exchangeUnit));
                // For example, a balance of 95.0 fills in 90, and the watcher then updates the
                // preview and the button.
                binding.chiliNumInput.setText(String.valueOf(maxNum));
                try {
                    binding.chiliNumInput.setSelection(String.valueOf(maxNum).length());
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }

    }

    private void onBillClicked(View view) throws Exception {
        lifecycleHelper.startActivity(BillActivity.class);
    }

    private void refreshBalance() {
        // Reads the cached count from BalanceManager rather than the network; the watcher and
        // exchange-all compare against this value.
        diamondBalance = BalanceManager.getInstance().getDiamondCount();
        binding.pawBalanceText.setText(NumberFormatUtils.format(diamondBalance, 0));
    }
}
