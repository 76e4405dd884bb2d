/*
 * Shows a modal dialog where the user picks how many of one shop item to exchange for luck stars,
 * at a per-item cost taken from the goods bean. show3 builds the dialog on the top activity and
 * stores the listener and bean before show(). prepareContent reads that bean, fills the views, and
 * wires the clicks and a text watcher. Every count change passes through the input field: the
 * watcher caps it at four characters and calls updateTotal, which multiplies the count by the cost
 * and recolours the total when it exceeds the luck star balance. On confirm, a short balance opens
 * a message dialog pointing to the lucky draw panel; otherwise the listener receives the dialog,
 * bean and count.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.shop.bean.ShopInfoBean;
import com.brarito.guigui.lantaren.activity.RoomLuckDrawPannelActivity;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import app.binding.HeadgearExchangeDialogBinding;

import app.chat2.BalanceManager;
import app.network.AppConfig;
import io.reactivex.functions.Consumer;
import app.activity.ActivityStack;
import app.ui.dialog2.MessageDialog2;
import app.ui.dialog2.PreparedDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;

public class GoodsExchangeDialog extends PreparedDialog<HeadgearExchangeDialogBinding> implements Consumer<View> {

    /**
     * Receives a confirmed exchange; when null, confirm runs its checks and then does nothing.
     */
    private ConfirmListener listener;

    private ShopInfoBean goodsBean;
    /**
     * Input text as it was before the latest edit, kept so afterTextChanged can roll back an
     * over-long entry.
     */
    private String lastText;
    /**
     * Recomputes count times per-item cost from the two text views, with empty input counting as
     * 0, and compares it strictly with the BalanceManager luck star count. For example, 3 items at
     * 20 each with 50 stars gives 60 > 50, which is true; exactly 60 stars would be enough.
     */
    private boolean isInsufficientLuckStar() {
        int num = Integer.parseInt(binding.exchangeNumInput.getText().toString().equals("") ? "0" : binding.exchangeNumInput.getText().toString());
        int value = Integer.parseInt(binding.fragmentNumText.getText().toString());
        int total = num * value;
        return total > BalanceManager.getInstance().getLuckStarNum();
    }

    public GoodsExchangeDialog(@NonNull Context context) {
        super(context);

        // Touches outside the dialog do not close it; the cancel click path calls dismiss.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void prepareContent() {

        // Confirm and cancel use the default throttle, while both steppers pass an explicit 200
        // interval.
        ClickDebounce.throttleClick(binding.confirmButton, this);
        ClickDebounce.throttleClick(binding.cancelButton, this);
        ClickDebounce.throttleClick(binding.increaseButton, this, 200);
        ClickDebounce.throttleClick(binding.reduceButton, this, 200);

        // Without a bean, the cost view keeps its layout text, which updateTotal and
        // isInsufficientLuckStar parse as an integer.
        if (goodsBean!=null){
            ImageLoader2.loadImage(binding.headgearIcon, AppConfig.toFullImageUrl(goodsBean.getGoodsPic()));
            binding.headgearNameText.setText(goodsBean.getGoodsName());
            binding.fragmentNumText.setText(""+goodsBean.getConsumeGoodsNum());
        }
        // The first total is computed here because the watcher that normally calls updateTotal is
        // attached only afterwards.
        updateTotal();
        binding.exchangeNumInput.setSelection(binding.exchangeNumInput.getText().length());
        binding.exchangeNumInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText=new String(s.toString());

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A fifth character rejects the edit, and setText(lastText) restores the earlier
                // value. That setText fires this watcher again with the shorter text, and the
                // second pass takes the else branch to move the cursor and refresh the total. For
                // example, typing 5 after 1234 reverts the field to 1234.
                if (s.length()>4){
                    ToastUtils.show("您输入的数量过大");

                    if (lastText!=null){
                        binding.exchangeNumInput.setText(lastText);
                    }
                }else {
                    // Keeps the cursor at the end after every accepted edit, including values
                    // written by adjustCount.
                    binding.exchangeNumInput.setSelection(binding.exchangeNumInput.getText().length());
                    updateTotal();
                }
            }
        });

    }

    /**
     * Writes count × per-item cost into the total view, for example 5 × 12 = 60. It uses colour
     * c_e02020 when the balance check reports too few stars and c_242323 otherwise.
     */
    private void updateTotal() {
        int num = Integer.parseInt(binding.exchangeNumInput.getText().toString().equals("") ? "0" : binding.exchangeNumInput.getText().toString());
        int value = Integer.parseInt(binding.fragmentNumText.getText().toString());
        int total = num * value;
        binding.totalPriceText.setText(total + "");
        if (isInsufficientLuckStar()) {
            binding.totalPriceText.setTextColor(AppUtils.getColorValue(R.color.c_e02020));
        } else {
            binding.totalPriceText.setTextColor(AppUtils.getColorValue(R.color.c_242323));
        }
    }

    @Override
    public HeadgearExchangeDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return HeadgearExchangeDialogBinding.inflate(inflater, parent, false);
    }

    private void setGoodsBean(ShopInfoBean extend) {
        this.goodsBean = extend;
    }
    /**
     * Does nothing when ActivityStack has no top activity; the dialog takes that activity as its
     * context.
     */
    public static void show3(ShopInfoBean bean,ConfirmListener listener) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            GoodsExchangeDialog dialog = new GoodsExchangeDialog(topActivity);
            dialog.setListener(listener);
            dialog.setGoodsBean(bean);
            dialog.show();
        }
    }
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.id_tv_confirm:
                // Confirm is ignored while the field is empty or reads exactly "0".
                if (binding.exchangeNumInput.getText().toString().equals("") || binding.exchangeNumInput.getText().toString().equals("0")) {
                    return;
                }
                //幸运星数量不足
                if (isInsufficientLuckStar()) {
                    // On a short balance, the message dialog's confirm opens the lucky draw panel
                    // from the top, and this exchange dialog is left open.
                    MessageDialog2 dialog = new MessageDialog2(getContext());
                    dialog.setCancelText("兑换失败");
                    dialog.setMessageText("幸运星数量不足,请去幸运大转盘获取");
                    dialog.showTitle();
                    dialog.setConfirmListener(new MessageDialog2.MessageConfirmListener() {
                        @Override
                        public void onConfirm(MessageDialog2 dialog) {
                            AppUtils.startActivityFromTop(RoomLuckDrawPannelActivity.class);
                        }
                    });
                    dialog.show();
                } else {
                    // Hands off to the listener; this dialog does not dismiss itself on this path.
                    notifyConfirm();
                }
                break;
            case R.id.tv_increase:
                adjustCount(true);
                break;
            case R.id.tv_reduce:
                adjustCount(false);
                break;
        }
    }

    /**
     * Steps the count by one and writes it back into the input, so the text watcher refreshes the
     * total. A result below 1 is dropped, so 1 minus 1 gives 0 and returns with no change. An
     * increase is also refused while the balance check on the field's current value fails.
     */
    private void adjustCount(boolean isIncrease) {
        int count = Integer.parseInt(binding.exchangeNumInput.getText().toString().equals("") ? "0" : binding.exchangeNumInput.getText().toString());
        if (isIncrease) {
            count++;
        } else {
            count--;
        }
        if (count < 1) {
            return;
        }
        //幸运星数量不足
        if (isInsufficientLuckStar() && isIncrease) {
            return;
        }
        binding.exchangeNumInput.setText(count + "");
    }

    private void notifyConfirm(){
        if (listener!=null){
            // accept has already ruled out empty input before this parse.
            int count = Integer.parseInt(binding.exchangeNumInput.getText().toString());
            listener.onConfirm(this,goodsBean,count);
        }
    }

    /**
     * Callback for a confirmed exchange, given the dialog, the bean it was built with, and the
     * chosen count.
     */
    public interface ConfirmListener {
        void onConfirm(GoodsExchangeDialog dialog, ShopInfoBean goodsBean, int count);
    }


}
