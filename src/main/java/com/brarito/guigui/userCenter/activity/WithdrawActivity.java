/*
 * Lets the user turn a diamond balance into a money withdrawal. On start it loads the balance, the
 * first page of pending withdrawals and the signed account; with no signed account it opens
 * WithdrawSignActivity, and cancelling there closes this screen. The typed amount is checked
 * against a minimum and against a maximum derived from the balance. VerifyIdentityActivity then
 * collects an SMS code, which comes back here as a NoteValue event and triggers the commit; the
 * result is posted back as an IndexValue. Pending rows can be revoked, which removes them and
 * reloads the balance.
 */
package com.brarito.guigui.userCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.userCenter.bean.BalanceGoodsBean;
import com.brarito.guigui.userCenter.bean.DiamondWithdrawListBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.resp.WithdrawSignBean;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gift2.BalanceContracts;
import app.gift2.WithdrawContracts;

import app.ui.dialog.WithdrawSuccessDialog;

import app.binding.WithdrawBinding;
import app.binding.ItemWithdrawBillBinding;

import app.model.IndexValue;
import app.model.NoteValue;

import ui.adapter.BaseViewHolder2;

import java.util.List;

import io.reactivex.functions.Consumer;

import presenter.BalanceGoodsPresenter;
import presenter.DiamondWithdrawPresenter;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.NumberFormatUtils;

import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;

import app.chat2.BalanceManager;

public class WithdrawActivity extends BaseActivity<WithdrawBinding> implements Consumer<View>,
    WithdrawContracts.WithdrawView, BalanceContracts.BalanceView {
    /**
     * Request code for WithdrawSignActivity, used both when no signed account exists and when the
     * edit icon is tapped; onActivityResult treats both cases the same way.
     */
    private static final short REQUEST_SIGN = 1123;

    private WithdrawContracts.WithdrawPresenter withdrawPresenter;
    private BalanceContracts.BalancePresenter goodsPresenter;

    /**
     * Money per diamond: 0.05 means 20 diamonds per money unit. It is multiplied in refreshBalance
     * and the list rows, and divided by in the commit.
     */
    private float exchangeRate = 0.05f;
    /**
     * Amount typed, in money units; 0 whenever the input does not parse.
     */
    private int withdrawAmount;
    /**
     * Largest amount the balance allows, in money units, as set by refreshBalance.
     */
    private int maxWithdrawable;
    private int minWithdraw = 50;
    /**
     * Shared with WithdrawListAdapter, which reads it directly; showWithdrawRevoked removes rows
     * from it in place.
     */
    private List<DiamondWithdrawListBean> withdrawList;
    private WithdrawListAdapter listAdapter;

    /**
     * First signed account from the server; null until showWithdrawSign gets one, and the withdraw
     * tap refuses to proceed while it is null.
     */
    private WithdrawSignBean signInfo;

    private void openBill(View view) throws Exception {
        navigator.open(BillActivity.class);
    }

    @Override
    public void initContent(@Nullable Bundle intent) {
        withdrawPresenter = new DiamondWithdrawPresenter(this);
        goodsPresenter = new BalanceGoodsPresenter(this);

        binding.withdrawTip.setText(String.format(AppUtils.getStringRes(R.string.text_withdraw_tip),
                NumberFormatUtils.format(exchangeRate, 2), minWithdraw, String.format(AppUtils.getStringRes(R.string.my_wallet_recharge_tip), AppUtils.getStringRes(R.string.gongzhonghao_name))));
        binding.withdrawNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the setText calls in accept, re-parses the field: empty,
                // non-numeric or out-of-int-range text sets the amount to 0 and disables the
                // button.
                if (s == null) {
                    withdrawAmount = 0;
                    binding.withdrawButton.setEnabled(false);
                } else {
                    try {
                        withdrawAmount = Integer.parseInt(s.toString());
                        binding.withdrawButton.setText(String.format(getString(R.string.text_can_withdraw_money), withdrawAmount));
                        // The edit icon's tag says whether withdrawing is allowed. Null (sign info
                        // not loaded yet) or true enables the button; false, set for states 3 and
                        // 4, leaves the button's enabled state unchanged.
                        if (binding.accountEditIcon.getTag() == null || (Boolean) binding.accountEditIcon.getTag()) {
                            binding.withdrawButton.setEnabled(true);
                        }
                    } catch (Exception e) {
                        withdrawAmount = 0;
                        binding.withdrawButton.setEnabled(false);
                    }
                }
            }
        });
        // All four views send their clicks to accept through ClickDebounce.
        ClickDebounce.throttleClick(binding.diamondsExchangeText, this);

        ClickDebounce.throttleClick(binding.accountEditIcon, this);
        ClickDebounce.throttleClick(binding.withdrawButton, this);
        ClickDebounce.throttleClick(binding.maxText, this);

        // Three requests are made at once; the loading dialog is dismissed in the sign callbacks,
        // not in the balance or list ones.
        LoadingDialog.getInstance(this).show();
        goodsPresenter.onBalanceRequest();
        withdrawPresenter.onWithdrawList(1);
        withdrawPresenter.onWithdrawSignRequest();
    }

    private void refreshBalance() {
        // Round the diamond count down to a multiple of 10, then convert it to the withdrawable amount.
        double diamond = BalanceManager.getInstance().getDiamondCount();
        double mod = diamond % 10;
        maxWithdrawable = (int) (mod != 0 ? diamond - mod : diamond);
        maxWithdrawable = (int) (maxWithdrawable * exchangeRate);

        binding.diamondsBalance.setText(BalanceManager.getInstance().getDiamondCountText());
        binding.withdrawNumInput.setHint(String.format("可提现金额%d元", maxWithdrawable));
    }

    private void refreshSignInfo() {
        binding.accountName.setText(signInfo.name);
        binding.accountNum.setText(signInfo.account);

        // States 3 and 4 each show the examine label with their own text and tag the edit icon
        // false, so typing cannot enable the withdraw button. State 3 also hides the icon, while
        // state 4 keeps it so the sign screen can still be opened. Any other state hides the label
        // and allows withdrawing.
        switch (signInfo.state) {
            case 3:
                binding.examineState.setVisibility(View.VISIBLE);
                binding.examineState.setText("审核中");
                binding.accountEditIcon.setTag(false);
                binding.accountEditIcon.setVisibility(View.GONE);
                break;
            case 4:
                binding.examineState.setVisibility(View.VISIBLE);
                binding.examineState.setText("审核失败");
                binding.accountEditIcon.setTag(false);
                binding.accountEditIcon.setVisibility(View.VISIBLE);
                break;
            default:
                binding.examineState.setVisibility(View.GONE);
                binding.accountEditIcon.setTag(true);
                binding.accountEditIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initToolbar(BaseToolBar toolbar) {
        toolbar.setMenuText(getString(R.string.text_bill), (v) -> {
            openBill(v);
        });
    }

    @Override
    public void showBalanceGoods(List<BalanceGoodsBean> goods) {
        // The balance shown is read from BalanceManager after the goods list has been stored
        // there.
        BalanceManager.getInstance().setGoodsList(goods);
        refreshBalance();
    }

    @Override
    public void showWithdrawList(List<DiamondWithdrawListBean> item) {
        // Each non-empty reply installs a new adapter over the shared list.
        if (item == null || item.size() == 0) {
            binding.withdrawListContainer.setVisibility(View.GONE);
        } else {
            withdrawList = item;
            binding.withdrawListContainer.setVisibility(View.VISIBLE);
            binding.withdrawListView.setLayoutManager(new LinearLayoutManager(this));
            listAdapter = new WithdrawListAdapter();
            binding.withdrawListView.setAdapter(listAdapter);
        }
    }

    @Override
    public void showWithdrawSign(List<WithdrawSignBean> item) {
        LoadingDialog.getInstance(this).dismiss();

        // No signed account yet: the sign screen opens for a result, and onActivityResult then
        // either reloads sign info or closes this screen.
        if (item == null || item.size() == 0) {
            navigator.openForResult(WithdrawSignActivity.class, REQUEST_SIGN);
            ToastUtils.show("请先完成提现认证");
        } else {
            // Only the first record is used.
            signInfo = item.get(0);
            refreshSignInfo();
        }
    }

    @Override
    public void showBalanceError(int code) {
        // Still refreshes from whatever BalanceManager already holds, so the limit and the hint
        // are recomputed.
        refreshBalance();
    }

    @Override
    public void showWithdrawCommitError(int code) {
        // A commit error is forwarded as an IndexValue, the same event VerifyIdentityActivity
        // handles, so a nonzero code there shows an error toast.
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexValue(code));
    }

    @Override
    public void showWithdrawRevokeError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        switch (code) {
            // 60031 has its own message; every other code uses the shared toast.
            case 60031:
                ToastUtils.show(AppUtils.getStringRes(R.string.withdraw_failed_60031));
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    @Override
    public void showWithdrawSignError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showWithdrawRevoked(int userExtractId) {
        LoadingDialog.getInstance(this).dismiss();

        // Revoking changes the diamond balance, so the balance is reloaded.
        goodsPresenter.onBalanceRequest();

        if (withdrawList == null || withdrawList.size() == 0) {
            binding.withdrawListContainer.setVisibility(View.GONE);
        } else {
            int index = -1;
            // Linear search for the first row with the revoked id; if none matches, the list is
            // left alone. The container is hidden once the last row is gone.
            for (int i = 0; i < withdrawList.size(); i++) {
                if (userExtractId == withdrawList.get(i).userExtractId) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                withdrawList.remove(index);
                listAdapter.notifyItemRemoved(index);
            }
            if (withdrawList == null || withdrawList.size() == 0) {
                binding.withdrawListContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showWithdrawListError(int code) {
        binding.withdrawListContainer.setVisibility(View.GONE);
    }

    @Override
    public WithdrawBinding createBinding() {
        return WithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_diamonds_exchange_tv:
                navigator.open(ExchangeGoldActivity.class);
                break;
            case R.id.iv_account_edit: {
                // An existing account is passed under INTENT_DATA so the sign screen can start
                // from it; with none, the sign screen opens without data.
                if (signInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTENT_DATA", signInfo);
                    navigator.openForResultWithData(WithdrawSignActivity.class, bundle, REQUEST_SIGN);
                } else {
                    navigator.openForResult(WithdrawSignActivity.class, REQUEST_SIGN);
                }
            }
            break;
            case R.id.tv_withdraw:
                if (signInfo == null) {
                    ToastUtils.show("签约信息异常");
                    return;
                }
                // An out-of-range amount is replaced and shown in the field, and the tap ends
                // there, so the user must tap again. For example, with min 50 and max 61, 80
                // becomes 61 and 30 becomes 50. If the balance allows less than the minimum, say
                // max 40, then 80 becomes 50.
                if ((withdrawAmount > maxWithdrawable) || (withdrawAmount < minWithdraw)) {
                    if (withdrawAmount > maxWithdrawable) {
                        if (minWithdraw > maxWithdrawable) {
                            withdrawAmount = minWithdraw;
                        } else {
                            withdrawAmount = maxWithdrawable;
                        }
                        binding.withdrawNumInput.setText(String.valueOf(withdrawAmount));
                        binding.withdrawNumInput.setSelection(String.valueOf(withdrawAmount).length());
                        ToastUtils.show(AppUtils.getStringRes(R.string.diamond_balance_less));
                    } else {
                        withdrawAmount = minWithdraw;
                        binding.withdrawNumInput.setText(String.valueOf(minWithdraw));
                        binding.withdrawNumInput.setSelection(String.valueOf(withdrawAmount).length());
                        ToastUtils.show(String.format(getString(R.string.min_withdraw_diamond_tip), minWithdraw));
                    }
                    return;
                }
                // The amount stays in withdrawAmount while VerifyIdentityActivity runs; the code
                // entered there comes back through onEvent(NoteValue).
                navigator.open(VerifyIdentityActivity.class);
                break;

            case R.id.tv_max: {
                // setText triggers the watcher, which updates the button text and its enabled
                // state.
                withdrawAmount = maxWithdrawable;
                binding.withdrawNumInput.setText(String.valueOf(withdrawAmount));
                binding.withdrawNumInput.setSelection(String.valueOf(withdrawAmount).length());
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoteValue value) {
        // Converts the money amount back to diamonds for the commit, for example 61 / 0.05 = 1220.
        // It relies on signInfo being set, which the withdraw tap checks before opening the verify
        // screen.
        withdrawPresenter.onWithdrawCommit(signInfo.accountId, (int) (withdrawAmount / exchangeRate), 101, value.note, 7);
    }

    @Override
    public void showWithdrawGoods(List<GoodsNumInfoBean> list) {
        AppUtils.updateGoodsNumList(list);
        // IndexValue 0 tells VerifyIdentityActivity to close; this screen closes when the success
        // dialog is dismissed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexValue(0));

        WithdrawSuccessDialog successDialog = new WithdrawSuccessDialog(this);
        successDialog.setDismissListener(new WithdrawSuccessDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        // The dialog shows the amount in money units, the diamond count BalanceManager now holds,
        // the account, and the current time.
        successDialog.showWithdrawInfo(withdrawAmount,
                BalanceManager.getInstance().getDiamondCount(), signInfo.account, System.currentTimeMillis());
        successDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK reloads sign info behind the loading dialog. RESULT_CANCELED closes the
        // screen, so backing out of signing also leaves the withdraw screen. Other result codes
        // are ignored.
        if (requestCode == REQUEST_SIGN) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    LoadingDialog.getInstance(this).show();
                    withdrawPresenter.onWithdrawSignRequest();
                    break;
                case Activity.RESULT_CANCELED:
                    finish();
                    break;
            }
        }
    }

    public class WithdrawListAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Rows are read straight from the activity's withdrawList.
            holder.bindItem(withdrawList.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WithdrawItemHolder(ItemWithdrawBillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return withdrawList == null ? 0 : withdrawList.size();
        }
    }

    public class WithdrawItemHolder extends BaseViewHolder2<DiamondWithdrawListBean, ItemWithdrawBillBinding> {
        public WithdrawItemHolder(ItemWithdrawBillBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(DiamondWithdrawListBean item, int position) {
            source.time.setText(DateUtils2.formatDateTime(item.createTime));
            source.withdrawDesc.setText("提现" + item.money + "元");
            // A row's diamond count is its money divided by the rate, for example 50 becomes
            // -1000, formatted with no decimals.
            double diamonds = item.money / exchangeRate;
            source.withdrawNum.setText("-" + NumberFormatUtils.format(diamonds, 0));
            // The click consumer is set again on every bind, so it always captures the current
            // row's item.
            ClickDebounce.throttleClick(source.callbackWithdraw, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    ChoiceDialog choiceDialog = new ChoiceDialog(WithdrawActivity.this);
                    choiceDialog.setMessageText(AppUtils.getStringRes(R.string.withdraw_diamond_confirm));
                    choiceDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(ChoiceDialog dialog) {
                            LoadingDialog.getInstance(WithdrawActivity.this).show();
                            // The outcome arrives in showWithdrawRevoked, which removes the row
                            // by userExtractId.
                            withdrawPresenter.onWithdrawRevoke(item.userExtractId, item.extractNo);
                        }
                    });
                    choiceDialog.show();
                }
            });
        }
    }
}
